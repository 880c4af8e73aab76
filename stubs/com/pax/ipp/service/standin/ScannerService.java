/*
 * Stand-in for one of the terminal's scanners: codes fed in with scan() go to the listener of a
 * running start(), each to onRead and then onFinish; closing while it scans reports onCancel.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.dal.scanner.IScanListener;
import com.pax.ipp.service.aidl.dal.scanner._IScanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScannerService extends _IScanner.Stub {
    private final List<String> codes = new ArrayList<>();
    private IScanListener listener;
    public boolean opened;

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    /** Codes held in front of the scanner. */
    public void scan(String... scanned) throws RemoteException {
        Collections.addAll(codes, scanned);
        deliver();
    }

    private void deliver() throws RemoteException {
        if (listener == null || codes.isEmpty()) {
            return;
        }
        IScanListener scanning = listener;
        listener = null;
        for (String code : codes) {
            scanning.onRead(code);
        }
        codes.clear();
        scanning.onFinish();
    }

    @Override
    public boolean open() {
        opened = true;
        return true;
    }

    @Override
    public void close() throws RemoteException {
        opened = false;
        if (listener != null) {
            IScanListener scanning = listener;
            listener = null;
            scanning.onCancel();
        }
    }

    @Override
    public void start(IScanListener listener) throws RemoteException {
        this.listener = listener;
        deliver();
    }
}
