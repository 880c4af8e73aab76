/*
 * Forwards terminal system requests (beeper, terminal info, random bytes, status and navigation
 * bars, power and navigation keys, touch mode, date, reboot and shutdown) to a remote system
 * service object obtained from the _IDal connection. getInstance must run first, because it stores
 * that remote object in a static field that every method reads. Each method makes one remote call
 * and logs any RemoteException instead of throwing it, keeping a default result. It then calls
 * AidlManager's checkExceptions before returning.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;
import com.pax.ipp.service.aidl.dal.sys._ISys;
import com.pax.ippi.dal.interfaces.ISys;
import com.pax.utils.log;

import java.util.Map;

class Sys implements ISys {
    /**
     * Shared by the single instance and set by getInstance only while it is still null, so a
     * svrAidl passed on later calls is ignored once a fetch has succeeded.
     */
    private static _ISys aidlSys;

    /**
     * Fetches the remote object on the first call. If getSys throws RemoteException the field
     * stays null and the fetch is tried again on the next call, while the same Sys instance is
     * returned either way.
     */
    public static Sys getInstance(_IDal svrAidl) {
        if (aidlSys == null) {
            try {
                aidlSys = svrAidl.getSys();
            } catch (RemoteException e) {
                log.e(e);
            }
        }

        // The instance is built lazily by the JVM on first access to holder.
        return holder.instance;
    }

    /**
     * The JVM runs this class's initialiser once, so concurrent first calls to getInstance all
     * receive the same Sys.
     */
    private static class holder {
        public static final Sys instance = new Sys();
    }

    /**
     * Private so that the only instance is the one created in holder.
     */
    private Sys() {
    }

    @Override
    public boolean beep(EBeepMode mode, int timeMs) throws Exceptions {
        // Stays false when the remote call throws RemoteException.
        boolean bret = false;
        try {
            bret = aidlSys.beep(mode, timeMs);
        } catch (RemoteException e) {
            log.e(e);
        }
        // Runs after the remote call whether or not it succeeded; every method below ends with the
        // same call.
        AidlManager.getInstance().checkExceptions();

        return bret;
    }


    @Override
    public Map<ETermInfoKey, String> getTermInfo() throws Exceptions {
        // Stays null when the remote call fails, so callers must handle a null map.
        Map<ETermInfoKey, String> map = null;
        try {
            map = aidlSys.getTermInfo();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return map;
    }

    @Override
    public byte[] getRandom(int len) throws Exceptions {
        // Null when the remote call throws RemoteException.
        byte[] bt = null;
        try {
            bt = aidlSys.getRandom(len);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return bt;
    }


    @Override
    public String getDevInterfaceVer() throws Exceptions {
        // An empty string, not null, is returned when the remote call fails.
        String sret = "";
        try {
            sret = aidlSys.getDevInterfaceVer();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return sret;
    }

    @Override
    public boolean checkPermission(String usesPermission) throws Exceptions {
        boolean result = false;
        try {
            // This application's own package name is sent with the permission, so the check is
            // made for this app and not for a package the caller chooses.
            result = aidlSys.checkPermission(NeptuneUser.getApplicationContext().getPackageName(), usesPermission);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void showNavigationBar(boolean flag) throws Exceptions {
        // Setters like this one give no sign of a RemoteException; the failure is only logged and
        // the method returns normally.
        try {
            aidlSys.showNavigationBar(flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();

    }

    @Override
    public void enableNavigationBar(boolean flag) throws Exceptions {
        try {
            aidlSys.enableNavigationBar(flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isNavigationBarVisible() throws Exceptions {
        // False is also the result when the remote call fails, so a caller cannot tell that case
        // apart from a bar that is really hidden.
        boolean result = false;
        try {
            result = aidlSys.isNavigationBarVisible();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public boolean isNavigationBarEnabled() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isNavigationBarEnabled();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void showStatusBar(boolean flag) throws Exceptions {
        try {
            aidlSys.showStatusBar(flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void enableStatusBar(boolean flag) throws Exceptions {
        try {
            aidlSys.enableStatusBar(flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isStatusBarEnabled() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isStatusBarEnabled();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public boolean isStatusBarVisible() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isStatusBarVisible();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void resetStatusBar() throws Exceptions {
        try {
            aidlSys.resetStatusBar();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }


    @Override
    public void enablePowerKey(boolean flag) throws Exceptions {
        try {
            aidlSys.enablePowerKey(flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isPowerKeyEnabled() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isPowerKeyEnabled();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void setSettingsNeedPassword(boolean flag) throws Exceptions {
        try {
            aidlSys.setSettingsNeedPassword(flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void reboot() throws Exceptions {
        // A RemoteException here is logged and the method returns normally, as with shutdown
        // below.
        try {
            aidlSys.reboot();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void shutdown() throws Exceptions {
        try {
            aidlSys.shutdown();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void enableNavigationKey(ENavigationKey key, boolean flag) throws Exceptions {
        try {
            // The key and flag are passed through unchecked; a null key goes to the service as is.
            aidlSys.enableNavigationKey(key, flag);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isNavigationKeyEnabled(ENavigationKey key) throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isNavigationKeyEnabled(key);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void switchTouchMode(ETouchMode touchMode) throws Exceptions {
        try {
            aidlSys.switchTouchMode(touchMode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public String getDate() throws Exceptions {
        // Empty string on RemoteException; otherwise the text comes from the service unchanged,
        // and setDate likewise passes its argument through as given.
        String date = "";
        try {
            date = aidlSys.getDate();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return date;
    }

    @Override
    public void setDate(String date) throws Exceptions {
        try {
            aidlSys.setDate(date);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }
}
