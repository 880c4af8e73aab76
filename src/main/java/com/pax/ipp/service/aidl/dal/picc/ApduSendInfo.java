/*
 * Holds an APDU command to send: a command header, an input data buffer, and the lc and le counts,
 * parcelled for Binder transfer. Both arrays travel with no separate count and are read back into
 * fixed buffers of 4 and 512 bytes, so the sender must keep those sizes.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * The class to save the Apdu command
 * 
 */
public class ApduSendInfo implements Parcelable {
    byte[] command;
    byte[] dataIn;
    int lc;
    int le;

    public byte[] getCommand() {
        return command;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }

    public byte[] getDataIn() {
        return dataIn;
    }

    public void setDataIn(byte[] dataIn) {
        this.dataIn = dataIn;
    }

    public int getLc() {
        return lc;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public int getLe() {
        return le;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public static final Parcelable.Creator<ApduSendInfo> CREATOR = new Creator<ApduSendInfo>() {

        @Override
        public ApduSendInfo createFromParcel(Parcel source) {
            return new ApduSendInfo(source);
        }

        @Override
        public ApduSendInfo[] newArray(int size) {
            return new ApduSendInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is command, dataIn, lc, le, matching writeToParcel. readByteArray throws if an
     * incoming array's length differs from the 4-byte or 512-byte buffer allocated for it.
     */
    private ApduSendInfo(Parcel source) {
        byte[] bytes = new byte[4];
        source.readByteArray(bytes);
        this.setCommand(bytes);
        bytes = new byte[512];
        source.readByteArray(bytes);
        this.setDataIn(bytes);
        this.setLc(source.readInt());
        this.setLe(source.readInt());
    }

    /**
     * These defaults already have the sizes the Parcel constructor expects, so a default instance
     * round-trips when its arrays are filled in place.
     */
    public ApduSendInfo() {
        this.command = new byte[4];
        this.dataIn = new byte[512];
        this.lc = 0;
        this.le = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.getCommand());
        dest.writeByteArray(this.getDataIn());
        dest.writeInt(this.getLc());
        dest.writeInt(this.getLe());
    }
}
