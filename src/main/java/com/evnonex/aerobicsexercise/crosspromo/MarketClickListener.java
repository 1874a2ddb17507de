/*
 * Handles a tap on the pushed app's banner: it opens the store page for the activity's
 * appPackageFromFcm through the market: scheme, closes the banner dialog, then logs a
 * select-content analytics event with that package as the item id. Both public fields must be set
 * before the listener is attached.
 */
package com.evnonex.aerobicsexercise.crosspromo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MarketClickListener implements View.OnClickListener {
    public Dialog dialog;
    public CrossPromoMainActivity activity;

    @Override
    public void onClick(View view) {


        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.appPackageFromFcm)));
        dialog.dismiss();

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, activity.appPackageFromFcm);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");

            CrossPromoMainActivity.getFirebaseAnalytics(activity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
