/*
 * Lists touch input modes, PEN with code 1 and FINGER with code 2, and parcels a mode as its
 * constant name.
 */
package com.pax.ipp.service.aidl.dal.sys;

import android.os.Parcel;
import android.os.Parcelable;

public enum ETouchMode implements Parcelable {
    PEN(1),
    FINGER(2),;

    /**
     * Int code from getTouchMode. Only the name crosses the parcel, so the receiver gets this
     * value from the constant it looks up; for example, FINGER gives 2.
     */
    private int touchMode;

    ETouchMode(int touchMode) {
        this.touchMode = touchMode;
    }

    public int getTouchMode() {
        return touchMode;
    }

    public static final Creator<ETouchMode> CREATOR = new Creator<ETouchMode>() {

        @Override
        public ETouchMode createFromParcel(Parcel source) {
            return ETouchMode.valueOf(source.readString());
        }

        @Override
        public ETouchMode[] newArray(int size) {
            return new ETouchMode[size];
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
