/*
 * Exposes the remote printer service as a single shared IPrinter object. getInstance fetches the
 * _IPrinter handle from _IDal once into a static field and returns the lazily created Holder
 * singleton. Every operation forwards its arguments to that handle and logs a RemoteException
 * instead of rethrowing it, then calls AidlManager's checkExceptions. The methods that return an
 * int return -1 when the remote call throws and checkExceptions raises nothing. Settings, text,
 * bitmaps and start are all separate remote calls on the same handle; this class keeps no print
 * state of its own.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeAscii;
import com.pax.ipp.service.aidl.dal.printer.EFontTypeExtCode;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ipp.service.aidl.dal.printer._IPrinter;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.utils.log;

class Print implements IPrinter {
    /**
     * Shared by the single instance. It stays null after a failed fetch, and each later
     * getInstance call retries the fetch until one succeeds.
     */
    private static _IPrinter aidlPrinter = null;

    /**
     * Fetching the handle and creating the instance are independent steps, so the instance is
     * returned even when the fetch failed.
     */
    public static Print getInstance(_IDal svrAidl) {
        if (aidlPrinter == null) {
            try {
                aidlPrinter = svrAidl.getPrinter();
            } catch (RemoteException e) {
                log.e(e);
            }
        }
        // Reading Holder.instance here triggers Holder's class initialization on the first call,
        // which creates the one Print object.
        return Print.Holder.instance;
    }

    /**
     * The JVM initializes a class once, under its own lock, so instance is built exactly once
     * without any explicit locking.
     */
    private static class Holder {
        public static final Print instance = new Print();
    }

    /**
     * Private, so Holder's instance is the only Print object.
     */
    private Print() {
    }

    @Override
    public void init() throws Exceptions {
        try {
            // The catch only logs, so checkExceptions is reached whether or not the remote call
            // threw. Every method below uses the same order.
            aidlPrinter.init();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获

    }

    @Override
    public void fontSet(EFontTypeAscii ascii_font_type, EFontTypeExtCode cFontType) throws Exceptions {
        try {
            aidlPrinter.fontSet(ascii_font_type, cFontType);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void spaceSet(byte wordSpace, byte lineSpace) throws Exceptions {
        try {
            aidlPrinter.spaceSet(wordSpace, lineSpace);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void step(int pixel) throws Exceptions {
        try {
            aidlPrinter.step(pixel);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void printStr(String str, String charset) throws Exceptions {
        try {
            // str and charset are both passed through unchanged; any encoding of the text happens
            // on the remote side.
            aidlPrinter.printStr(str, charset);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public int start() throws Exceptions {
        // -1 is kept as the return value when start throws remotely and checkExceptions raises
        // nothing.
        int nret = -1;
        try {
            nret = aidlPrinter.start();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return nret;
    }

    @Override
    public int getStatus() throws Exceptions {
        // getStatus returns the same -1 fallback under the same condition.
        int nret = -1;
        try {
            nret = aidlPrinter.getStatus();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return nret;
    }

    @Override
    public void leftIndent(int indent) throws Exceptions {
        try {
            aidlPrinter.leftIndent(indent);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public int getDotLine() throws Exceptions {
        // getDotLine returns the same -1 fallback under the same condition.
        int nret = -1;
        try {
            nret = aidlPrinter.getDotLine();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return nret;
    }

    @Override
    public void setGray(int level) throws Exceptions {
        try {
            // level is forwarded without any range check in this method.
            aidlPrinter.setGray(level);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void doubleWidth(boolean isAscDouble, boolean isLocalDouble) throws Exceptions {
        try {
            aidlPrinter.doubleWidth(isAscDouble, isLocalDouble);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void doubleHeight(boolean isAscDouble, boolean isLocalDouble) throws Exceptions {
        try {
            aidlPrinter.doubleHeight(isAscDouble, isLocalDouble);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void invert(boolean isInvert) throws Exceptions {
        try {
            aidlPrinter.invert(isInvert);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void printBitmap(Pic pic) throws Exceptions {
        try {
            aidlPrinter.printBitmap(pic);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void printBitmapWithMonoThreshold(Pic pic, int grayThreshold) throws Exceptions {
        try {
            aidlPrinter.printBitmapWithMonoThreshold(pic, grayThreshold);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

}
