/*
 * Defines two log-type constants, TRANS (0) and LOAD (1), whose byte codes equal their ordinals,
 * so getLogType and index agree only until a constant is inserted or reordered.
 */
package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum ELogType implements Parcelable {

    TRANS((byte) 0),
    LOAD((byte) 1);

    private byte logType;

    ELogType(byte logType) {
        this.logType = logType;
    }

    public byte getLogType() {
        return logType;
    }

    public byte index() {
        return (byte) ordinal();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written, and describeContents returns 0 because no file descriptor goes
        // into the parcel.
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<ELogType> CREATOR = new Parcelable.Creator<ELogType>() {
        @Override
        public ELogType createFromParcel(Parcel source) {
            return ELogType.valueOf(source.readString());
        }

        @Override
        public ELogType[] newArray(int size) {
            return new ELogType[size];
        }
    };
}
