package com.pax.utils;

import com.pax.ipp.service.aidl.EExceptions;

/**
 * Helpers shared by the exception classes and the Parcelables.
 */
public class tools {

    /**
     * The constant's ordinal, which Exceptions.getErrCode reads back.
     */
    public static int getErrIndex(EExceptions exceptions) {
        return exceptions.ordinal();
    }

    /**
     * The ordinal of the EMV_ constant with this code, or -1 when no EMV_ constant has it. Only
     * EMV_ constants are searched, since the other groups reuse the same codes.
     */
    public static int getErrIndex(int errorCode) {
        for (EExceptions e : EExceptions.values()) {
            // The first matching EMV_ constant wins.
            if (e.name().startsWith("EMV_") && e.getErrCodeFromBasement() == errorCode) {
                return e.ordinal();
            }
        }
        return -1;
    }

    /**
     * Decodes the bytes as text; null gives null.
     */
    public static String bytes2String(byte[] bytes) {
        // This uses the platform default charset.
        return bytes == null ? null : new String(bytes);
    }
}
