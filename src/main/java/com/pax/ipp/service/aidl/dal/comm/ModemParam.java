/*
 * Holds modem dial settings: three telephone numbers, an extension string, twelve integer settings
 * and a blocking-dial flag. The public constructor sets a full default profile, and the getters
 * and setters read and replace single values. The Parcel constructor and writeToParcel move all
 * seventeen values in one fixed order: four strings, twelve ints, then one byte for the flag. A
 * field change must be made at the same position in both methods.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public class ModemParam implements Parcelable {
    public String getTelNo1() {
        return telNo1;
    }

    public void setTelNo1(String telNo1) {
        this.telNo1 = telNo1;
    }

    public String getTelNo2() {
        return telNo2;
    }

    public void setTelNo2(String telNo2) {
        this.telNo2 = telNo2;
    }

    public String getTelNo3() {
        return telNo3;
    }

    public void setTelNo3(String telNo3) {
        this.telNo3 = telNo3;
    }

    public String getExtNum() {
        return extNum;
    }

    public void setExtNum(String extNum) {
        this.extNum = extNum;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDp() {
        return dp;
    }

    public void setDp(int dp) {
        this.dp = dp;
    }

    public int getChdt() {
        return chdt;
    }

    public void setChdt(int chdt) {
        this.chdt = chdt;
    }

    public int getDt1() {
        return dt1;
    }

    public void setDt1(int dt1) {
        this.dt1 = dt1;
    }

    public int getDt2() {
        return dt2;
    }

    public void setDt2(int dt2) {
        this.dt2 = dt2;
    }

    public int getHt() {
        return ht;
    }

    public void setHt(int ht) {
        this.ht = ht;
    }

    public int getWt() {
        return wt;
    }

    public void setWt(int wt) {
        this.wt = wt;
    }

    public int getSsetup() {
        return ssetup;
    }

    public void setSsetup(int ssetup) {
        this.ssetup = ssetup;
    }

    public int getRedialTimes() {
        return redialTimes;
    }

    public void setRedialTimes(int redialTimes) {
        this.redialTimes = redialTimes;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getAsyncMode() {
        return asyncMode;
    }

    public void setAsyncMode(int asyncMode) {
        this.asyncMode = asyncMode;
    }

    public boolean isDialBlocking() {
        return isDialBlocking;
    }

    public void setDialBlocking(boolean isDialBlocking) {
        this.isDialBlocking = isDialBlocking;
    }

    /**
     * Three number slots, each defaulting to a string of eight zeros; they are kept as strings and
     * not checked here.
     */
    private String telNo1;

    private String telNo2;

    private String telNo3;

    private String extNum;

    /**
     * The integer settings below are stored and parcelled as given, and this class checks no
     * ranges.
     */
    private int delayTime;

    private int level;

    private int dp;

    private int chdt;

    private int dt1;

    private int dt2;

    private int ht;

    private int wt;

    private int ssetup;

    private int redialTimes;

    private int timeout;

    private int asyncMode;

    /**
     * Parcelled as a single byte, not with a boolean writer; see the Parcel constructor and
     * writeToParcel for the 1/0 encoding.
     */
    private boolean isDialBlocking;

    public static final Creator<ModemParam> CREATOR = new Creator<ModemParam>() {

        @Override
        public ModemParam createFromParcel(Parcel source) {
            return new ModemParam(source);
        }

        @Override
        public ModemParam[] newArray(int size) {
            return new ModemParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the four strings first, then the twelve ints in declaration order, then the flag,
     * which matches writeToParcel exactly; reading one value out of place would load each later
     * int into the wrong field.
     */
    private ModemParam(Parcel source) {
        this.setTelNo1(source.readString());
        this.setTelNo2(source.readString());
        this.setTelNo3(source.readString());
        this.setExtNum(source.readString());
        this.setDelayTime(source.readInt());
        this.setLevel(source.readInt());
        this.setDp(source.readInt());
        this.setChdt(source.readInt());
        this.setDt1(source.readInt());
        this.setDt2(source.readInt());
        this.setHt(source.readInt());
        this.setWt(source.readInt());
        this.setSsetup(source.readInt());
        this.setRedialTimes(source.readInt());
        this.setTimeout(source.readInt());
        this.setAsyncMode(source.readInt());
        // Only a byte of 1 gives true; 0 or any other byte gives false.
        this.setDialBlocking(source.readByte() == 1 ? true : false);
    }

    /**
     * Every string starts non-null and blocking dial starts true, so an instance parcelled before
     * any setter call round-trips these defaults unchanged.
     */
    public ModemParam() {
        this.telNo1 = "00000000";
        this.telNo2 = "00000000";
        this.telNo3 = "00000000";
        this.extNum = "";
        this.delayTime = 0;
        this.level = 11;
        this.dp = 0;
        this.chdt = 0;
        this.dt1 = 40;
        this.dt2 = 10;
        this.ht = 100;
        this.wt = 10;
        this.ssetup = 4;
        this.redialTimes = 1;
        this.timeout = 7;
        this.asyncMode = 0;
        this.isDialBlocking = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A string set to null is still written; writeString records it and readString on the
        // other side returns null.
        dest.writeString(this.getTelNo1());
        dest.writeString(this.getTelNo2());
        dest.writeString(this.getTelNo3());
        dest.writeString(this.getExtNum());
        dest.writeInt(this.getDelayTime());
        dest.writeInt(this.getLevel());
        dest.writeInt(this.getDp());
        dest.writeInt(this.getChdt());
        dest.writeInt(this.getDt1());
        dest.writeInt(this.getDt2());
        dest.writeInt(this.getHt());
        dest.writeInt(this.getWt());
        dest.writeInt(this.getSsetup());
        dest.writeInt(this.getRedialTimes());
        dest.writeInt(this.getTimeout());
        dest.writeInt(this.getAsyncMode());
        // Writes 1 for true and 0 for false, since the reader decodes the flag with readByte and
        // treats only 1 as true.
        dest.writeByte(this.isDialBlocking() ? (byte) 1 : 0);
    }

}
