/*
 * Holds one AID as bytes and parcels it as its length followed by the bytes.
 */
package com.pax.ipp.service.aidl.emv.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One application the kernel accepts.
 */
public class AidParam implements Parcelable {
    private byte[] aid;

    public byte[] getAid() {
        return aid;
    }

    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public static final Creator<AidParam> CREATOR = new Creator<AidParam>() {
        @Override
        public AidParam createFromParcel(Parcel source) {
            return new AidParam(source);
        }

        @Override
        public AidParam[] newArray(int size) {
            return new AidParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private AidParam(Parcel source) {
        // The length read first sizes the array, so a 7-byte AID arrives as 7 followed by seven
        // bytes.
        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setAid(bytes);
    }

    /**
     * Defaults to an empty array, because writeToParcel reads the length.
     */
    public AidParam() {
        this.aid = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getAid().length);
        dest.writeByteArray(this.getAid());
    }
}
