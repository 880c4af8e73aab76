package com.pax.ipp.service.aidl.dal.sys;

interface _ISys {
    boolean beep(in EBeepMode mode, int timeMs);
    /** ETermInfoKey to String. */
    Map getTermInfo();
    byte[] getRandom(int len);
    String getDevInterfaceVer();
    boolean checkPermission(String packageName, String permission);
    void showNavigationBar(boolean flag);
    void enableNavigationBar(boolean flag);
    boolean isNavigationBarVisible();
    boolean isNavigationBarEnabled();
    void showStatusBar(boolean flag);
    void enableStatusBar(boolean flag);
    boolean isStatusBarEnabled();
    boolean isStatusBarVisible();
    void resetStatusBar();
    void enablePowerKey(boolean flag);
    boolean isPowerKeyEnabled();
    void setSettingsNeedPassword(boolean flag);
    void reboot();
    void shutdown();
    void enableNavigationKey(in ENavigationKey key, boolean flag);
    boolean isNavigationKeyEnabled(in ENavigationKey key);
    void switchTouchMode(in ETouchMode touchMode);
    String getDate();
    void setDate(String date);
}
