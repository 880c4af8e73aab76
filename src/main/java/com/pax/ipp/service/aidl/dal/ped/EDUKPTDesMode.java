/*
 * Four DUKPT DES modes, each pairing ECB or CBC with a direction, parcelled as names such as
 * "CBC_ENCRYPT".
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EDUKPTDesMode implements Parcelable {
    ECB_DECRYPT,
    ECB_ENCRYPT,
    CBC_DECRYPT,
    CBC_ENCRYPT;

    public static final Creator<EDUKPTDesMode> CREATOR = new Creator<EDUKPTDesMode>() {

        @Override
        public EDUKPTDesMode createFromParcel(Parcel source) {
            // valueOf rejects any name outside the four with IllegalArgumentException.
            return EDUKPTDesMode.valueOf(source.readString());
        }

        @Override
        public EDUKPTDesMode[] newArray(int size) {
            return new EDUKPTDesMode[size];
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
