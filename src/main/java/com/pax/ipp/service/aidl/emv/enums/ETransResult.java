package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parceled by name, so renaming a constant breaks peers on the old name; the order of constants is
 * not part of the parcel.
 */
public enum ETransResult implements Parcelable {
    OFFLINE_APPROVED,
    OFFLINE_DENIED,
    ONLINE_APPROVED,
    ONLINE_DENIED,
    ABORT_TERMINATED;

    public static final Creator<ETransResult> CREATOR = new Creator<ETransResult>() {

        @Override
        public ETransResult createFromParcel(Parcel source) {
            return ETransResult.valueOf(source.readString());
        }

        @Override
        public ETransResult[] newArray(int size) {
            return new ETransResult[size];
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
