/*
 * Carries a sign pad response across processes: the device serial bytes and the signature image
 * bytes. writeToParcel sends each array as a length int followed by the array, and the private
 * Parcel constructor reads them back in the same order.
 */
package com.pax.ipp.service.aidl.dal.signpad;

import android.os.Parcel;
import android.os.Parcelable;

public class SignPadResp implements Parcelable {

    /**
     * 设备SN号
     */
    private byte[] num;
    /**
     * 签名图片数据
     */
    private byte[] signBmp;

    /**
     * Starts both arrays empty rather than null, so a freshly built instance can be parcelled
     * right away.
     */
    public SignPadResp(){
        this.num = new byte[0];
        this.signBmp = new byte[0];
    }

    public byte[] getNum() {
        return num;
    }

    public void setNum(byte[] num) {
        this.num = num;
    }

    public byte[] getSignBmp() {
        return signBmp;
    }

    public void setSignBmp(byte[] signBmp) {
        this.signBmp = signBmp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num.length);
        dest.writeByteArray(this.num);
        dest.writeInt((this.signBmp.length));
        dest.writeByteArray(this.signBmp);
    }

    public static final Creator<SignPadResp> CREATOR = new Creator<SignPadResp>() {
        @Override
        public SignPadResp createFromParcel(Parcel in) {
            return new SignPadResp(in);
        }

        @Override
        public SignPadResp[] newArray(int size) {
            return new SignPadResp[size];
        }
    };

    private SignPadResp(Parcel source) {
        // The leading int sizes the buffer, and readByteArray then requires the array's own length
        // prefix to match it.
        byte[] num = new byte[source.readInt()];
        source.readByteArray(num);
        this.setNum(num);

        byte[] signBmp = new byte[source.readInt()];
        source.readByteArray(signBmp);
        this.setSignBmp(signBmp);
    }
}
