/*
 * Distinguishes the INTERNAL and EXTERNAL PICC choices and parcels the choice as the constant's
 * name, which createFromParcel turns back into a constant with valueOf. An unrecognised name
 * throws IllegalArgumentException.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * PICC type
 * 
 */
public enum EPiccType implements Parcelable {
    INTERNAL, EXTERNAL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Creator<EPiccType> CREATOR = new Parcelable.Creator<EPiccType>() {
        @Override
        public EPiccType createFromParcel(Parcel source) {
            return EPiccType.valueOf(source.readString());
        }

        @Override
        public EPiccType[] newArray(int size) {
            return new EPiccType[size];
        }
    };
}
