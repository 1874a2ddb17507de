/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no registry serves a version with the API this
 * app calls, and ads are not rebuilt here. Every load fails with no fill, so nothing is ever
 * shown, paid or rewarded. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
