/*
 * Declares register and unRegister calls plus getService, which returns a Neptune instance.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ippi.impl.Neptune;

public interface INeptuneUser {

	Neptune getService();

	void unRegister();

    void register();
}
