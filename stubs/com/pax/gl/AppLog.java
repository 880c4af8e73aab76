/*
 * Stand-in for the GL library's logger, which no registry serves: writes through android.util.Log.
 */
package com.pax.gl;

import android.util.Log;

public class AppLog {
    public enum ELogModule {
        IPPI
    }

    public static void d(ELogModule module, String tag, String msg) {
        Log.d(tag, "[" + module + "] " + buildMsg(msg));
    }

    public static void e(Exception e) {
        Log.e(module(e), buildMsg(getDebugInfo(e) + " " + e), e);
    }

    /**
     * Where the exception was thrown: class, method and line of its first frame.
     */
    public static String getDebugInfo(Exception e) {
        StackTraceElement[] trace = e.getStackTrace();
        if (trace.length == 0) {
            return "";
        }
        StackTraceElement top = trace[0];
        return top.getClassName() + "." + top.getMethodName() + ":" + top.getLineNumber();
    }

    public static String buildMsg(String msg) {
        return "[" + Thread.currentThread().getName() + "] " + msg;
    }

    private static String module(Exception e) {
        return "GL_" + e.getClass().getSimpleName();
    }
}
