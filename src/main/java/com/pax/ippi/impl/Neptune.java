package com.pax.ippi.impl;

import android.content.Context;

import com.pax.gl.IGL;
import com.pax.ipp.gl.GlProxyClient;
import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.emv.interfaces.IEmv;

/**
 * What an app reaches once NeptuneUser is connected: the device layer, the EMV kernel and the GL
 * library.
 */
public class Neptune {
    /**
     * NeptuneUser passes its application context, so getGl never holds an Activity.
     */
    private final Context context;

    Neptune(Context context) {
        this.context = context;
    }

    public IDal getDal() {
        return Dal.getInstance();
    }

    public IEmv getEmv() {
        return Emv.getInstance();
    }

    public IGL getGl() {
        // Each call asks GlProxyClient, so no GL is cached here.
        return GlProxyClient.getInstance(context).getGl();
    }
}
