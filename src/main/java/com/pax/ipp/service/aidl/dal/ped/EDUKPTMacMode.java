/*
 * Two DUKPT MAC modes, written to a Parcel by name and read back with valueOf.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

public enum EDUKPTMacMode implements Parcelable {
    MODE_00,
    MODE_01;

    public static final Creator<EDUKPTMacMode> CREATOR = new Creator<EDUKPTMacMode>() {

        @Override
        public EDUKPTMacMode createFromParcel(Parcel source) {
            // The string must match MODE_00 or MODE_01 exactly; EPedMacMode has the same names but
            // is a separate type.
            return EDUKPTMacMode.valueOf(source.readString());
        }

        @Override
        public EDUKPTMacMode[] newArray(int size) {
            return new EDUKPTMacMode[size];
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
