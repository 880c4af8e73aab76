/*
 * Names card reader combinations, and each one carries a byte code that is the bitwise OR of the
 * single-reader codes (MAG 1, ICC 2, PICC 4, PICCEXTERNAL 12), so MAG_ICC_PICC is 1|2|4 = 7.
 * Parcelling sends only the constant name, never the code.
 */
package com.pax.ipp.service.aidl.dal.cardreaderhelper;

import android.os.Parcel;
import android.os.Parcelable;

public enum EReaderType implements Parcelable {
    MAG(1), ICC(2), PICC(4), PICCEXTERNAL(12),
    MAG_ICC(3), MAG_PICC(5), MAG_PICCEXTERNAL(13), ICC_PICC(6),
    ICC_PICCEXTERNAL(14), MAG_ICC_PICC(7), MAG_ICC_PICCEXTERNAL(15),
    DEFAULT(0);

    public static final Creator<EReaderType> CREATOR = new Creator<EReaderType>() {

        @Override
        public EReaderType createFromParcel(Parcel source) {
            return EReaderType.valueOf(source.readString());
        }

        @Override
        public EReaderType[] newArray(int size) {
            return new EReaderType[size];
        }
    };

    EReaderType(int readertype) {
        // The largest code, 15, fits in a byte without loss.
        this.readertype = (byte) readertype;
    }

    public byte getEReaderType() {
        return this.readertype;
    }

    private byte readertype;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

}
