/*
 * Lists six credential kinds, each bound to a fixed byte code from 0x00 to 0x05, and makes them
 * Parcelable for Binder calls. Parceling sends the constant's name rather than its code, so the
 * name is the wire format.
 */
package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum ECertType implements Parcelable {

    ID((byte) 0x00),
    OFFICER((byte) 0x01),
    PASSPORT((byte) 0x02),
    ENTRY((byte) 0x03),
    TEMPORARY_ID((byte) 0x04),
    OTHER_CREDENTIAL((byte) 0x05);

    private byte certType;

    ECertType(byte certType) {
        this.certType = certType;
    }

    public byte getCertType() {
        return certType;
    }

    /**
     * Returns the declaration position, which matches getCertType only because the codes follow
     * declaration order; reordering the constants would change this value but not the code.
     */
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

    public static final Parcelable.Creator<ECertType> CREATOR = new Parcelable.Creator<ECertType>() {
        @Override
        public ECertType createFromParcel(Parcel source) {
            return ECertType.valueOf(source.readString());
        }

        @Override
        public ECertType[] newArray(int size) {
            return new ECertType[size];
        }
    };
}
