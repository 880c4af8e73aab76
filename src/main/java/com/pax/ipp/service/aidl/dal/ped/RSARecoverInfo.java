/*
 * Carries two byte arrays, the recovered data and the key info, across a Binder boundary as a
 * Parcelable. writeToParcel writes each array as an explicit int length followed by the array. The
 * private Parcel constructor reads them back in the same order and sizes each buffer from the
 * length before it. CREATOR is the hook the framework calls to rebuild an instance.
 */
package com.pax.ipp.service.aidl.dal.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class to save RSA Recover data
 * 
 */
public class RSARecoverInfo implements Parcelable {
    private byte[] data;
    private byte[] keyInfo;

    /**
     * 
     * @return data when recover
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Set data
     * 
     * @param data data when recover
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * 
     * @return key info when recover
     */
    public byte[] getKeyInfo() {
        return keyInfo;
    }

    /**
     * Set key info
     * 
     * @param keyInfo key info when recover
     */
    public void setKeyInfo(byte[] keyInfo) {
        this.keyInfo = keyInfo;
    }

    public static final Parcelable.Creator<RSARecoverInfo> CREATOR = new Creator<RSARecoverInfo>() {

        @Override
        public RSARecoverInfo createFromParcel(Parcel source) {
            return new RSARecoverInfo(source);
        }

        @Override
        public RSARecoverInfo[] newArray(int size) {
            return new RSARecoverInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror writeToParcel field by field: a 3-byte data array arrives as int 3 and
     * then the array, so new byte[3] is allocated before readByteArray fills it.
     */
    private RSARecoverInfo(Parcel source) {
        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setData(bytes);

        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setKeyInfo(bytes);
    }

    /**
     * Empty arrays rather than null let writeToParcel read .length without a check.
     */
    public RSARecoverInfo() {
        this.data = new byte[0];
        this.keyInfo = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields must be non-null here, since their lengths are read directly.
        dest.writeInt(this.getData().length);
        dest.writeByteArray(this.getData());
        dest.writeInt(this.getKeyInfo().length);
        dest.writeByteArray(this.getKeyInfo());
    }
}
