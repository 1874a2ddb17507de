package com.evnonex.aerobicsexercise.Firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evnonex.aerobicsexercise.utils.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Registered by CrossPromoMainActivity for package installs. When the installed package is the one
 * the last push message promoted (stored under appPackageNameFromFCM), the install is logged to
 * analytics.
 */
public class AppInstalledReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Package broadcasts carry "package:<name>", whose scheme-specific part is the name.
        String installedPackage = intent.getData().getSchemeSpecificPart();
        String promotedPackage = context.getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE)
                .getString("appPackageNameFromFCM", "");
        Log.d("AppInstalledReciever", "installed: " + installedPackage);

        if (installedPackage.equals(promotedPackage)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, installedPackage);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "installed");
            FirebaseAnalytics.getInstance(context).logEvent("Fcm_app_installed", bundle);
        }
    }
}
