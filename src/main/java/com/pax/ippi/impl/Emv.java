/*
 * Lets the app run an EMV card transaction by forwarding each kernel step to the remote EMV
 * service. These steps cover setup (init, config, TLV, CAPK and AID lists, listeners), the begin,
 * continue and complete steps or the single emvProcess call, the contactless steps, and log and
 * balance reads. The remote interface is fetched from AidlManager once into a static field shared
 * by the single instance. Methods that declare Exceptions follow each call with checkExceptions;
 * the listener and list setters do not, so their failures reach only the log.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.emv.IEmvDeviceListener;
import com.pax.ipp.service.aidl.emv.IEmvListener;
import com.pax.ipp.service.aidl.emv._IEmv;
import com.pax.ipp.service.aidl.emv.entity.AidParam;
import com.pax.ipp.service.aidl.emv.entity.Capk;
import com.pax.ipp.service.aidl.emv.entity.Config;
import com.pax.ipp.service.aidl.emv.entity.InputParam;
import com.pax.ipp.service.aidl.emv.enums.EACType;
import com.pax.ipp.service.aidl.emv.enums.EChannelType;
import com.pax.ipp.service.aidl.emv.enums.ELogType;
import com.pax.ipp.service.aidl.emv.enums.EOnlineResult;
import com.pax.ipp.service.aidl.emv.enums.ETransResult;
import com.pax.ippi.emv.interfaces.IEmv;
import com.pax.utils.log;

import java.util.List;

/**
 * Wraps the remote EMV kernel. Calls that can throw Exceptions make the remote call, swallow any
 * RemoteException, then call checkExceptions, so a failed binder call returns null, 0 or nothing
 * unless the service recorded an error or cannot be reached.
 */
class Emv implements IEmv {

    /**
     * Null until getInstance fetches it; a null result from AidlManager is retried on the next
     * getInstance call, and every method dereferences it, so getInstance must have succeeded
     * before any call.
     */
    private static _IEmv aidlEmv;

    private static class holder {
        public static final Emv instance = new Emv();
    }

    public static Emv getInstance() {
        if (aidlEmv == null) {
            aidlEmv = AidlManager.getInstance().getPaxEmv();
        }
        return holder.instance;
    }

    @Override
    public int emvInit() throws Exceptions {

        // 0 is also what a failed binder call with no recorded error returns, so a 0 alone does
        // not show that the call reached the service.
        int result = 0;
        try {
            result = aidlEmv.emvInit();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return result;
    }

    @Override
    public void setConfig(Config emvCfg) throws Exceptions {


        try {
            aidlEmv.setConfig(emvCfg);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public Config getConfig() throws Exceptions {

        // Null after a failed binder call with no recorded error; callers should check it before
        // reading fields.
        Config cfg = null;
        try {
            cfg = aidlEmv.getConfig();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return cfg;
    }

    @Override
    public byte[] getTlv(int tag) throws Exceptions {

        // Null when the binder call fails and no error is recorded; callers must null-check before
        // reading the bytes.
        byte[] bt = null;
        try {
            bt = aidlEmv.getTlv(tag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return bt;
    }

    @Override
    public void setTlv(int tag, byte[] value) throws Exceptions {

        try {
            aidlEmv.setTlv(tag, value);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void emvBegin(InputParam emvParam) throws Exceptions {
        try {
            aidlEmv.emvBegin(emvParam);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public EACType emvContinue() throws Exceptions {

        // Null when the binder call fails and no error is recorded, so a caller that switches on
        // the result must handle null first, since a Java switch on a null enum throws.
        EACType acType = null;
        try {
            acType = aidlEmv.emvContinue();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return acType;
    }

    @Override
    public ETransResult emvComplete(EOnlineResult onlineResult) throws Exceptions {

        // Has the same null default as emvContinue; the online result passed in is forwarded
        // unchanged.
        ETransResult transResult = null;
        try {
            transResult = aidlEmv.emvComplete(onlineResult);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return transResult;
    }

    @Override
    public void contactlessPreProc(InputParam emvParam) throws Exceptions {

        try {
            aidlEmv.contactlessPreProc(emvParam);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public ETransResult contactlessBegin() throws Exceptions {

        ETransResult transResult = null;
        try {
            transResult = aidlEmv.contactlessBegin();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return transResult;
    }

    @Override
    public void contactlessComplete(byte[] authData, byte[] script) throws Exceptions {

        try {
            aidlEmv.contactlessComplete(authData, script);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public List<byte[]> readAllLogRecord(EChannelType channelType, ELogType type) throws Exceptions {

        // Null rather than an empty list on a failed binder call, so iterate only after a null
        // check.
        List<byte[]> logRecord = null;
        try {
            logRecord = aidlEmv.readAllLogRecord(channelType, type);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return logRecord;
    }

    @Override
    public long readEcBalance(EChannelType eChannelType) throws Exceptions {

        // 0 when the binder call fails and no error is recorded, which reads the same as a zero
        // balance.
        long balance = 0;
        try {
            balance = aidlEmv.readEcBalance(eChannelType);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return balance;
    }


    @Override
    public ETransResult emvProcess(InputParam emvParam) throws Exceptions {

        ETransResult transResult = null;
        try {
            transResult = aidlEmv.emvProcess(emvParam);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return transResult;
    }

    @Override
    public void setListener(IEmvListener listener) {
        // No checkExceptions here: a failed registration is only logged, so the caller carries on
        // without a listener attached and is not told.
        try {
            aidlEmv.setListener(listener);
        } catch (RemoteException e) {
            log.e(e);
        }
    }

    @Override
    public void setCapkList(List<Capk> capkList) {
        try {
            // Failures are only logged and no recorded error is checked, so a list the service
            // never received gives no sign here.
            aidlEmv.setCapkList(capkList);
        } catch (RemoteException e) {
            log.e(e);
        }
    }

    @Override
    public void setAidParamList(List<AidParam> aidParamList) {
        try {
            aidlEmv.setAidParamList(aidParamList);
        } catch (RemoteException e) {
            log.e(e);
        }
    }

    @Override
    public byte[] getDataCommand(int cmd) throws Exceptions {

        // Null on a failed binder call with no recorded error, as in getTlv.
        byte[] bt = null;
        try {
            bt = aidlEmv.getDataCommand(cmd);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

        return bt;
    }

    @Override
    public void setDeviceListener(IEmvDeviceListener listener) {
        try {
            // As with setListener, failures here are only logged.
            aidlEmv.setDeviceListener(listener);
        } catch (RemoteException e) {
            log.e(e);
        }
    }
}
