/*
 * Carries a DUKPT result and its KSN across a Parcel as two length-prefixed byte arrays, with the
 * result first.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A DUKPT result with the KSN it was made under.
 */
public class DUKPTResult implements Parcelable {
    private byte[] result;
    private byte[] ksn;

    public byte[] getResult() {
        return result;
    }

    public void setResult(byte[] result) {
        this.result = result;
    }

    public byte[] getKsn() {
        return ksn;
    }

    public void setKsn(byte[] ksn) {
        this.ksn = ksn;
    }

    public static final Creator<DUKPTResult> CREATOR = new Creator<DUKPTResult>() {
        @Override
        public DUKPTResult createFromParcel(Parcel source) {
            return new DUKPTResult(source);
        }

        @Override
        public DUKPTResult[] newArray(int size) {
            return new DUKPTResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private DUKPTResult(Parcel source) {
        // The int written before each array sizes the buffer that readByteArray fills; an 8-byte
        // result and a 10-byte KSN arrive as 8, bytes, 10, bytes.
        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setResult(bytes);
        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setKsn(bytes);
    }

    /**
     * writeToParcel reads each array's length, so both must be non-null when written; the defaults
     * are empty arrays.
     */
    public DUKPTResult() {
        this.result = new byte[0];
        this.ksn = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getResult().length);
        dest.writeByteArray(this.getResult());
        dest.writeInt(this.getKsn().length);
        dest.writeByteArray(this.getKsn());
    }
}
