/*
 * Lists communication channel kinds (LAN, WIFI, MOBILE, MODEM, BT) as a Parcelable enum; a value
 * travels as its constant name and is rebuilt with valueOf, which throws for any name this enum
 * lacks.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public enum EChannelType implements Parcelable {
    LAN, WIFI, MOBILE, MODEM, BT;

    public static final Creator<EChannelType> CREATOR = new Creator<EChannelType>() {

        @Override
        public EChannelType createFromParcel(Parcel source) {
            return EChannelType.valueOf(source.readString());
        }

        @Override
        public EChannelType[] newArray(int size) {
            return new EChannelType[size];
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
