/*
 * Holds an SM2 public key and private key as byte arrays and parcels them for Binder transfer. The
 * layout is the public key's length and array, then the private key's length and array, and the
 * Parcel constructor reads them back in that order.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class to save SM2 key pair
 * 
 */
public class SM2KeyPair implements Parcelable {

    private byte[] pubKey;

    private byte[] pvtKey;

    public byte[] getPubKey() {
        return pubKey;
    }

    public void setPubKey(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    public byte[] getPvtKey() {
        return pvtKey;
    }

    public void setPvtKey(byte[] pvtKey) {
        this.pvtKey = pvtKey;
    }

    public static final Parcelable.Creator<SM2KeyPair> CREATOR = new Creator<SM2KeyPair>() {

        @Override
        public SM2KeyPair createFromParcel(Parcel source) {
            return new SM2KeyPair(source);
        }

        @Override
        public SM2KeyPair[] newArray(int size) {
            return new SM2KeyPair[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private SM2KeyPair(Parcel source) {
        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setPubKey(bytes);

        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setPvtKey(bytes);
    }

    /**
     * The defaults are a 32-byte public buffer and a 64-byte private buffer. Because the parcel
     * carries each actual length, arrays of any size round-trip.
     */
    public SM2KeyPair() {
        this.pubKey = new byte[32];
        this.pvtKey = new byte[64];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both keys must be non-null, as their lengths are read directly.
        dest.writeInt(this.getPubKey().length);
        dest.writeByteArray(this.getPubKey());
        dest.writeInt(this.getPvtKey().length);
        dest.writeByteArray(this.getPvtKey());
    }
}
