/*
 * Holds the result of an APDU exchange as an output buffer, an int output length and two status
 * bytes, parcelled for Binder transfer. Unlike the length-prefixed classes, the buffer is written
 * with no separate count and read back into a fixed 512-byte array, so both ends depend on that
 * size.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * The class to save the Apdu response data
 * 
 */
public class ApduRespInfo implements Parcelable {
    byte[] dataOut;
    int lenOut;
    byte swA;
    byte swB;

    public byte[] getDataOut() {
        return dataOut;
    }

    public void setDataOut(byte[] dataOut) {
        this.dataOut = dataOut;
    }

    public int getLenOut() {
        return lenOut;
    }

    public void setLenOut(int lenOut) {
        this.lenOut = lenOut;
    }

    public byte getSwA() {
        return swA;
    }

    public void setSwA(byte swA) {
        this.swA = swA;
    }

    public byte getSwB() {
        return swB;
    }

    public void setSwB(byte swB) {
        this.swB = swB;
    }

    public static final Parcelable.Creator<ApduRespInfo> CREATOR = new Creator<ApduRespInfo>() {

        @Override
        public ApduRespInfo createFromParcel(Parcel source) {
            return new ApduRespInfo(source);
        }

        @Override
        public ApduRespInfo[] newArray(int size) {
            return new ApduRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readByteArray compares the incoming length with this 512-byte buffer and throws on a
     * mismatch, so dataOut must be exactly 512 bytes when it is written. The int and the two
     * status bytes then follow in writeToParcel's order.
     */
    private ApduRespInfo(Parcel source) {
        byte[] bytes = new byte[512];
        source.readByteArray(bytes);
        this.setDataOut(bytes);
        this.setLenOut(source.readInt());
        this.setSwA(source.readByte());
        this.setSwB(source.readByte());
    }

    public ApduRespInfo() {
        this.dataOut = new byte[512];
        this.lenOut = 0;
        this.swA = 0x00;
        this.swB = 0x00;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.getDataOut());
        dest.writeInt(this.getLenOut());
        dest.writeByte(this.getSwA());
        dest.writeByte(this.getSwB());
    }
}
