/*
 * Two crypt directions that cross a Parcel as their constant names and are read back through
 * valueOf.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum ECryptOperate implements Parcelable {
    DECRYPT,
    ENCRYPT;

    public static final Creator<ECryptOperate> CREATOR = new Creator<ECryptOperate>() {

        @Override
        public ECryptOperate createFromParcel(Parcel source) {
            // A null string makes valueOf throw NullPointerException, and an unknown name throws
            // IllegalArgumentException.
            return ECryptOperate.valueOf(source.readString());
        }

        @Override
        public ECryptOperate[] newArray(int size) {
            return new ECryptOperate[size];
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
