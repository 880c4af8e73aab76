/*
 * Holds a terminal ID, merchant ID, country code and currency code, and parcels them as four
 * strings in that fixed order.
 */
package com.pax.ipp.service.aidl.emv.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The terminal's EMV configuration.
 */
public class Config implements Parcelable {
    private String terminalId;
    private String merchantId;
    private String countryCode;
    private String currencyCode;

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order.
     */
    private Config(Parcel source) {
        // Order must match writeToParcel exactly; all four are strings, so a swap would not fail
        // and would instead put the merchant ID into the terminal ID.
        this.setTerminalId(source.readString());
        this.setMerchantId(source.readString());
        this.setCountryCode(source.readString());
        this.setCurrencyCode(source.readString());
    }

    /**
     * Defaults are empty strings, and the codes are kept as text with no length or digit check.
     */
    public Config() {
        this.terminalId = "";
        this.merchantId = "";
        this.countryCode = "";
        this.currencyCode = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getTerminalId());
        dest.writeString(this.getMerchantId());
        dest.writeString(this.getCountryCode());
        dest.writeString(this.getCurrencyCode());
    }
}
