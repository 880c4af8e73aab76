/*
 * Lists the modes for removing or halting a contactless card, each with a byte code from
 * getPiccRemoveMode. Parcelling writes name(), and createFromParcel reverses it with valueOf.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * Card removal elements
 * 
 */
public enum EPiccRemoveMode implements Parcelable {
    HALT((byte) 'H'), REMOVE((byte) 'R'), EMV((byte) 'E');

    private byte piccRemoveMode;

    EPiccRemoveMode(byte piccRemoveMode) {
        this.piccRemoveMode = piccRemoveMode;
    }

    public byte getPiccRemoveMode() {
        return this.piccRemoveMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<EPiccRemoveMode> CREATOR = new Creator<EPiccRemoveMode>() {

        @Override
        public EPiccRemoveMode createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for any name other than HALT, REMOVE or EMV,
            // so differing constant sets on the two ends fail here.
            return EPiccRemoveMode.valueOf(source.readString());
        }

        @Override
        public EPiccRemoveMode[] newArray(int size) {
            return new EPiccRemoveMode[size];
        }
    };
}
