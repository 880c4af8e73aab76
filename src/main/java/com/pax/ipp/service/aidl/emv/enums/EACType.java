package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parceled as name(), so renaming a constant breaks peers, while reordering does not.
 */
public enum EACType implements Parcelable {
    AAC,
    TC,
    ARQC;

    public static final Creator<EACType> CREATOR = new Creator<EACType>() {

        @Override
        public EACType createFromParcel(Parcel source) {
            return EACType.valueOf(source.readString());
        }

        @Override
        public EACType[] newArray(int size) {
            return new EACType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
