/*
 * Holds what card detection reports: a card type byte, a serial array, a CID byte and an array of
 * other data, parcelled for Binder transfer. writeToParcel interleaves single bytes with
 * length-prefixed arrays, and the private Parcel constructor reads them in exactly that order.
 * Adding or reordering a field therefore means changing both methods together.
 */
package com.pax.ipp.service.aidl.dal.picc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * The class to save PICC information after detection
 *
 */
public class PiccCardInfo implements Parcelable {
    private byte cardType;
    private byte[] serialInfo;
    private byte CID;
    private byte[] other;

    public byte getCardType() {
        return this.cardType;
    }

    public void setCardType(byte cardType) {
        this.cardType = cardType;
    }

    public byte[] getSerialInfo() {
        return this.serialInfo;
    }

    public void setSerialInfo(byte[] serialInfo) {
        this.serialInfo = serialInfo;
    }

    public byte getCID() {
        return this.CID;
    }

    public void setCID(byte cID) {
        CID = cID;
    }

    public byte[] getOther() {
        return this.other;
    }

    public void setOther(byte[] other) {
        this.other = other;
    }

    public static final Parcelable.Creator<PiccCardInfo> CREATOR = new Creator<PiccCardInfo>() {

        @Override
        public PiccCardInfo createFromParcel(Parcel source) {
            return new PiccCardInfo(source);
        }

        @Override
        public PiccCardInfo[] newArray(int size) {
            return new PiccCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each array is sized from the int written just before it. For example, a 4-byte serial is
     * sent as the card type, 4, the array and then the CID, and reading 4 allocates new byte[4].
     */
    private PiccCardInfo(Parcel source) {
        this.setCardType(source.readByte());

        int len = source.readInt();
        byte[] bytes = new byte[len];
        source.readByteArray(bytes);
        this.setSerialInfo(bytes);

        this.setCID(source.readByte());

        len = source.readInt();
        bytes = new byte[len];
        source.readByteArray(bytes);
        this.setOther(bytes);
    }

    /**
     * Empty arrays keep writeToParcel from dereferencing null. Both arrays must stay non-null when
     * a setter replaces them.
     */
    public PiccCardInfo() {
        this.cardType = 0x00;
        this.serialInfo = new byte[0];
        this.CID = 0x00;
        this.other = new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.getCardType());
        dest.writeInt(this.getSerialInfo().length);
        dest.writeByteArray(this.getSerialInfo());
        dest.writeByte(this.getCID());
        dest.writeInt(this.getOther().length);
        dest.writeByteArray(this.getOther());
    }
}
