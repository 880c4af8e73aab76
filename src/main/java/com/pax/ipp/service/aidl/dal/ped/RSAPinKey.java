/*
 * Parcels the modulus, exponent and ICC random as three length-prefixed byte arrays, in that
 * order, and rebuilds them the same way.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card's RSA key and random number for an enciphered PIN.
 */
public class RSAPinKey implements Parcelable {
    private byte[] modulus;
    private byte[] exponent;
    private byte[] iccRandom;

    public byte[] getModulus() {
        return modulus;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public byte[] getIccRandom() {
        return iccRandom;
    }

    public void setIccRandom(byte[] iccRandom) {
        this.iccRandom = iccRandom;
    }

    public static final Creator<RSAPinKey> CREATOR = new Creator<RSAPinKey>() {
        @Override
        public RSAPinKey createFromParcel(Parcel source) {
            return new RSAPinKey(source);
        }

        @Override
        public RSAPinKey[] newArray(int size) {
            return new RSAPinKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private RSAPinKey(Parcel source) {
        // Each block is an int length followed by the bytes; a 128-byte modulus, a 3-byte exponent
        // and an 8-byte random read as 128, bytes, 3, bytes, 8, bytes.
        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setModulus(bytes);
        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setExponent(bytes);
        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setIccRandom(bytes);
    }

    /**
     * The setters accept null, but writeToParcel needs all three arrays non-null because it reads
     * each length first; the defaults are empty arrays.
     */
    public RSAPinKey() {
        this.modulus = new byte[0];
        this.exponent = new byte[0];
        this.iccRandom = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getModulus().length);
        dest.writeByteArray(this.getModulus());
        dest.writeInt(this.getExponent().length);
        dest.writeByteArray(this.getExponent());
        dest.writeInt(this.getIccRandom().length);
        dest.writeByteArray(this.getIccRandom());
    }
}
