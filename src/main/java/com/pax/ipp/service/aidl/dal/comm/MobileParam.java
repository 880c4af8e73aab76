/*
 * Holds mobile data connection settings, an APN name with a username and password, and parcels
 * them as three strings in the order APN, username, password; the Parcel constructor reads them
 * back in that same order.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileParam implements Parcelable {
    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String apn;

    private String username;

    private String password;

    public static final Creator<MobileParam> CREATOR = new Creator<MobileParam>() {

        @Override
        public MobileParam createFromParcel(Parcel source) {
            return new MobileParam(source);
        }

        @Override
        public MobileParam[] newArray(int size) {
            return new MobileParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private MobileParam(Parcel source) {
        this.setApn(source.readString());
        this.setUsername(source.readString());
        this.setPassword(source.readString());
    }

    /**
     * The defaults are the APN string shown and empty credentials, so a new instance never holds
     * null; the setters may still store null, which writeString records and readString returns as
     * null.
     */
    public MobileParam() {
        this.apn = "CMNET";
        this.username = "";
        this.password = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getApn());
        dest.writeString(this.getUsername());
        dest.writeString(this.getPassword());
    }

}
