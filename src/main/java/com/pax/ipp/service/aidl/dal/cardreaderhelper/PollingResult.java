/*
 * Carries the result of a card-reader poll across a Parcel: an operation outcome, the reader type,
 * three track strings and a serial-info byte array. The public constructor gives every field a
 * non-null default, and the setters may replace any of them. writeToParcel and the private Parcel
 * constructor must keep one field order: operation name, reader name, track1, track2, track3,
 * array length, array.
 */
package com.pax.ipp.service.aidl.dal.cardreaderhelper;

import android.os.Parcel;
import android.os.Parcelable;

public class PollingResult implements Parcelable {

    private EOperationType operationType;

    private EReaderType readerType;

    private String track1;

    private String track2;

    private String track3;

    private byte[] serialInfo;

    public EOperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(EOperationType operationType) {
        this.operationType = operationType;
    }

    public EReaderType getReaderType() {
        return readerType;
    }

    public void setReaderType(EReaderType readerType) {
        this.readerType = readerType;
    }

    public String getTrack1() {
        return track1;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public byte[] getSerialInfo() {
        return serialInfo;
    }

    public void setSerialInfo(byte[] serialInfo) {
        this.serialInfo = serialInfo;
    }

    public static final Creator<PollingResult> CREATOR = new Creator<PollingResult>() {

        @Override
        public PollingResult createFromParcel(Parcel source) {
            return new PollingResult(source);
        }

        @Override
        public PollingResult[] newArray(int size) {
            return new PollingResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; both enum names go back through
     * valueOf, which throws for a name the enum lacks.
     */
    private PollingResult(Parcel source) {
        this.setOperationType(EOperationType.valueOf(source.readString()));
        this.setReaderType(EReaderType.valueOf(source.readString()));
        this.setTrack1(source.readString());
        this.setTrack2(source.readString());
        this.setTrack3(source.readString());
        // The int written ahead of the array sizes the buffer, because readByteArray fills an
        // array the caller has already allocated, and that array's length must match the stored
        // length; an empty array round-trips as length 0.
        int serialInfoLength = source.readInt();
        byte[] serialInfo = new byte[serialInfoLength];
        source.readByteArray(serialInfo);
        this.setSerialInfo(serialInfo);
    }

    public PollingResult() {
        this.operationType = EOperationType.DEFAULT;
        this.readerType = EReaderType.DEFAULT;
        this.track1 = "";
        this.track2 = "";
        this.track3 = "";
        this.serialInfo = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Needs the operation type, reader type and serial info to be non-null; a null stored
        // through a setter makes these calls throw NullPointerException.
        dest.writeString(this.getOperationType().name());
        dest.writeString(this.getReaderType().name());
        dest.writeString(this.getTrack1());
        dest.writeString(this.getTrack2());
        dest.writeString(this.getTrack3());
        dest.writeInt(this.getSerialInfo().length);
        dest.writeByteArray(this.getSerialInfo());
    }
}
