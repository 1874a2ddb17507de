/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no registry serves a version with the API this
 * app calls, and ads are not rebuilt here. Every load fails with no fill, so nothing is ever
 * shown, paid or rewarded. Only the members the app calls.
 */
package com.google.android.gms.ads;

/**
 * The value of one paid impression. Nothing is paid here, so the stand-in never makes one; only
 * a test's own call does.
 */
public class AdValue {

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
