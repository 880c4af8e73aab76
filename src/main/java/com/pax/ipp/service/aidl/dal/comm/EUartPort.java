/*
 * Maps serial port names to byte channel numbers and back. valuesOf turns a number into a constant
 * by linear search, while parcelling uses the constant name rather than the number.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public enum EUartPort implements Parcelable {
    COM1(0), COM2(1), WIRELESS(2), PINPAD(3), MODEM(4), WIFI(5),
    FTDIUSB(10), USBDEV(11), USBHOST(12), USBCCID(13);

    public static final Creator<EUartPort> CREATOR = new Creator<EUartPort>() {

        @Override
        public EUartPort createFromParcel(Parcel source) {
            return EUartPort.valueOf(source.readString());
        }

        @Override
        public EUartPort[] newArray(int size) {
            return new EUartPort[size];
        }
    };

    EUartPort(int channel) {
        this.channel = (byte) channel;
    }

    /**
     * Compares only the low byte of the argument, so 266 matches 10 (FTDIUSB); it returns null for
     * any unlisted number such as 6, so callers must check for null.
     */
    public static EUartPort valuesOf(int channel) {
        for (EUartPort up : values()) {
            if (up.getChannel() == (byte) channel) {
                return up;
            }
        }
        return null;
    }

    public byte getChannel() {
        return channel;
    }

    private byte channel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

}
