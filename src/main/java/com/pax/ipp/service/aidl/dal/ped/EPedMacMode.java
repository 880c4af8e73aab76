/*
 * Three PED MAC modes, written by writeToParcel as name() and rebuilt by CREATOR through valueOf.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EPedMacMode implements Parcelable {
    MODE_00,
    MODE_01,
    MODE_02;

    public static final Creator<EPedMacMode> CREATOR = new Creator<EPedMacMode>() {

        @Override
        public EPedMacMode createFromParcel(Parcel source) {
            // MODE_02 parses only here and not in EDUKPTMacMode, which stops at MODE_01.
            return EPedMacMode.valueOf(source.readString());
        }

        @Override
        public EPedMacMode[] newArray(int size) {
            return new EPedMacMode[size];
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
