/*
 * Lets an app read and drive the terminal's key pad through the remote _IKeyBoard. getInstance
 * must run first, because it stores the remote handle in a static field that every method reads,
 * while the holder class builds the single KeyBoard on first use. Each call then forwards to the
 * handle, logs a RemoteException and runs checkExceptions.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.keyboard.EKeyCode;
import com.pax.ipp.service.aidl.dal.keyboard._IKeyBoard;
import com.pax.ippi.dal.interfaces.IKeyBoard;
import com.pax.utils.log;

/**
 * Wraps the remote _IKeyBoard service in the form of Sys: each call forwards, logs a
 * RemoteException, then asks AidlManager for the error the service recorded.
 */
class KeyBoard implements IKeyBoard {
    private static _IKeyBoard aidlKeyBoard;

    /**
     * The remote handle is fetched only while it is still null.
     */
    public static KeyBoard getInstance(_IDal svrAidl) {
        // A failed getKeyBoard leaves the handle null, so the next getInstance call tries again.
        // Later calls that pass another _IDal keep the first handle.
        if (aidlKeyBoard == null) {
            try {
                aidlKeyBoard = svrAidl.getKeyBoard();
            } catch (RemoteException e) {
                log.e(e);
            }
        }
        return KeyBoard.holder.instance;
    }

    private static class holder {
        public static final KeyBoard instance = new KeyBoard();
    }

    private KeyBoard() {
    }

    @Override
    public boolean isHit() throws Exceptions {
        boolean result = false;
        try {
            // A failed remote call leaves the false default, which is returned unless
            // checkExceptions throws.
            result = aidlKeyBoard.isHit();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void clear() throws Exceptions {
        try {
            aidlKeyBoard.clear();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public EKeyCode getKey() throws Exceptions {
        // Stays null if the remote call fails.
        EKeyCode keyCode = null;
        try {
            keyCode = aidlKeyBoard.getKey();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return keyCode;
    }

    @Override
    public void setMute(boolean isMute) throws Exceptions {
        try {
            aidlKeyBoard.setMute(isMute);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }
}
