package com.pax.ippi;

import com.pax.ipp.service.standin.NeptuneService;
import com.pax.ippi.example.PrintExample;
import com.pax.ippi.impl.Neptune;

import org.robolectric.RuntimeEnvironment;

/**
 * The one stand-in all tests share: the wrappers keep their remote handles for the whole run.
 */
final class Terminal {
    /**
     * One service serves the whole run, so state left by one test is seen by the next.
     */
    static final NeptuneService SERVICE = new NeptuneService();

    /**
     * Each call connects through PrintExample with the same SERVICE.
     */
    static Neptune neptune() {
        return PrintExample.connect(RuntimeEnvironment.getApplication(), SERVICE).getService();
    }

    private Terminal() {
    }
}
