/*
 * Stand-in for the GL library's base exception, which no registry serves: its message shows the
 * module, the error index and the error text.
 */
package com.pax.gl.exception;

public abstract class AGeneralException extends Exception {
    private static final long serialVersionUID = 1L;

    public AGeneralException(String module, int errIndex, String errMsg) {
        super(text(module, errIndex, errMsg, null));
    }

    public AGeneralException(String module, int errIndex, String errMsg, String message, Throwable cause) {
        super(text(module, errIndex, errMsg, message), cause);
    }

    public AGeneralException(String module, int errIndex, String errMsg, String message) {
        super(text(module, errIndex, errMsg, message));
    }

    public AGeneralException(String module, int errIndex, String errMsg, Throwable cause) {
        super(text(module, errIndex, errMsg, null), cause);
    }

    private static String text(String module, int errIndex, String errMsg, String message) {
        return "[" + module + " " + errIndex + "] " + errMsg + (message == null ? "" : " (" + message + ")");
    }
}
