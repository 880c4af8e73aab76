/*
 * Defines the Binder contract through which a client obtains handles to hardware components, each
 * returned as another Binder interface such as _IMag, _IPrinter or _IPed. On the client,
 * Stub.asInterface yields the local object or a Proxy; each Proxy method writes the interface
 * token and any type argument into a Parcel, calls transact with a fixed code, and rebuilds the
 * returned binder with that component's Stub.asInterface. In the service, Stub.onTransact switches
 * on the same code, checks the token, calls the implementation and writes its binder back. Codes
 * and argument layout form the shared contract, so any change must be made on both sides.
 */
package com.pax.ipp.service.aidl.dal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.dal.cardreaderhelper._ICardReaderHelper;
import com.pax.ipp.service.aidl.dal.comm._IDalCommManager;
import com.pax.ipp.service.aidl.dal.icc._IIcc;
import com.pax.ipp.service.aidl.dal.keyboard._IKeyBoard;
import com.pax.ipp.service.aidl.dal.mag._IMag;
import com.pax.ipp.service.aidl.dal.ped.EPedType;
import com.pax.ipp.service.aidl.dal.ped._IPed;
import com.pax.ipp.service.aidl.dal.picc.EPiccType;
import com.pax.ipp.service.aidl.dal.picc._IPicc;
import com.pax.ipp.service.aidl.dal.printer._IPrinter;
import com.pax.ipp.service.aidl.dal.scanner.EScannerType;
import com.pax.ipp.service.aidl.dal.scanner._IScanner;
import com.pax.ipp.service.aidl.dal.signpad._ISignPad;
import com.pax.ipp.service.aidl.dal.sys._ISys;

/**
 * Every method declares RemoteException because a call through Proxy crosses processes; each
 * returns one component's binder-backed interface, or null when the service supplies none.
 */
