/*
 * Each constant holds a one-byte code from 0x00 to 0x03, but a Parcel carries only the constant's
 * name.
 */
package com.pax.ipp.service.aidl.dal.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ASCII Font Type Codes
 */
public enum EFontTypeAscii implements Parcelable {
    FONT_8_16((byte) 0x00),
    FONT_12_24((byte) 0x01),
    FONT_8_32((byte) 0x02),
    FONT_12_48((byte) 0x03);

    private byte fontTypeAscii;

    EFontTypeAscii(byte fontTypeAscii) {
        this.fontTypeAscii = fontTypeAscii;
    }

    /**
     * The byte never crosses the Parcel: FONT_12_24 is written as "FONT_12_24", and its code 0x01
     * comes from the constant on the reading side.
     */
    public byte getFontTypeAscii() {
        return fontTypeAscii;
    }

    public static final Creator<EFontTypeAscii> CREATOR = new Creator<EFontTypeAscii>() {

        @Override
        public EFontTypeAscii createFromParcel(Parcel source) {
            return EFontTypeAscii.valueOf(source.readString());
        }

        @Override
        public EFontTypeAscii[] newArray(int size) {
            return new EFontTypeAscii[size];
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
