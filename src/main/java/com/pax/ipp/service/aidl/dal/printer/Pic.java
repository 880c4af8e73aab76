/*
 * Wraps one Bitmap and sends it through a Parcel as a nested Parcelable.
 */
package com.pax.ipp.service.aidl.dal.printer;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture to print.
 */
public class Pic implements Parcelable {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static final Creator<Pic> CREATOR = new Creator<Pic>() {
        @Override
        public Pic createFromParcel(Parcel source) {
            return new Pic(source);
        }

        @Override
        public Pic[] newArray(int size) {
            return new Pic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private Pic(Parcel source) {
        // Bitmap's class loader lets readParcelable find Bitmap's creator; a null written by
        // writeParcelable comes back as null.
        this.setBitmap(source.readParcelable(Bitmap.class.getClassLoader()));
    }

    public Pic() {
        // A new Pic starts with a 1 by 1 ARGB_8888 bitmap rather than null.
        this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getBitmap(), flags);
    }
}
