/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no registry serves a version with the API this
 * app calls, and ads are not rebuilt here. Every load fails with no fill, so nothing is ever
 * shown, paid or rewarded. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** The error a failed load reports; here every load fails with AdRequest.ERROR_CODE_NO_FILL. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
