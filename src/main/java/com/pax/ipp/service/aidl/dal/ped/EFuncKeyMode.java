/*
 * Two modes, CLEAR_ALL and CLEAR_LAST, carried across a Parcel as strings.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EFuncKeyMode implements Parcelable {
    CLEAR_ALL,
    CLEAR_LAST;

    public static final Creator<EFuncKeyMode> CREATOR = new Creator<EFuncKeyMode>() {

        @Override
        public EFuncKeyMode createFromParcel(Parcel source) {
            // Only the name is sent, so renaming a constant on one side makes valueOf throw on the
            // other.
            return EFuncKeyMode.valueOf(source.readString());
        }

        @Override
        public EFuncKeyMode[] newArray(int size) {
            return new EFuncKeyMode[size];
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
