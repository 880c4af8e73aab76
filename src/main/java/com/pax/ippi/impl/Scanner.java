/*
 * Exposes the remote barcode scanner service with one Scanner object per EScannerType. getInstance
 * reuses or creates that object, resolves a remote handle for the type through _IDal, and binds
 * the handle to the object. FRONT and LEFT share one cached handle, and REAR and RIGHT share
 * another. EXTERNAL is fetched again on every call. open, close and start forward to the bound
 * handle, log any RemoteException, and then call AidlManager's checkExceptions.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;
import com.pax.ipp.service.aidl.dal.scanner.IScanListener;
import com.pax.ipp.service.aidl.dal.scanner._IScanner;
import com.pax.ippi.dal.interfaces.IScanner;
import com.pax.utils.log;

import java.util.EnumMap;
import java.util.Map;

/**
 * The type handles are public static and shared. aidlScanner is the one used by open, close and
 * start, and it is the handle of the scanner type this instance was got for.
 */
class Scanner implements IScanner {
    public _IScanner aidlScanner = null;
    /**
     * Filled by whichever of FRONT or LEFT is requested first. For example, getInstance(svr,
     * FRONT) followed by getInstance(svr, LEFT) makes only getScanner(FRONT), and the LEFT
     * instance gets that same handle.
     */
    public static _IScanner aidlScannerSubInternal = null;
    /**
     * Shared by REAR and RIGHT in the same way: the first of the two to be requested decides which
     * getScanner call fills it.
     */
    public static _IScanner aidlScannerInternal = null;
    /**
     * Replaced on each EXTERNAL request. If that request throws, the assignment is skipped and the
     * previous value stays.
     */
    public static _IScanner aidlScannerExternal = null;

    /**
     * The method is synchronized, so the EnumMap lookup and insert and the static handle fields
     * only change under the class lock.
     */
    public static synchronized Scanner getInstance(_IDal svrAidl, EScannerType type) {
        Scanner scanner = Holder.instances.get(type);
        if (scanner == null) {
            scanner = new Scanner();
            Holder.instances.put(type, scanner);
        }
        try {
            switch (type) {
                case FRONT:
                    if (aidlScannerSubInternal == null)
                        aidlScannerSubInternal = svrAidl.getScanner(type);
                    scanner.aidlScanner = aidlScannerSubInternal;
                    break;
                case REAR:
                    if (aidlScannerInternal == null)
                        aidlScannerInternal = svrAidl.getScanner(type);
                    scanner.aidlScanner = aidlScannerInternal;
                    break;
                case LEFT:
                    if (aidlScannerSubInternal == null)
                        aidlScannerSubInternal = svrAidl.getScanner(type);
                    scanner.aidlScanner = aidlScannerSubInternal;
                    break;
                case RIGHT:
                    if (aidlScannerInternal == null)
                        aidlScannerInternal = svrAidl.getScanner(type);
                    scanner.aidlScanner = aidlScannerInternal;
                    break;
                case EXTERNAL:
                    // This branch has no null check, unlike the others. Each EXTERNAL request
                    // makes a fresh remote call and rebinds the one EXTERNAL instance.
                    aidlScannerExternal = svrAidl.getScanner(type);
                    scanner.aidlScanner = aidlScannerExternal;
                    break;
                // Any other type leaves its instance's aidlScanner as it was.
                default:
                    break;
            }
        } catch (RemoteException e) {
            log.e(e);
        }
        return scanner;
    }

    private Scanner() {
    }

    private static class Holder {
        public static final Map<EScannerType, Scanner> instances = new EnumMap<>(EScannerType.class);
    }

    @Override
    public boolean open() throws Exceptions {
        boolean bret = false;
        try {
            // bret stays false when the remote call throws and checkExceptions raises nothing.
            bret = aidlScanner.open();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
        return bret;
    }

    @Override
    public void close() throws Exceptions {
        try {
            aidlScanner.close();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }

    @Override
    public void start(IScanListener listener) throws Exceptions {
        try {
            // The listener object is passed to the remote start call as is.
            aidlScanner.start(listener);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();   //异常捕获
    }
}
