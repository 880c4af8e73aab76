/*
 * Lists the detection modes for a contactless card, each paired with a byte code read through
 * getDetectMode. Parcelling writes the constant's name, not its byte, and CREATOR restores it with
 * valueOf.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * PICC detecMode.
 * 
 */
public enum EDetectMode implements Parcelable {
    ISO14443_AB((byte) 0), EMV_AB((byte) 1), ONLY_A((byte) 'A'), ONLY_B((byte)'B'), ONLY_M((byte)'M');

    private byte detectMode;

    EDetectMode(byte detectMode) {
        this.detectMode = detectMode;
    }

    public byte getDetectMode() {
        return this.detectMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<EDetectMode> CREATOR = new Creator<EDetectMode>() {

        @Override
        public EDetectMode createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, so
            // both ends must share the same constant names.
            return EDetectMode.valueOf(source.readString());
        }

        @Override
        public EDetectMode[] newArray(int size) {
            return new EDetectMode[size];
        }
    };
}
