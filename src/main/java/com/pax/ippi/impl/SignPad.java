package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.signpad.SignPadResp;
import com.pax.ipp.service.aidl.dal.signpad._ISignPad;
import com.pax.ippi.dal.interfaces.ISignPad;
import com.pax.utils.log;

/**
 * Unlike the other wrappers in this package, the class is public and declares no private
 * constructor, so new SignPad() is possible. Every instance shares the static aidlSignPad handle.
 */
public class SignPad implements ISignPad {
    private static _ISignPad aidlSignPad = null;

    /**
     * The handle is fetched only while it is null; a RemoteException leaves it null and is only
     * logged.
     */
    public static SignPad getInstance(_IDal svrAidl) {
        if (aidlSignPad == null) {
            try {
                aidlSignPad = svrAidl.getSignPad();
            } catch (RemoteException e) {
                log.e(e);
            }
        }
        return Holder.instance;
    }

    private static class Holder {
        public static final SignPad instance = new SignPad();
    }


    @Override
    public SignPadResp signStart(String signData_OKLabel) throws Exceptions {
        // null is returned when the remote call throws. checkExceptions is inside the try, so in
        // that case it is not run.
        SignPadResp signPadResp = null;
        try {
            signPadResp = aidlSignPad.signStart(signData_OKLabel);
            AidlManager.getInstance().checkExceptions();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return signPadResp;
    }

    @Override
    public int displayWord(int startPointX, int startPointY, byte wordStringID, byte wordSign, byte cEnter, int timeout) throws Exceptions {
        // 0 is the result when the remote call throws, so a caller cannot tell a failed call from
        // a real 0.
        int result = 0;
        try {
            result = aidlSignPad.displayWord(startPointX, startPointY, wordStringID, wordSign, cEnter, timeout);
            AidlManager.getInstance().checkExceptions();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int cancel() throws Exceptions {
        int result = 0;
        try {
            result = aidlSignPad.cancel();
            AidlManager.getInstance().checkExceptions();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int showIdleScreen() throws Exceptions {
        int result = 0;
        try {
            result = aidlSignPad.showIdleScreen();
            AidlManager.getInstance().checkExceptions();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

}
