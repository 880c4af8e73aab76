/*
 * Holds one public key record (identifier, key index, hash and algorithm indicators, modulus,
 * exponent, expiry and checksum) as plain fields and moves it through an Android Parcel.
 * writeToParcel writes each array as an explicit int length followed by the array. The private
 * Parcel constructor reads the same sequence back and uses each length to size the buffer it
 * passes to readByteArray. CREATOR is how Android reaches that constructor, so the write and read
 * sides must keep the same field order.
 */
package com.pax.ipp.service.aidl.emv.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Capk implements Parcelable {
    // registered application identifier
    private byte[] rid;
    // signature key index
    private byte keyID;
    //hash index
    private byte hashInd;
    //sign algrithm indicator
    private byte arithInd;
    //modul
    private byte[] modul;
    //public key exponent
    private byte[] exponent;
    // expiration date
    private byte[] expDate;
    // Capk verify checksum.
    private byte[] checkSum;

    public byte[] getRid() {
        return rid;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getRid and in the next parcel written; the other array setters behave the same way.
     */
    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public byte getKeyID() {
        return keyID;
    }

    public void setKeyID(byte keyID) {
        this.keyID = keyID;
    }

    public byte getHashInd() {
        return hashInd;
    }

    public void setHashInd(byte hashInd) {
        this.hashInd = hashInd;
    }

    public byte getArithInd() {
        return arithInd;
    }

    public void setArithInd(byte arithInd) {
        this.arithInd = arithInd;
    }

    public byte[] getModul() {
        return modul;
    }

    public void setModul(byte[] modul) {
        this.modul = modul;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public byte[] getExpDate() {
        return expDate;
    }

    public void setExpDate(byte[] expDate) {
        this.expDate = expDate;
    }

    public byte[] getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(byte[] checkSum) {
        this.checkSum = checkSum;
    }

    /**
     * Starts every array as empty rather than null, so writeToParcel can read each length on a
     * freshly built instance.
     */
    public Capk() {
        rid = new byte[]{};
        keyID = 0;
        hashInd = 0;
        arithInd = 0;
        modul = new byte[]{};
        exponent = new byte[]{};
        expDate = new byte[]{};
        checkSum = new byte[]{};
    }

    public static final Parcelable.Creator<Capk> CREATOR = new Parcelable.Creator<Capk>() {

        @Override
        public Capk createFromParcel(Parcel source) {
            return new Capk(source);
        }

        @Override
        public Capk[] newArray(int size) {
            return new Capk[size];
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each array appears with two lengths: this writeInt and the one writeByteArray adds
        // itself, so a 5-byte rid takes 4+4+5 bytes. An array set to null throws
        // NullPointerException at .length.
        dest.writeInt(getRid().length);
        dest.writeByteArray(getRid());
        dest.writeByte(getKeyID());
        dest.writeByte(getHashInd());
        dest.writeByte(getArithInd());
        dest.writeInt(getModul().length);
        dest.writeByteArray(getModul());
        dest.writeInt(getExponent().length);
        dest.writeByteArray(getExponent());
        dest.writeInt(getExpDate().length);
        dest.writeByteArray(getExpDate());
        dest.writeInt(getCheckSum().length);
        dest.writeByteArray(getCheckSum());
    }

    private Capk(Parcel source) {
        // Reads fields in exactly the order writeToParcel wrote them. The explicit length sizes
        // the buffer, then readByteArray checks it against its own stored length and throws if
        // they differ.
        int rid_len = source.readInt();
        byte[] tempRid = new byte[rid_len];
        source.readByteArray(tempRid);
        setRid(tempRid);
        setKeyID(source.readByte());
        setHashInd(source.readByte());
        setArithInd(source.readByte());
        int modul_len = source.readInt();
        byte[] tempModul = new byte[modul_len];
        source.readByteArray(tempModul);
        setModul(tempModul);
        int exponent_len = source.readInt();
        byte[] tempExponent = new byte[exponent_len];
        source.readByteArray(tempExponent);
        setExponent(tempExponent);
        int expDate_len = source.readInt();
        byte[] tempExpDate = new byte[expDate_len];
        source.readByteArray(tempExpDate);
        setExpDate(tempExpDate);
        int checkSum_len = source.readInt();
        byte[] tempCheckSum = new byte[checkSum_len];
        source.readByteArray(tempCheckSum);
        setCheckSum(tempCheckSum);
    }

}
