/*
 * ECB and CBC options, sent through a Parcel as the strings "ECB" and "CBC".
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum ECryptOpt implements Parcelable {
    ECB,
    CBC;

    public static final Creator<ECryptOpt> CREATOR = new Creator<ECryptOpt>() {

        @Override
        public ECryptOpt createFromParcel(Parcel source) {
            // Because parsing goes by name and not ordinal, the constants may be reordered but not
            // renamed.
            return ECryptOpt.valueOf(source.readString());
        }

        @Override
        public ECryptOpt[] newArray(int size) {
            return new ECryptOpt[size];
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
