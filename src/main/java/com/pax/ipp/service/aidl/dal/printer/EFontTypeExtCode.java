/*
 * Enumerates font type choices, each paired with a one-byte code, and lets them cross process
 * boundaries as Parcelable values by writing and reading the constant's name.
 */
package com.pax.ipp.service.aidl.dal.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ext Font Type Codes
 */
public enum EFontTypeExtCode implements Parcelable {
    FONT_16_16((byte) 0x00),
    FONT_24_24((byte) 0x01),
    FONT_16_32((byte) 0x02),
    FONT_24_48((byte) 0x03),
    FONT_32_16((byte) 0x04),
    FONT_48_24((byte) 0x05), 
    FONT_32_32((byte) 0x06), 
    FONT_48_48((byte) 0x07);

    /**
     * Byte code returned by the getter. It is not written to the parcel, so the receiver recovers
     * it only through the constant it looks up by name.
     */
    private byte fontTypeExtCode;

    EFontTypeExtCode(byte fontTypeExtCode) {
        this.fontTypeExtCode = fontTypeExtCode;
    }

    public byte getFontTypeExtCode() {
        return fontTypeExtCode;
    }

    public static final Parcelable.Creator<EFontTypeExtCode> CREATOR = new Creator<EFontTypeExtCode>() {

        @Override
        public EFontTypeExtCode createFromParcel(Parcel source) {
            return EFontTypeExtCode.valueOf(source.readString());
        }

        @Override
        public EFontTypeExtCode[] newArray(int size) {
            return new EFontTypeExtCode[size];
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
