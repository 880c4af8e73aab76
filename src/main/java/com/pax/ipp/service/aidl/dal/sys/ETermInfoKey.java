/*
 * Names terminal information items and parcels each one as its constant name, which is rebuilt on
 * reading with valueOf.
 */
package com.pax.ipp.service.aidl.dal.sys;

import android.os.Parcel;
import android.os.Parcelable;

public enum ETermInfoKey implements Parcelable{
    SN,
    MODEL,
    SP_VER,
    AP_VER,
    BIOS_VER,
    MON_VER,
    MAINB_VER,
    PORTB_CFG,
    EXTB_CFG,
    MAGB_CFG,
    RF_TYPE,
    RPC_VER
;

    public static final Creator<ETermInfoKey> CREATOR = new Creator<ETermInfoKey>() {

        @Override
        public ETermInfoKey createFromParcel(Parcel source) {
            // Matching is by name, not ordinal, so constants may be reordered or added without
            // breaking parcels, but renaming one does break them.
            return ETermInfoKey.valueOf(source.readString());
        }

        @Override
        public ETermInfoKey[] newArray(int size) {
            return new ETermInfoKey[size];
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
