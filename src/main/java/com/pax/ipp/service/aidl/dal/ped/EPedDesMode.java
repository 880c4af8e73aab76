/*
 * DES directions for the PED, parcelled by name; ECryptOperate shares these constant names but is
 * a different type.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EPedDesMode implements Parcelable {
    DECRYPT,
    ENCRYPT;

    public static final Creator<EPedDesMode> CREATOR = new Creator<EPedDesMode>() {

        @Override
        public EPedDesMode createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException on an unknown name.
            return EPedDesMode.valueOf(source.readString());
        }

        @Override
        public EPedDesMode[] newArray(int size) {
            return new EPedDesMode[size];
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
