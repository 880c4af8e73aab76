/*
 * Forwards each IIcc call to a remote _IIcc handle held in one static field, which getInstance
 * fills from an _IDal the first time that call succeeds. The single Icc object comes from a holder
 * class, so all callers share the handle. When the remote call throws, each method keeps a default
 * result of null or false, then runs checkExceptions before returning, so an error the service
 * recorded can still reach the caller as Exceptions. getInstance must set the handle before any
 * other method is called.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.icc._IIcc;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;
import com.pax.ippi.dal.interfaces.IIcc;
import com.pax.utils.log;

/**
 * Wraps the remote _IIcc service in the form of Sys: each call forwards, logs a RemoteException,
 * then asks AidlManager for the error the service recorded.
 */
class Icc implements IIcc {
    /**
     * Because the field is static, it outlives any one _IDal: once set, later getInstance calls
     * ignore their argument.
     */
    private static _IIcc aidlIcc;

    /**
     * The remote handle is fetched only while it is still null.
     */
    public static Icc getInstance(_IDal svrAidl) {
        // If getIcc throws, the failure is only logged and the field stays null, so the next
        // getInstance call tries again; until then the forwarding methods have no handle to call.
        if (aidlIcc == null) {
            try {
                aidlIcc = svrAidl.getIcc();
            } catch (RemoteException e) {
                log.e(e);
            }
        }
        // holder is initialized on first use here, so the JVM's class initialization builds the
        // instance once and lazily.
        return Icc.holder.instance;
    }

    private static class holder {
        public static final Icc instance = new Icc();
    }

    /**
     * The constructor is private so that holder.instance is the only Icc.
     */
    private Icc() {
    }

    @Override
    public byte[] init(byte slot) throws Exceptions {
        // Stays null if the remote call throws; checkExceptions below then decides whether the
        // caller sees an error.
        byte[] result = null;
        try {
            result = aidlIcc.init(slot);
        } catch (RemoteException e) {
            log.e(e);
        }
        // Runs after both a success and a logged RemoteException, so a recorded service error is
        // reported even when a value came back.
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void close(byte slot) throws Exceptions {
        try {
            aidlIcc.close(slot);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void autoResp(byte slot, boolean autoResp) throws Exceptions {
        try {
            aidlIcc.autoResp(slot, autoResp);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public byte[] isoCommand(byte slot, byte[] apduSend) throws Exceptions {
        byte[] result = null;
        try {
            result = aidlIcc.isoCommand(slot, apduSend);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public boolean detect(byte slot) throws Exceptions {
        // A caller gets false if the remote detect throws and checkExceptions throws nothing.
        boolean result = false;
        try {
            result = aidlIcc.detect(slot);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void light(boolean isOn) throws Exceptions {
        try {
            aidlIcc.light(isOn);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public ApduRespInfo isoCommandByApdu(byte accNo, ApduSendInfo apduSendInfo) throws Exceptions {
        // The same pattern with a Parcelable result: null unless the service returns an
        // ApduRespInfo.
        ApduRespInfo result = null;
        try {
            result = aidlIcc.isoCommandByApdu(accNo, apduSendInfo);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void sle4442Open(int iccMode) throws Exceptions {
        try {
            aidlIcc.sle4442Open(iccMode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void sle4442Close(int iccMode) throws Exceptions {
        try {
            aidlIcc.sle4442Close(iccMode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public byte[] sle4442Reset(int iccMode) throws Exceptions {
        byte[] result = null;
        try {
            result = aidlIcc.sle4442Reset(iccMode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    /**
     * address and count are passed through without any check here.
     */
    @Override
    public byte[] sle4442ReadMMem(int iccMode, int address, int count) throws Exceptions {
        byte[] result = null;
        try {
            result = aidlIcc.sle4442ReadMMem(iccMode, address, count);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void sle4442WriteMMem(int iccMode, int address, int count, byte[] data) throws Exceptions {
        try {
            aidlIcc.sle4442WriteMMem(iccMode, address, count, data);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    /**
     * Unlike the other sle4442 methods, this one takes no iccMode.
     */
    @Override
    public byte[] sle4442ReadProMMem(int address) throws Exceptions {
        byte[] result = null;
        try {
            result = aidlIcc.sle4442ReadProMMem(address);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void sle4442WriteProMMem(int iccMode, int address, int count, byte[] data) throws Exceptions {
        try {
            aidlIcc.sle4442WriteProMMem(iccMode, address, count, data);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    /**
     * The security code bytes are forwarded as given, with no length check here.
     */
    @Override
    public void sle4442VerifySc(int iccMode, byte[] securityCode) throws Exceptions {
        try {
            aidlIcc.sle4442VerifySc(iccMode, securityCode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void sle4442UpdateSc(int iccMode, byte[] securityCode) throws Exceptions {
        try {
            aidlIcc.sle4442UpdateSc(iccMode, securityCode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }
}
