/*
 * Contract for terminal system functions: beeps, terminal info as an ETermInfoKey map, random
 * bytes, permission checks, navigation and status bar control, the power key, reboot, shutdown,
 * touch mode and the date.
 */
package com.pax.ipp.dal;

import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;

import java.util.Map;

public interface _ISys {
    boolean beep(EBeepMode beepMode, int beepTime);

    /**
     * Keys the result by ETermInfoKey, so callers look values up by enum and not by position.
     */
    Map<ETermInfoKey, String> getTermInfo();

    byte[] getRandom(int len);

    String getDevInterfaceVer();

    boolean checkPermission(String permission, String packageName);

    void showNavigationBar(boolean visible);

    void enableNavigationBar(boolean enable);

    void enableNavigationKey(ENavigationKey key, boolean enable);

    boolean isNavigationBarVisible();

    boolean isNavigationBarEnabled();

    boolean isNavigationKeyEnabled(ENavigationKey key);

    void showStatusBar(boolean visible);

    void enableStatusBar(boolean enable);

    boolean isStatusBarEnabled();

    boolean isStatusBarVisible();

    void resetStatusBar();

    void enablePowerKey(boolean enable);

    boolean isPowerKeyEnabled();

    void setSettingsNeedPassword(boolean need);

    void reboot();

    void shutdown();

    void switchTouchMode(ETouchMode touchMode);

    /**
     * Both getDate and setDate pass the date as a String.
     */
    String getDate();

    void setDate(String newDate);
}
