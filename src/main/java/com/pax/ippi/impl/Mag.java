/*
 * Lets an app open, reset, poll, read and close the terminal's magnetic stripe reader through the
 * remote _IMag. getInstance has to run before any other method, because it fills the static handle
 * they all read, and the holder class builds the single Mag on first use. Each call forwards, logs
 * a RemoteException rather than throwing it, then runs checkExceptions so that an error the
 * service recorded surfaces as Exceptions.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.mag.TrackData;
import com.pax.ipp.service.aidl.dal.mag._IMag;
import com.pax.ippi.dal.interfaces.IMag;
import com.pax.utils.log;

/**
 * Wraps the remote _IMag service in the form of Sys: each call forwards, logs a RemoteException,
 * then asks AidlManager for the error the service recorded.
 */
class Mag implements IMag {
    private static _IMag aidlMag;

    /**
     * The remote handle is fetched only while it is still null.
     */
    public static Mag getInstance(_IDal svrAidl) {
        // The handle is fetched once; a failed fetch leaves it null, so a later getInstance
        // retries.
        if (aidlMag == null) {
            try {
                aidlMag = svrAidl.getMag();
            } catch (RemoteException e) {
                log.e(e);
            }
        }
        return Mag.holder.instance;
    }

    private static class holder {
        public static final Mag instance = new Mag();
    }

    private Mag() {
    }

    @Override
    public void open() throws Exceptions {
        try {
            aidlMag.open();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void reset() throws Exceptions {
        try {
            aidlMag.reset();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isSwiped() throws Exceptions {
        // false is kept when the remote call fails and checkExceptions finds no recorded error.
        boolean result = false;
        try {
            result = aidlMag.isSwiped();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public TrackData read() throws Exceptions {
        // null comes back when the remote call fails and no error was recorded.
        TrackData trackData = null;
        try {
            trackData = aidlMag.read();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return trackData;
    }

    @Override
    public void close() throws Exceptions {
        try {
            aidlMag.close();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }
}
