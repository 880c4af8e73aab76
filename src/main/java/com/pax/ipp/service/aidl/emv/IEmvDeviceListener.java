/*
 * Defines a Binder callback interface with two PIN verification calls, one for a plain PIN and one
 * taking an RSAPinKey. The Proxy marshals each call into a Parcel and sends it through transact.
 * Stub.onTransact unpacks the arguments, invokes the implementation and writes back an int result
 * followed by the response buffer. The buffer is an output: only its length travels in the
 * request, and its contents return in the reply and are copied into the caller's array. Both sides
 * must use the same field order and transaction codes.
 */
package com.pax.ipp.service.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.dal.ped.RSAPinKey;

public interface IEmvDeviceListener extends IInterface {
    public static abstract class Stub extends Binder implements IEmvDeviceListener {
        /**
         * Interface token written first in every request and checked by enforceInterface, so a
         * parcel built for another interface is rejected.
         */
        private static final String DESCRIPTOR = "com.pax.ipp.service.aidl.emv.IEmvDeviceListener";

        /**
         * These codes pair each Proxy method with its case in onTransact; changing one side alone
         * routes calls to the wrong handler.
         */
        static final int TRANSACTION_onVerifyPlainPin = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onVerifyCipherPin=FIRST_CALL_TRANSACTION+1;

        public Stub () {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object itself when the binder lives in this process, which avoids
         * parcelling, and otherwise wraps it in a Proxy; a null input gives null.
         */
        public static IEmvDeviceListener asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IEmvDeviceListener) {
                return ((IEmvDeviceListener) iin);
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onVerifyPlainPin: {// non-encrypted pin verify
                    data.enforceInterface(DESCRIPTOR);
                    int leftTimes = data.readInt();
                    int length = data.readInt();
                    // A length of -1 marks a null buffer from the caller; otherwise a zeroed array
                    // of that length is allocated for the implementation to fill.
                    byte[] sResp = null;
                    if (length < 0) {
                        sResp = null;
                    } else {
                        sResp = new byte[length];
                    }
                    int _result = this.onVerifyPlainPin(leftTimes, sResp);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Written after the result because the Proxy reads the int first and then
                    // copies these bytes into the caller's array.
                    reply.writeByteArray(sResp);
                    return true;
                }
                case TRANSACTION_onVerifyCipherPin: {// encrypted pin verify
                    data.enforceInterface(DESCRIPTOR);
                    RSAPinKey rsaPinKey;
                    // A flag int of 1 means an RSAPinKey follows in the parcel and 0 means null,
                    // matching how the Proxy writes it.
                    if (0 != data.readInt()) {
                        rsaPinKey = RSAPinKey.CREATOR.createFromParcel(data);
                    } else {
                        rsaPinKey = null;
                    }
                    int leftTimes = data.readInt();
                    int length = data.readInt();
                    byte[] sResp = null;
                    if (length < 0) {
                        sResp = null;
                    } else {
                        sResp = new byte[length];
                    }
                    int _result = this.onVerifyCipherPin(rsaPinKey, leftTimes, sResp);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(sResp);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IEmvDeviceListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public int onVerifyPlainPin(int leftTimes, byte[] sResp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(leftTimes);
                    // Sends only the buffer's length, or -1 for null, so the remote side can
                    // allocate an array of the same size.
                    if (null == sResp) {
                        _data.writeInt(-1);
                    }else{
                        _data.writeInt(sResp.length);
                    }

                    mRemote.transact(TRANSACTION_onVerifyPlainPin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // Fills sResp in place from the reply; readByteArray requires the returned
                    // length to equal sResp.length.
                    _reply.readByteArray(sResp);
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int onVerifyCipherPin(RSAPinKey pinKey, int leftTimes, byte[] sResp)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag before the key so onTransact knows whether to read
                    // an RSAPinKey.
                    if (null != pinKey) {
                        _data.writeInt(1);
                        pinKey.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(leftTimes);
                    if (null == sResp) {
                        _data.writeInt(-1);
                    }else {
                        _data.writeInt(sResp.length);
                    }
                    mRemote.transact(TRANSACTION_onVerifyCipherPin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(sResp);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * to perform non-encrypted pin verify
     */
    public int onVerifyPlainPin(int leftTimes, byte[] sResp) throws RemoteException;

    /**
     * to perform encrypted pin verify
     */
    public int onVerifyCipherPin(RSAPinKey pinKey, int leftTimes, byte[] sResp) throws RemoteException;
}
