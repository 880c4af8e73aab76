/*
 * Lists connection states, DISCONNECTED, CONNECTING and CONNECTED, as a Parcelable enum. The
 * constant name is the parcelled form, so reader and writer must agree on names, and valueOf
 * rejects any other string.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public enum EConnectStatus implements Parcelable {
    DISCONNECTED, CONNECTING, CONNECTED;

    public static final Parcelable.Creator<EConnectStatus> CREATOR = new Creator<EConnectStatus>() {

        @Override
        public EConnectStatus createFromParcel(Parcel source) {
            return EConnectStatus.valueOf(source.readString());
        }

        @Override
        public EConnectStatus[] newArray(int size) {
            return new EConnectStatus[size];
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
