/*
 * Names two channel constants, ICC with code 0 and PICC with code 1, as a Parcelable enum built
 * like the other emv enums: a byte code per constant, index from the ordinal, and parceling by
 * name.
 */
package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum EChannelType implements Parcelable {

    ICC((byte) 0),
    PICC((byte) 1);

    private byte channelType;

    EChannelType(byte channelType) {
        this.channelType = channelType;
    }

    public byte getChannelType() {
        return channelType;
    }

    public byte index() {
        return (byte) ordinal();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }

    public static final Parcelable.Creator<EChannelType> CREATOR = new Parcelable.Creator<EChannelType>() {
        @Override
        public EChannelType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException if the sender used a name this side lacks,
            // and NullPointerException if the string read is null.
            return EChannelType.valueOf(source.readString());
        }

        @Override
        public EChannelType[] newArray(int size) {
            return new EChannelType[size];
        }
    };
}
