/*
 * Names the navigation keys BACK, HOME and RECENT and parcels each one as its constant name
 * string.
 */
package com.pax.ipp.service.aidl.dal.sys;

import android.os.Parcel;
import android.os.Parcelable;

public enum ENavigationKey implements Parcelable{
    BACK,
    HOME,
    RECENT
;

    public static final Creator<ENavigationKey> CREATOR = new Creator<ENavigationKey>() {

        @Override
        public ENavigationKey createFromParcel(Parcel source) {
            // Reading fails with IllegalArgumentException if the sender used a name this enum
            // lacks, so the constants must match on both sides.
            return ENavigationKey.valueOf(source.readString());
        }

        @Override
        public ENavigationKey[] newArray(int size) {
            return new ENavigationKey[size];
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
