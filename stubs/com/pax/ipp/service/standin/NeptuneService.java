/*
 * Stand-in for the terminal's own service (a device program, not rebuilt here): the other end of
 * INeptune. It keeps who is registered, hands out one stand-in per device, and keeps the error the
 * last call recorded until getExceptions gives it back, once. Like every binder of the stand-in,
 * it returns null from queryLocalInterface, so each call crosses a Parcel as on a terminal. While
 * dead is set, it and the PIN pads, printer and signature pad fail every call with
 * DeadObjectException, as binder does once the service has died.
 */
package com.pax.ipp.service.standin;

import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.EExceptions;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.INeptune;
import com.pax.ipp.service.aidl.UserInfo;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.emv._IEmv;

import java.util.LinkedHashMap;
import java.util.Map;

public class NeptuneService extends INeptune.Stub {
    /** Registered apps by application name. */
    public final Map<String, UserInfo> users = new LinkedHashMap<>();
    public final DalService dal = new DalService(this);
    public final EmvService emv = new EmvService(this);
    private Exceptions pending = new Exceptions();
    public boolean dead;

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        // The generated Stub attaches itself, so android.os.Binder would hand this object back to
        // a caller in the same process; null here makes every caller go through a Parcel.
        return null;
    }

    void answer() throws DeadObjectException {
        if (dead) {
            throw new DeadObjectException();
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        answer();
        return super.onTransact(code, data, reply, flags);
    }

    /** Records the error that the next getExceptions gives back. */
    public void record(EExceptions error, String module, String debugInfo) {
        pending = new Exceptions();
        pending.setParams(error.ordinal(), debugInfo, module);
    }

    @Override
    public Exceptions getExceptions() {
        Exceptions last = pending;
        pending = new Exceptions();
        return last;
    }

    @Override
    public _IDal getDal() {
        return dal;
    }

    @Override
    public _IEmv getEmv() {
        return emv;
    }

    @Override
    public void register(UserInfo info) {
        users.put(info.getApplicationName(), info);
    }

    @Override
    public void unRegister(UserInfo info) {
        users.remove(info.getApplicationName());
    }
}