public interface _IDal extends IInterface
{
    _IMag getMag() throws RemoteException;
    _IPrinter getPrinter() throws RemoteException;
    /**
     * A null type is sent as a 0 marker and reaches the implementation as null; getScanner and
     * getPicc handle their type arguments the same way.
     */
    _IPed getPed(EPedType type) throws RemoteException;
    _IKeyBoard getKeyBoard() throws RemoteException;
    _IScanner getScanner(EScannerType type) throws RemoteException;
    _IIcc getIcc() throws RemoteException;
    _ISys getSys() throws RemoteException;
    _IPicc getPicc(EPiccType type) throws RemoteException;
    _IDalCommManager getDalCommManager() throws RemoteException;
    _ISignPad getSignPad() throws RemoteException;
    _ICardReaderHelper getCardReaderHelper() throws RemoteException;
    /**
     * Service implementations extend Stub and supply the eleven methods; Stub itself only decodes
     * incoming transactions and dispatches them.
     */
    abstract class Stub extends Binder implements _IDal
    {
        /**
         * The interface token, enforceInterface and INTERFACE_TRANSACTION all compare against this
         * string.
         */
        private static final String DESCRIPTOR = "com.pax.ipp.service.aidl.dal._IDal";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and both the Proxy and
         * onTransact read these same constants, so reordering or renumbering them breaks any peer
         * built with the old numbers.
         */
        static final int TRANSACTION_getMag = 1;
        static final int TRANSACTION_getPrinter = 2;
        static final int TRANSACTION_getPed = 3;
        static final int TRANSACTION_getKeyBoard = 4;
        static final int TRANSACTION_getScanner = 5;
        static final int TRANSACTION_getIcc = 6;
        static final int TRANSACTION_getSys = 7;
        static final int TRANSACTION_getPicc = 8;
        static final int TRANSACTION_getDalCommManager = 9;
        static final int TRANSACTION_getSignPad = 10;
        /**
         * Highest code in use; a new method needs the next free number, 12, both in the Stub
         * switch and in its Proxy method.
         */
        static final int TRANSACTION_getCardReaderHelper = 11;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, which is what asInterface checks for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements _IDal, and otherwise a Proxy that marshals every call through transact.
         */
        public static _IDal asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof _IDal ? (_IDal) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case mirrors one Proxy method: check the token, read arguments in the order the
         * proxy wrote them, call the implementation, then write a no-exception header followed by
         * the result binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getMag: {
                    // enforceInterface throws SecurityException if the token at the head of data
                    // is not DESCRIPTOR, so a caller using a different interface never reaches
                    // getMag.
                    data.enforceInterface(DESCRIPTOR);
                    _IMag result = this.getMag();
                    // The header must come before the result because the proxy calls readException
                    // before readStrongBinder.
                    reply.writeNoException();
                    // A null result is sent as a null binder instead of calling asBinder on null.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getPrinter: {
                    data.enforceInterface(DESCRIPTOR);
                    _IPrinter result = this.getPrinter();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getPed: {
                    data.enforceInterface(DESCRIPTOR);
                    EPedType type;
                    // The leading int is the presence flag written by Proxy.getPed: 0 means null,
                    // and any other value means an EPedType parcel follows.
                    if (data.readInt() != 0) {
                        type = EPedType.CREATOR.createFromParcel(data);
                    } else {
                        type = null;
                    }

                    _IPed result = this.getPed(type);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getKeyBoard: {
                    data.enforceInterface(DESCRIPTOR);
                    _IKeyBoard result = this.getKeyBoard();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getScanner: {
                    data.enforceInterface(DESCRIPTOR);
                    EScannerType type;
                    // Same presence-flag layout as getPed, here for an EScannerType.
                    if (data.readInt() != 0) {
                        type = EScannerType.CREATOR.createFromParcel(data);
                    } else {
                        type = null;
                    }

                    _IScanner result = this.getScanner(type);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getIcc: {
                    data.enforceInterface(DESCRIPTOR);
                    _IIcc result = this.getIcc();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getSys: {
                    data.enforceInterface(DESCRIPTOR);
                    _ISys result = this.getSys();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getPicc: {
                    data.enforceInterface(DESCRIPTOR);
                    EPiccType type;
                    // Same presence-flag layout, here for an EPiccType.
                    if (data.readInt() != 0) {
                        type = EPiccType.CREATOR.createFromParcel(data);
                    } else {
                        type = null;
                    }

                    _IPicc result = this.getPicc(type);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDalCommManager: {
                    data.enforceInterface(DESCRIPTOR);
                    _IDalCommManager result = this.getDalCommManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getSignPad: {
                    data.enforceInterface(DESCRIPTOR);
                    _ISignPad result = this.getSignPad();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                // This case has no braces, so its local result is scoped to the rest of the
                // switch; a case added below that declares its own result must keep it inside a
                // block.
                case TRANSACTION_getCardReaderHelper:
                    data.enforceInterface(DESCRIPTOR);
                    _ICardReaderHelper result = this.getCardReaderHelper();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                // Answers the framework's descriptor query without enforceInterface, since that
                // request carries no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Codes not listed here, including other framework codes, go to Binder's
                    // default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements _IDal {
            /**
             * Set once in the constructor; every call goes through this binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so passing this interface on to
                // another process hands over the service's own reference.
                return this.mRemote;
            }

            /**
             * Not part of _IDal; reports the same DESCRIPTOR that each method writes as its
             * interface token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public _IMag getMag() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, so they must
                // not be used once the method returns.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                _IMag result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call two-way: transact blocks until the service has filled
                    // _reply.
                    this.mRemote.transact(TRANSACTION_getMag, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the result
                    // binder is read.
                    _reply.readException();
                    // Turns the returned binder, null or not, into an _IMag through that
                    // interface's own Stub.asInterface.
                    result = _IMag.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    // Reply and request are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public _IPrinter getPrinter() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                _IPrinter result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPrinter, _data, _reply, 0);
                    _reply.readException();
                    result = _IPrinter.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public _IPed getPed(EPedType type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                _IPed result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1 or 0 presence flag that onTransact reads before deciding
                    // whether to unparcel an EPedType.
                    if (type != null) {
                        _data.writeInt(1);
                        type.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Sent only after the optional argument, since onTransact reads the token,
                    // then the flag, then the EPedType, in that order.
                    this.mRemote.transact(TRANSACTION_getPed, _data, _reply, 0);
                    _reply.readException();
                    result = _IPed.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public _IKeyBoard getKeyBoard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                _IKeyBoard result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getKeyBoard, _data, _reply, 0);
                    _reply.readException();
                    result = _IKeyBoard.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public _IScanner getScanner(EScannerType type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                _IScanner result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same flag encoding as getPed, matched by the TRANSACTION_getScanner case.
                    if (type != null) {
                        _data.writeInt(1);
                        type.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(TRANSACTION_getScanner, _data, _reply, 0);
                    _reply.readException();
                    result = _IScanner.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            public _IIcc getIcc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Returning from inside try still runs finally, and the binder is read and wrapped
                // before the reply is recycled, so the returned object does not depend on the
                // recycled parcel.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getIcc, _data, _reply, 0);
                    _reply.readException();
                    return _IIcc.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public _ISys getSys() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getSys, _data, _reply, 0);
                    _reply.readException();
                    return _ISys.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public _IPicc getPicc(EPiccType type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same null-flag encoding as getPed, matched by the TRANSACTION_getPicc case.
                    if (type != null) {
                        _data.writeInt(1);
                        type.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_getPicc, _data, _reply, 0);
                    _reply.readException();
                    return _IPicc.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public _IDalCommManager getDalCommManager() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getDalCommManager, _data, _reply, 0);
                    _reply.readException();
                    return _IDalCommManager.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public _ISignPad getSignPad() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getSignPad, _data, _reply, 0);
                    _reply.readException();
                    return _ISignPad.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Like the other getters without arguments, sends only the interface token under the
             * TRANSACTION_getCardReaderHelper code.
             */
            public _ICardReaderHelper getCardReaderHelper() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getCardReaderHelper, _data, _reply, 0);
                    _reply.readException();
                    return _ICardReaderHelper.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
