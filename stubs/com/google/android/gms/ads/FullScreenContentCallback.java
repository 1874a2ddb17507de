/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): no registry serves a version with the API this
 * app calls, and ads are not rebuilt here. Every load fails with no fill, so nothing is ever
 * shown, paid or rewarded. Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Empty methods, as the app overrides them; never called here, since no ad is ever shown. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
