/*
 * Stand-in for the terminal's system settings and information: it keeps what is set and gives it
 * back, answers checkPermission from the permissions granted to it, and counts reboots and
 * shutdowns instead of doing them.
 */
package com.pax.ipp.service.standin;

import android.os.Build;
import android.os.IInterface;

import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;
import com.pax.ipp.service.aidl.dal.sys._ISys;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every setter here only stores its value in a field that the matching getter or a test reads
 * back, and nothing reaches the device itself.
 */
public class SysService extends _ISys.Stub {
    public final Map<ETermInfoKey, String> termInfo = new EnumMap<>(ETermInfoKey.class);
    public final List<EBeepMode> beeps = new ArrayList<>();
    public String devInterfaceVer = "standin-1";
    private final Set<String> granted = new HashSet<>();
    private final Set<ENavigationKey> disabledKeys = EnumSet.noneOf(ENavigationKey.class);
    private boolean navigationBarVisible = true;
    private boolean navigationBarEnabled = true;
    private boolean statusBarVisible = true;
    private boolean statusBarEnabled = true;
    private boolean powerKeyEnabled = true;
    public boolean settingsNeedPassword;
    public ETouchMode touchMode;
    /**
     * The date is taken once, at construction, and never advances; setDate only replaces this
     * string and does not set any clock.
     */
    private String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    public int reboots;
    public int shutdowns;

    SysService() {
        termInfo.put(ETermInfoKey.MODEL, Build.MODEL);
        termInfo.put(ETermInfoKey.AP_VER, Build.VERSION.RELEASE);
    }

    /**
     * Always answers null, unlike a generated AIDL Stub, whose queryLocalInterface gives back the
     * Stub itself for its own descriptor.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    public void grant(String packageName, String permission) {
        granted.add(packageName + "/" + permission);
    }

    @Override
    public boolean beep(EBeepMode mode, int timeMs) {
        beeps.add(mode);
        return true;
    }

    @Override
    public Map getTermInfo() {
        return termInfo;
    }

    @Override
    public byte[] getRandom(int len) {
        byte[] random = new byte[len];
        new SecureRandom().nextBytes(random);
        return random;
    }

    @Override
    public String getDevInterfaceVer() {
        return devInterfaceVer;
    }

    @Override
    public boolean checkPermission(String packageName, String permission) {
        return granted.contains(packageName + "/" + permission);
    }

    @Override
    public void showNavigationBar(boolean flag) {
        navigationBarVisible = flag;
    }

    @Override
    public void enableNavigationBar(boolean flag) {
        navigationBarEnabled = flag;
    }

    @Override
    public boolean isNavigationBarVisible() {
        return navigationBarVisible;
    }

    @Override
    public boolean isNavigationBarEnabled() {
        return navigationBarEnabled;
    }

    @Override
    public void showStatusBar(boolean flag) {
        statusBarVisible = flag;
    }

    @Override
    public void enableStatusBar(boolean flag) {
        statusBarEnabled = flag;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    @Override
    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    @Override
    public void resetStatusBar() {
        statusBarVisible = true;
        statusBarEnabled = true;
    }

    @Override
    public void enablePowerKey(boolean flag) {
        powerKeyEnabled = flag;
    }

    @Override
    public boolean isPowerKeyEnabled() {
        return powerKeyEnabled;
    }

    @Override
    public void setSettingsNeedPassword(boolean flag) {
        settingsNeedPassword = flag;
    }

    @Override
    public void reboot() {
        reboots++;
    }

    @Override
    public void shutdown() {
        shutdowns++;
    }

    @Override
    public void enableNavigationKey(ENavigationKey key, boolean flag) {
        if (flag) {
            disabledKeys.remove(key);
        } else {
            disabledKeys.add(key);
        }
    }

    @Override
    public boolean isNavigationKeyEnabled(ENavigationKey key) {
        return !disabledKeys.contains(key);
    }

    @Override
    public void switchTouchMode(ETouchMode touchMode) {
        this.touchMode = touchMode;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public void setDate(String date) {
        this.date = date;
    }
}
