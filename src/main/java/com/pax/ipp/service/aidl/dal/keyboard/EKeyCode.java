/*
 * Keypad keys that cross a Parcel by constant name: writeToParcel writes name() and CREATOR maps
 * the string back with valueOf. KEY_ENTER therefore travels as "KEY_ENTER", and the order of the
 * constants does not matter.
 */
package com.pax.ipp.service.aidl.dal.keyboard;

import android.os.Parcel;
import android.os.Parcelable;

public enum EKeyCode implements Parcelable {
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9,
    KEY_ENTER,
    KEY_CANCEL,
    KEY_CLEAR;

    public static final Creator<EKeyCode> CREATOR = new Creator<EKeyCode>() {

        @Override
        public EKeyCode createFromParcel(Parcel source) {
            return EKeyCode.valueOf(source.readString());
        }

        @Override
        public EKeyCode[] newArray(int size) {
            return new EKeyCode[size];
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
