/*
 * Exposes the remote contactless card reader service to local callers, with one Picc object per
 * reader type. getInstance fetches the remote handle for INTERNAL or EXTERNAL from the _IDal
 * service, caches it in a static field, and binds it to that type's Picc object. Each operation
 * passes its arguments to the bound handle unchanged and logs a RemoteException instead of
 * rethrowing it. It then calls AidlManager's checkExceptions before returning the remote result,
 * or null for the methods that return an object. Instances come only from getInstance, and that
 * method is also what sets their handle.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.picc.ApduRespInfo;
import com.pax.ipp.service.aidl.dal.picc.ApduSendInfo;
import com.pax.ipp.service.aidl.dal.picc.EDetectMode;
import com.pax.ipp.service.aidl.dal.picc.EM1KeyType;
import com.pax.ipp.service.aidl.dal.picc.EM1OperateType;
import com.pax.ipp.service.aidl.dal.picc.EPiccRemoveMode;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.picc.PiccCardInfo;
import com.pax.ipp.service.aidl.dal.picc.PiccPara;
import com.pax.ipp.service.aidl.dal.picc._IPicc;
import com.pax.ippi.dal.interfaces.IPicc;
import com.pax.utils.log;

import java.util.EnumMap;
import java.util.Map;

/**
 * Every instance method acts on aidlPicc, the handle of the reader type this instance was got for.
 */
class Picc implements IPicc {
    /**
     * Handle this instance forwards to. It stays null for a type that falls to the default branch
     * in getInstance, or while the fetch for its type keeps failing.
     */
    private _IPicc aidlPicc = null;
    /**
     * Shared cache for INTERNAL. Once it is non-null, getInstance no longer calls getPicc for that
     * type, so every later INTERNAL request reuses this handle.
     */
    private static _IPicc aidlPiccInternal = null;
    /**
     * Shared cache for EXTERNAL, filled and reused in the same way as the INTERNAL cache.
     */
    private static _IPicc aidlPiccExternal = null;

    /**
     * Caches one remote handle per reader type and returns the Picc object of that type. A
     * RemoteException is only logged, so the type's handle can stay null.
     */
    public static synchronized Picc getInstance(_IDal svrAidl, EPiccType type) {
        // The method is synchronized, so two first calls for the same type cannot both create a
        // Picc, and the EnumMap, which is not thread-safe by itself, only changes under that lock.
        Picc picc = Holder.instances.get(type);
        if (picc == null) {
            picc = new Picc();
            Holder.instances.put(type, picc);
        }
        // This block runs on every call, not just when the instance is new. For example, if the
        // first getInstance(INTERNAL) hit a RemoteException and left the cache null, the next call
        // for INTERNAL tries getPicc again and rebinds the existing instance.
        try {
            switch (type) {
                case INTERNAL:
                    if (aidlPiccInternal == null)
                        aidlPiccInternal = svrAidl.getPicc(type);
                    // This assignment runs even when the fetch just failed, so the instance then
                    // holds null.
                    picc.aidlPicc = aidlPiccInternal;
                    break;
                case EXTERNAL:
                    if (aidlPiccExternal == null)
                        aidlPiccExternal = svrAidl.getPicc(type);
                    picc.aidlPicc = aidlPiccExternal;
                    break;
                default:
                    break;
            }
        } catch (RemoteException e) {
            log.e(e);
        }
        return picc;
    }

    /**
     * Private so the only instances are the ones kept by Holder, one per reader type.
     */
    private Picc() {
    }

    /**
     * Holder is loaded on first use; it keeps the instance made for each reader type.
     */
    private static class Holder {
        public static final Map<EPiccType, Picc> instances = new EnumMap<>(EPiccType.class);
    }

    @Override
    public void open() throws Exceptions {
        try {
            // The catch only logs, so checkExceptions below is always reached. Every operation in
            // this class follows the same order: remote call, then checkExceptions.
            aidlPicc.open();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public PiccPara readParam() throws Exceptions {
        PiccPara piccParam = null;
        try {
            // piccParam keeps its null value when the remote call throws and checkExceptions
            // raises nothing.
            piccParam = aidlPicc.readParam();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return piccParam;
    }

    @Override
    public void setParam(PiccPara para) throws Exceptions {
        try {
            aidlPicc.setParam(para);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public PiccCardInfo detect(EDetectMode mode) throws Exceptions {
        PiccCardInfo piccInfo = null;
        try {
            // detect returns null under the same condition, so callers must handle a null card
            // info.
            piccInfo = aidlPicc.detect(mode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return piccInfo;
    }

    @Override
    public byte[] isoCommand(byte cid, byte[] send) throws Exceptions {
        byte[] bt = null;
        try {
            // cid and send go to the reader as given, and the bytes the remote side returns are
            // handed back unchanged.
            bt = aidlPicc.isoCommand(cid, send);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return bt;
    }

    @Override
    public void remove(EPiccRemoveMode mode, byte cid) throws Exceptions {
        try {
            aidlPicc.remove(mode, cid);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void close() throws Exceptions {
        try {
            aidlPicc.close();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void m1Auth(EM1KeyType type, byte blkNo, byte[] pwd, byte[] serialNo) throws Exceptions {
        try {
            // The key type, block number, password and serial number are all passed through
            // without any length or range check on this side.
            aidlPicc.m1Auth(type, blkNo, pwd, serialNo);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public byte[] m1Read(byte blkNo) throws Exceptions {
        byte[] bt = null;
        try {
            bt = aidlPicc.m1Read(blkNo);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return bt;
    }

    @Override
    public void m1Write(byte blkNo, byte[] blkValue) throws Exceptions {
        try {
            aidlPicc.m1Write(blkNo, blkValue);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void m1Operate(EM1OperateType type, byte blkNo, byte[] blkValue, byte updateBlkNo) throws Exceptions {
        try {
            // updateBlkNo is passed alongside blkNo as is; this method does not compare the two.
            aidlPicc.m1Operate(type, blkNo, blkValue, updateBlkNo);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void initFelica(byte rate, byte pol) throws Exceptions {
        try {
            aidlPicc.initFelica(rate, pol);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void setLed(byte led) throws Exceptions {
        try {
            aidlPicc.setLed(led);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public ApduRespInfo isoCommandByApdu(byte slot, ApduSendInfo apduSendInfo) throws Exceptions {
        ApduRespInfo result = null;
        try {
            // A failure here is printed with printStackTrace rather than sent through log.e,
            // unlike the other operations. result stays null when that happens.
            result = aidlPicc.isoCommandByApdu(slot, apduSendInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }
}
