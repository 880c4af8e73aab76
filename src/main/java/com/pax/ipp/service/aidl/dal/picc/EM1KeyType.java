/*
 * Names the two key types for M1 card access, each with a byte code from getM1KeyType. The parcel
 * carries only the constant name, and createFromParcel maps it back through valueOf.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * M1 Card key type
 * 
 */
public enum EM1KeyType implements Parcelable {
    TYPE_A((byte) 0x41), TYPE_B((byte) 0x42);

    private byte m1KeyType;

    EM1KeyType(byte m1KeyType) {
        this.m1KeyType = m1KeyType;
    }

    public byte getM1KeyType() {
        return this.m1KeyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<EM1KeyType> CREATOR = new Creator<EM1KeyType>() {

        @Override
        public EM1KeyType createFromParcel(Parcel source) {
            // An unknown name makes valueOf throw IllegalArgumentException, and a null string
            // makes it throw NullPointerException.
            return EM1KeyType.valueOf(source.readString());
        }

        @Override
        public EM1KeyType[] newArray(int size) {
            return new EM1KeyType[size];
        }
    };
}
