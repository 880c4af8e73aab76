/*
 * DUKPT PIN block formats, parcelled as their names.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EDUKPTPinMode implements Parcelable {
    ISO9564_0,
    ISO9564_1;

    public static final Creator<EDUKPTPinMode> CREATOR = new Creator<EDUKPTPinMode>() {

        @Override
        public EDUKPTPinMode createFromParcel(Parcel source) {
            // Only ISO9564_0 and ISO9564_1 parse here; EPinBlockMode also has ISO9564_3, which
            // this valueOf rejects with IllegalArgumentException.
            return EDUKPTPinMode.valueOf(source.readString());
        }

        @Override
        public EDUKPTPinMode[] newArray(int size) {
            return new EDUKPTPinMode[size];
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
