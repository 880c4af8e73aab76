/*
 * Describes an application to the service by its name, app version, API level, API version and a
 * type number, and moves these across Binder as a Parcelable. Apart from plain setters and
 * getters, writeToParcel and the private Parcel constructor are the only link between processes,
 * so they must stay in step.
 */
package com.pax.ipp.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private String applicationName;
    private int apiLevel;
    private int apiVersion;
    private int type;
    private String appVersion;

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }
    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getApplicationName() {
        return applicationName;
    }
    public int getApiLevel() {
        return apiLevel;
    }
    public int getApiVersion() {
        return apiVersion;
    }
    public int getType() {
        return type;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Reads the two strings and then the three ints, the same order writeToParcel writes them; a
     * new field must be added at the same position on both sides.
     */
    private UserInfo(Parcel source) {
        setApplicationName(source.readString());
        setAppVersion(source.readString());
        setApiLevel(source.readInt());
        setApiVersion(source.readInt());
        setType(source.readInt());
    }

    /**
     * Defaults leave no field null and set the level to 1, so a fresh instance can be written to a
     * Parcel without setting anything first.
     */
    public UserInfo()
    {
        applicationName = "";
        appVersion = "";
        apiLevel = 1;
        apiVersion = 0;
        type = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getApplicationName());
        dest.writeString(getAppVersion());
        dest.writeInt(getApiLevel());
        dest.writeInt(getApiVersion());
        dest.writeInt(getType());
    }
}
