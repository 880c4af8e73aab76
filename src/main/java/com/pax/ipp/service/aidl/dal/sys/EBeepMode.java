/*
 * Lists sound frequency levels, each paired with a one-byte code from 0x00 to 0x06, and parcels a
 * level by its constant name.
 */
package com.pax.ipp.service.aidl.dal.sys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * sound frequence levels
 */
public enum EBeepMode implements Parcelable {
    FREQUENCE_LEVEL_0((byte) 0x00),
    FREQUENCE_LEVEL_1((byte) 0x01),
    FREQUENCE_LEVEL_2((byte) 0x02),
    FREQUENCE_LEVEL_3((byte) 0x03),
    FREQUENCE_LEVEL_4((byte) 0x04),
    FREQUENCE_LEVEL_5((byte) 0x05),
    FREQUENCE_LEVEL_6((byte) 0x06),;

    /**
     * Byte code exposed by getBeepMode. It is not written to the parcel, so after transfer it
     * comes from the constant found by name; for example, FREQUENCE_LEVEL_3 yields 0x03.
     */
    private byte beepMode;

    EBeepMode(byte beepMode) {
        this.beepMode = beepMode;
    }

    public byte getBeepMode() {
        return beepMode;
    }

    public static final Creator<EBeepMode> CREATOR = new Creator<EBeepMode>() {

        @Override
        public EBeepMode createFromParcel(Parcel source) {
            return EBeepMode.valueOf(source.readString());
        }

        @Override
        public EBeepMode[] newArray(int size) {
            return new EBeepMode[size];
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
