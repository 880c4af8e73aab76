/*
 * Carries an error across a Binder call as a checked exception: an index into EExceptions plus
 * debug text and a module string. writeToParcel and the private Parcel constructor move these
 * three fields in the same order, int then two strings. getErrCode and getErrMsg resolve the
 * stored index through EExceptions.values().
 */
package com.pax.ipp.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class Exceptions extends Exception implements Parcelable {
    private String debugInfo;
    private String module;
    private int errIndex;

    public String getDebugInfo() {
        return debugInfo;
    }

    public String getModule() {
        return module;
    }

    public int getErrIndex() {
        return errIndex;
    }

    /**
     * Any errIndex outside 0 to values().length - 1, such as a negative value passed to setParams,
     * makes this and getErrMsg throw ArrayIndexOutOfBoundsException.
     */
    public EExceptions getErrCode() {
        return EExceptions.values()[errIndex];
    }

    public String getErrMsg() {
        return EExceptions.values()[errIndex].getErrMsg();
    }

    public static final Creator<Exceptions> CREATOR = new Creator<Exceptions>() {
        @Override
        public Exceptions createFromParcel(Parcel source) {
            return new Exceptions(source);
        }

        @Override
        public Exceptions[] newArray(int size) {
            return new Exceptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Read order must match writeToParcel exactly, or the fields shift into the wrong slots.
     */
    private Exceptions(Parcel source) {
        this.errIndex = source.readInt();
        this.debugInfo = source.readString();
        this.module = source.readString();
    }

    public Exceptions() {
        init();
    }

    public void init() {
        this.errIndex = 0;
        this.debugInfo = "";
        this.module = "";
    }

    public void setParams(int errIndex, String debugInfo, String module) {
        this.errIndex = errIndex;
        this.debugInfo = debugInfo;
        this.module = module;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errIndex);
        dest.writeString(getDebugInfo());
        dest.writeString(getModule());
    }
}
