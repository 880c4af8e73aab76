/*
 * Holds a serial port choice and its attribute string, and parcels them as the port's constant
 * name followed by the string; the defaults are COM1 with attributes 9600,8,n,1.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public class UartParam implements Parcelable {
    public EUartPort getPort() {
        return port;
    }

    public void setPort(EUartPort port) {
        this.port = port;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    private EUartPort port;

    private String attr;

    public static final Creator<UartParam> CREATOR = new Creator<UartParam>() {

        @Override
        public UartParam createFromParcel(Parcel source) {
            return new UartParam(source);
        }

        @Override
        public UartParam[] newArray(int size) {
            return new UartParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * EUartPort.valueOf rebuilds the port from its name, so the channel number never crosses the
     * parcel, and an unknown name throws.
     */
    private UartParam(Parcel source) {
        this.setPort(EUartPort.valueOf(source.readString()));
        this.setAttr(source.readString());
    }

    public UartParam() {
        this.port = EUartPort.COM1;
        this.attr = "9600,8,n,1";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Needs a non-null port; a null stored through setPort makes name() throw
        // NullPointerException.
        dest.writeString(this.getPort().name());
        dest.writeString(this.getAttr());
    }

}
