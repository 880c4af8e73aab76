/*
 * Lists scanner positions and parcels each one as its constant name, so both processes must agree
 * on these exact names.
 */
package com.pax.ipp.service.aidl.dal.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public enum EScannerType implements Parcelable {
    FRONT,
    REAR,
    LEFT,
    RIGHT,
    EXTERNAL
;

    public static final Creator<EScannerType> CREATOR = new Creator<EScannerType>() {

        @Override
        public EScannerType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException when the name read has no matching constant
            // here, for example after a rename on one side.
            return EScannerType.valueOf(source.readString());
        }

        @Override
        public EScannerType[] newArray(int size) {
            return new EScannerType[size];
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
