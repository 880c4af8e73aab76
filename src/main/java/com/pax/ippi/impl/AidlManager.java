/*
 * Holds the one binder handle to the service and hands out its DAL and EMV sub-interfaces; every
 * wrapper in this package reads the last error through checkExceptions after its own remote call.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.INeptune;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.emv._IEmv;
import com.pax.utils.log;

class AidlManager {


    /**
     * Nested holder class: the JVM creates the instance once, on the first getInstance call,
     * without explicit locking.
     */
    private static class holder {
        public static final AidlManager instance = new AidlManager();
    }

    public static AidlManager getInstance() {
        return holder.instance;
    }

    /**
     * Null until setIpps runs; every other method dereferences it, so setIpps must be called
     * first.
     */
    private INeptune ippsAidl = null;

    public void setIpps(INeptune ippsSvr) {
        ippsAidl = ippsSvr;
    }

    /**
     * Pulls the error the service recorded for the last call and throws it when its index is
     * non-zero. When the service cannot be reached to ask, it throws DEVICES_ERR_CONNECT.
     */
    public void checkExceptions() throws Exceptions {
        Exceptions ep = null;
        try {
            ep = ippsAidl.getExceptions();
            if (ep != null && ep.getErrIndex() != 0) {
                log.e(ep);
                throw ep;
            }
        } catch (RemoteException e) {
            log.e(e);
            ep = new Exceptions();
            ep.setParams(EExceptions.DEVICES_ERR_CONNECT.ordinal(), e.toString(), "DEVICES");
            throw ep;
        }
    }

    /**
     * Returns null when the binder call fails, so callers must expect null here.
     */
    public _IDal getDal() {
        try {
            return ippsAidl.getDal();
        } catch (RemoteException e) {

            log.e(e);
            return null;
        }

    }

    public _IEmv getPaxEmv() {
        try {
            return ippsAidl.getEmv();
        } catch (RemoteException e) {
            log.e(e);
            return null;
        }
    }
}
