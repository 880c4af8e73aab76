/*
 * PED key types, sent through a Parcel as their constant names.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EPedKeyType implements Parcelable {
    TLK,
    TMK,
    TPK,
    TAK,
    TDK,
    TIK,
    INVALID_KEY_TYPE;

    public static final Creator<EPedKeyType> CREATOR = new Creator<EPedKeyType>() {

        @Override
        public EPedKeyType createFromParcel(Parcel source) {
            // INVALID_KEY_TYPE is an ordinary constant and parses like the rest; only a name
            // outside all seven throws IllegalArgumentException.
            return EPedKeyType.valueOf(source.readString());
        }

        @Override
        public EPedKeyType[] newArray(int size) {
            return new EPedKeyType[size];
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
