/*
 * Routes logging to AppLog, except for Exceptions, which are written straight to Android's Log.
 */
package com.pax.utils;

import android.util.Log;

import com.pax.gl.AppLog;
import com.pax.ipp.service.aidl.Exceptions;

public class log {
    public static String getDebugInfo(Exception e) {
        return AppLog.getDebugInfo(e);
    }

    public static void d(AppLog.ELogModule logModule, Object o, String msg) {
        AppLog.d(logModule, o.getClass().getName(), msg);
    }

    public static void e(Exception e) {
        AppLog.e(e);
    }

    public static void e(Exceptions e) {
        // The tag is "IPP_" plus the debug info, and the message reads "[module ERR_code] text".
        Log.e("IPP_" + e.getDebugInfo(), "[" + e.getModule() + " ERR_" + e.getErrCode() + "] " + AppLog.buildMsg(e.getErrMsg()));
    }
}
