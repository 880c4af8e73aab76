/*
 * Pairs Wi-Fi sleep policies with the integer codes 0 to 2 and converts a code back to a constant
 * through valuesOf; a value is parcelled by its name, not its code.
 */
package com.pax.ipp.service.aidl.dal.comm;

import android.os.Parcel;
import android.os.Parcelable;

public enum EWifiSleepPolicy implements Parcelable {
    KEEP_ON_ALWAYS(2), ONLY_PLUGGED_IN(1), NEVER(0);

    public static final Creator<EWifiSleepPolicy> CREATOR = new Creator<EWifiSleepPolicy>() {

        @Override
        public EWifiSleepPolicy createFromParcel(Parcel source) {
            return EWifiSleepPolicy.valueOf(source.readString());
        }

        @Override
        public EWifiSleepPolicy[] newArray(int size) {
            return new EWifiSleepPolicy[size];
        }
    };

    EWifiSleepPolicy(int policy) {
        this.policy = policy;
    }

    /**
     * Compares each stored int with the argument cast to a byte, so 258 finds KEEP_ON_ALWAYS (code
     * 2), while 3 finds nothing and returns null, which callers must handle.
     */
    public static EWifiSleepPolicy valuesOf(int policy) {
        for (EWifiSleepPolicy up : values()) {
            if (up.getPolicy() == (byte) policy) {
                return up;
            }
        }
        return null;
    }

    public int getPolicy() {
        return policy;
    }

    private int policy;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

}
