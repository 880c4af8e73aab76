/*
 * Holds the three track strings of a swipe, and writeToParcel and the private Parcel constructor
 * must keep the same field order, or the tracks come back swapped.
 */
package com.pax.ipp.service.aidl.dal.mag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The tracks read from one swipe.
 */
public class TrackData implements Parcelable {
    private String track1;
    private String track2;
    private String track3;

    public String getTrack1() {
        return track1;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public static final Creator<TrackData> CREATOR = new Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel source) {
            return new TrackData(source);
        }

        @Override
        public TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private TrackData(Parcel source) {
        // readString returns null when null was written, so a track set to null survives the round
        // trip as null.
        this.setTrack1(source.readString());
        this.setTrack2(source.readString());
        this.setTrack3(source.readString());
    }

    /**
     * A new TrackData starts with empty strings rather than null, so unset tracks are sent as "".
     */
    public TrackData() {
        this.track1 = "";
        this.track2 = "";
        this.track3 = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getTrack1());
        dest.writeString(this.getTrack2());
        dest.writeString(this.getTrack3());
    }
}
