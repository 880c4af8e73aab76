/*
 * Part of the service stand-in: reaches a binder that the app handed in as if from another
 * process, so that calls back to the app cross a Parcel as on a terminal.
 */
package com.pax.ipp.service.standin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

class Remote extends Binder {
    private final IBinder target;

    Remote(IBinder target) {
        this.target = target;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return target.transact(code, data, reply, flags);
    }
}
