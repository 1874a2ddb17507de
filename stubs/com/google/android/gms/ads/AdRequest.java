/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no registry serves a version with the API this
 * app calls, and ads are not rebuilt here. Every load fails with no fill, so nothing is ever
 * shown, paid or rewarded. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** A request carries nothing here: every load it is given fails with no fill. */
public class AdRequest {

    /** The error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
