/*
 * Parcels an RSA key as the bit count followed by two length-prefixed byte arrays, modulus first
 * and then exponent.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An RSA key: its size in bits, modulus and exponent.
 */
public class RSAKeyInfo implements Parcelable {
    /**
     * bits is stored as set and is never checked against the modulus length.
     */
    private int bits;
    private byte[] modulus;
    private byte[] exponent;

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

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

    public static final Creator<RSAKeyInfo> CREATOR = new Creator<RSAKeyInfo>() {
        @Override
        public RSAKeyInfo createFromParcel(Parcel source) {
            return new RSAKeyInfo(source);
        }

        @Override
        public RSAKeyInfo[] newArray(int size) {
            return new RSAKeyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private RSAKeyInfo(Parcel source) {
        // The stream runs bits, modulus length, modulus, exponent length, exponent; a 2048-bit key
        // with a 256-byte modulus and a 3-byte exponent reads as 2048, 256, bytes, 3, bytes.
        this.setBits(source.readInt());
        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setModulus(bytes);
        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setExponent(bytes);
    }

    /**
     * Starts at 0 bits with empty arrays, so writeToParcel can read both lengths before any setter
     * runs.
     */
    public RSAKeyInfo() {
        this.bits = 0;
        this.modulus = new byte[0];
        this.exponent = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getBits());
        dest.writeInt(this.getModulus().length);
        dest.writeByteArray(this.getModulus());
        dest.writeInt(this.getExponent().length);
        dest.writeByteArray(this.getExponent());
    }
}
