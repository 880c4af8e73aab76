/*
 * Holds an amount string and a one-byte transaction type, parcelled as a string and then a byte.
 */
package com.pax.ipp.service.aidl.emv.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The transaction the kernel runs.
 */
public class InputParam implements Parcelable {
    /**
     * The amount stays text and is not parsed or checked here.
     */
    private String amount;
    private byte transType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public byte getTransType() {
        return transType;
    }

    public void setTransType(byte transType) {
        this.transType = transType;
    }

    public static final Creator<InputParam> CREATOR = new Creator<InputParam>() {
        @Override
        public InputParam createFromParcel(Parcel source) {
            return new InputParam(source);
        }

        @Override
        public InputParam[] newArray(int size) {
            return new InputParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private InputParam(Parcel source) {
        this.setAmount(source.readString());
        // readByte must follow readString, as in writeToParcel; reading the byte first would shift
        // the stream.
        this.setTransType(source.readByte());
    }

    /**
     * Defaults to an empty amount and type 0.
     */
    public InputParam() {
        this.amount = "";
        this.transType = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAmount());
        dest.writeByte(this.getTransType());
    }
}
