/*
 * Names the M1 card value operations, each with a byte code from getM1OperateType. Instances cross
 * Binder as their constant name and are rebuilt with valueOf.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * M1 Card Operate type.
 * 
 */
public enum EM1OperateType implements Parcelable {
    INCREMENT((byte) 0x2B), DECREMENT((byte) 0x2D), BACKUP((byte) 0x3E);

    private byte m1OperateType;

    EM1OperateType(byte m1OperateType) {
        this.m1OperateType = m1OperateType;
    }

    public byte getM1OperateType() {
        return this.m1OperateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because the name is sent and not the byte code, changing a code leaves the parcelled
        // value unchanged, while renaming a constant changes it.
        dest.writeString(name());
    }

    public static final Parcelable.Creator<EM1OperateType> CREATOR = new Creator<EM1OperateType>() {

        @Override
        public EM1OperateType createFromParcel(Parcel source) {
            return EM1OperateType.valueOf(source.readString());
        }

        @Override
        public EM1OperateType[] newArray(int size) {
            return new EM1OperateType[size];
        }
    };
}
