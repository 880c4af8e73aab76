/*
 * Declares system calls: beep, terminal info as a map keyed by ETermInfoKey, random bytes,
 * interface version, permission checks, navigation bar, status bar and power key control with
 * matching query methods, reboot, shutdown, touch mode and date. Every method declares Exceptions.
 */
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;

import java.util.Map;

public interface ISys {
	
	boolean beep(EBeepMode mode, int duration) throws Exceptions;
	
	Map<ETermInfoKey, String> getTermInfo()throws Exceptions;
	
	/**
	 * maxValue is an int while the result is a byte array; no length rule is declared.
	 */
	byte[] getRandom(int maxValue) throws Exceptions;
	
	String getDevInterfaceVer()throws Exceptions;

	boolean checkPermission(String permission) throws Exceptions;

    void showNavigationBar(boolean isShow) throws Exceptions;

    void enableNavigationBar(boolean isEnable) throws Exceptions;

    void enableNavigationKey(ENavigationKey keyCode, boolean isEnable) throws Exceptions;

    boolean isNavigationBarVisible() throws Exceptions;

    boolean isNavigationBarEnabled() throws Exceptions;

    boolean isNavigationKeyEnabled(ENavigationKey navigationKey) throws Exceptions;

    void showStatusBar(boolean isShow) throws Exceptions;

    void enableStatusBar(boolean isEnable) throws Exceptions;

    boolean isStatusBarEnabled() throws Exceptions;

    boolean isStatusBarVisible() throws Exceptions;

    void resetStatusBar() throws Exceptions;

    void enablePowerKey(boolean isEnable) throws Exceptions;

    boolean isPowerKeyEnabled() throws Exceptions;

    void setSettingsNeedPassword(boolean isNeed) throws Exceptions;

    void reboot() throws Exceptions;

    void shutdown() throws Exceptions;

    void switchTouchMode(ETouchMode mode) throws Exceptions;

	/**
	 * The date goes in and out as a String; these signatures fix no format for it.
	 */
	String getDate()throws Exceptions;

	void setDate(String date)throws Exceptions;

}
