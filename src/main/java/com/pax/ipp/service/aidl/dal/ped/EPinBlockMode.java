/*
 * PIN block formats for the PED, parcelled by constant name.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EPinBlockMode implements Parcelable {
    ISO9564_0,
    ISO9564_1,
    ISO9564_3;

    public static final Creator<EPinBlockMode> CREATOR = new Creator<EPinBlockMode>() {

        @Override
        public EPinBlockMode createFromParcel(Parcel source) {
            // Accepts ISO9564_0, ISO9564_1 and ISO9564_3; a name such as ISO9564_2 makes valueOf
            // throw IllegalArgumentException.
            return EPinBlockMode.valueOf(source.readString());
        }

        @Override
        public EPinBlockMode[] newArray(int size) {
            return new EPinBlockMode[size];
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
