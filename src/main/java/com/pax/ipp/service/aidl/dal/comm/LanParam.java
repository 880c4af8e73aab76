package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public class LanParam implements Parcelable {
    public boolean isDhcp() {
        return dhcp;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public String getLocalIp() {
        return localIp;
    }

    /**
     * Addresses are stored as given; nothing here checks their format.
     */
    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    private boolean dhcp;

    private String localIp;

    private String subnetMask;

    private String gateway;

    private String dns1;

    private String dns2;

    public static final Creator<LanParam> CREATOR = new Creator<LanParam>() {

        @Override
        public LanParam createFromParcel(Parcel source) {
            return new LanParam(source);
        }

        @Override
        public LanParam[] newArray(int size) {
            return new LanParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private LanParam(Parcel source) {
        // The DHCP flag is parcelled as a one-element boolean array, and readBooleanArray needs an
        // array whose length matches the stored one, so the size must stay 1 on both sides.
        boolean[] booleanArray = new boolean[1];
        source.readBooleanArray(booleanArray);
        this.setDhcp(booleanArray[0]);
        this.setLocalIp(source.readString());
        this.setSubnetMask(source.readString());
        this.setGateway(source.readString());
        this.setDns1(source.readString());
        this.setDns2(source.readString());
    }

    public LanParam() {
        this.dhcp = true;
        this.localIp = "0.0.0.0";
        this.subnetMask = "255.255.0.0";
        this.gateway = "0.0.0.0";
        this.dns1 = "0.0.0.0";
        this.dns2 = "0.0.0.0";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the reader's one-element array and is written before the five address strings.
        boolean[] booleanArray = new boolean[1];
        booleanArray[0] = this.isDhcp();
        dest.writeBooleanArray(booleanArray);
        dest.writeString(this.getLocalIp());
        dest.writeString(this.getSubnetMask());
        dest.writeString(this.getGateway());
        dest.writeString(this.getDns1());
        dest.writeString(this.getDns2());
    }
}
