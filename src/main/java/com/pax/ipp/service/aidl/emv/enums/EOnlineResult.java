package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sent by name only; a rename breaks peers still using the old one, and valueOf throws
 * IllegalArgumentException for unknown names.
 */
public enum EOnlineResult implements Parcelable {
    APPROVE,
    DENIAL,
    FAILED;

    public static final Creator<EOnlineResult> CREATOR = new Creator<EOnlineResult>() {

        @Override
        public EOnlineResult createFromParcel(Parcel source) {
            return EOnlineResult.valueOf(source.readString());
        }

        @Override
        public EOnlineResult[] newArray(int size) {
            return new EOnlineResult[size];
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
