/*
 * Enumerates operation outcomes (OK, TIMEOUT, CANCEL, PAUSE, DEFAULT) as a Parcelable enum. Each
 * value is sent as its constant name and rebuilt with valueOf, so writer and reader must share the
 * same constant names.
 */
package com.pax.ipp.service.aidl.dal.cardreaderhelper;

import android.os.Parcel;
import android.os.Parcelable;

public enum EOperationType implements Parcelable {
    OK, TIMEOUT, CANCEL, PAUSE, DEFAULT;

    public static final Creator<EOperationType> CREATOR = new Creator<EOperationType>() {

        @Override
        public EOperationType createFromParcel(Parcel source) {
            return EOperationType.valueOf(source.readString());
        }

        @Override
        public EOperationType[] newArray(int size) {
            return new EOperationType[size];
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
