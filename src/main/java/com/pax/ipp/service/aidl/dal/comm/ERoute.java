/*
 * Lists network routes (WIFI, MOBILE, ETHERNET) and parcels each one as its constant name, which
 * valueOf reads back; renaming a constant changes the string that gets sent.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public enum ERoute implements Parcelable {
    WIFI, MOBILE, ETHERNET;

    public static final Creator<ERoute> CREATOR = new Creator<ERoute>() {

        @Override
        public ERoute createFromParcel(Parcel source) {
            return ERoute.valueOf(source.readString());
        }

        @Override
        public ERoute[] newArray(int size) {
            return new ERoute[size];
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
