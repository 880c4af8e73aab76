/*
 * Key check modes, parcelled by constant name.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum ECheckMode implements Parcelable {
    KCV_NONE,
    KCV_ENCRYPT_0;

    public static final Creator<ECheckMode> CREATOR = new Creator<ECheckMode>() {

        @Override
        public ECheckMode createFromParcel(Parcel source) {
            // Any string other than KCV_NONE or KCV_ENCRYPT_0 makes valueOf throw
            // IllegalArgumentException, so renaming a constant breaks the other side.
            return ECheckMode.valueOf(source.readString());
        }

        @Override
        public ECheckMode[] newArray(int size) {
            return new ECheckMode[size];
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
