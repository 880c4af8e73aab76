/*
 * PED kinds, one internal and three external, carried across a Parcel by name.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EPedType implements Parcelable {
    INTERNAL,
    EXTERNAL_TYPEA,
    EXTERNAL_TYPEB,
    EXTERNAL_TYPEC;

    public static final Creator<EPedType> CREATOR = new Creator<EPedType>() {

        @Override
        public EPedType createFromParcel(Parcel source) {
            // A string such as "EXTERNAL_TYPEB" maps back to its constant, and any other string
            // throws IllegalArgumentException.
            return EPedType.valueOf(source.readString());
        }

        @Override
        public EPedType[] newArray(int size) {
            return new EPedType[size];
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
