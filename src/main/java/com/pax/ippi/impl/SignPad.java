/*
 * Exposes the remote signature pad service as a single shared SignPad object. getInstance fetches
 * the _ISignPad handle from _IDal once into a static field and returns the lazily created Holder
 * singleton. Each method forwards its arguments to that handle. A RemoteException is printed with
 * printStackTrace, and then AidlManager's checkExceptions is called. Results fall back to null or
 * 0 when the remote call throws and nothing is raised.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.signpad.SignPadResp;
import com.pax.ipp.service.aidl.dal.signpad._ISignPad;
import com.pax.ippi.dal.interfaces.ISignPad;
import com.pax.utils.log;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Holder's instance is the
 * object that getInstance returns.
 */
public class SignPad implements ISignPad {
    /**
     * Stays null until a fetch succeeds. Each getInstance call retries the fetch while it is null.
     */
    private static _ISignPad aidlSignPad = null;

    public static SignPad getInstance(_IDal svrAidl) {
        if (aidlSignPad == null) {
            try {
                aidlSignPad = svrAidl.getSignPad();
            } catch (RemoteException e) {
                log.e(e);
            }
        }
        // The Holder singleton is returned even if the handle fetch above failed.
        return Holder.instance;
    }

    private static class Holder {
        /**
         * Created once, when Holder is first initialized by getInstance.
         */
        public static final SignPad instance = new SignPad();
    }


    @Override
    public SignPadResp signStart(String signData_OKLabel) throws Exceptions {
        // null is returned when the remote call throws and checkExceptions raises nothing.
        SignPadResp signPadResp = null;
        try {
            signPadResp = aidlSignPad.signStart(signData_OKLabel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AidlManager.getInstance().checkExceptions();
        return signPadResp;
    }

    @Override
    public int displayWord(int startPointX, int startPointY, byte wordStringID, byte wordSign, byte cEnter, int timeout) throws Exceptions {
        // 0 is the result when the remote call throws and checkExceptions raises nothing, so a
        // caller cannot tell that failed call from a real 0.
        int result = 0;
        try {
            // All six arguments are passed through unchanged; no coordinate or timeout check is
            // done here.
            result = aidlSignPad.displayWord(startPointX, startPointY, wordStringID, wordSign, cEnter, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public int cancel() throws Exceptions {
        // cancel uses the same 0 fallback as displayWord.
        int result = 0;
        try {
            result = aidlSignPad.cancel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public int showIdleScreen() throws Exceptions {
        // showIdleScreen also falls back to 0 when the remote call throws.
        int result = 0;
        try {
            result = aidlSignPad.showIdleScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

}
