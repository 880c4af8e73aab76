/*
 * Enumerates three variants, INTERNAL (0), SP20 (1) and S200 (2), as a Parcelable enum that
 * travels by name. IDal.getPed takes a different EPedType from the dal.ped package, so the two are
 * not interchangeable.
 */
package com.pax.ipp.service.aidl.emv.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum EPedType implements Parcelable {

    INTERNAL((byte) 0),
    SP20((byte) 1),
    S200((byte) 2);

    private byte pedType;

    EPedType(byte pedType) {
        this.pedType = pedType;
    }

    public byte getPedType() {
        return pedType;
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

    public static final Parcelable.Creator<EPedType> CREATOR = new Parcelable.Creator<EPedType>() {
        @Override
        public EPedType createFromParcel(Parcel source) {
            // The reading side must hold a constant with exactly the name written, since valueOf
            // matches case and spelling.
            return EPedType.valueOf(source.readString());
        }

        @Override
        public EPedType[] newArray(int size) {
            return new EPedType[size];
        }
    };
}
