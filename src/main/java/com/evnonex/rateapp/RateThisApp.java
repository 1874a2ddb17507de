package com.evnonex.rateapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * The rate prompt: a dialog that offers the app's store page, "Later" or "No, thanks". Once the
 * user rates or declines, showRateUsDialog returns true and the prompt is not shown again.
 */
public class RateThisApp {

    private static final String PREF_NAME = "rate_this_app";
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";

    private SharedPreferences preferences;

    public RateThisApp(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True once the user has rated or declined, so the caller shows the dialog only while this is
     * false.
     */
    public boolean showRateUsDialog() {
        return preferences.getBoolean(KEY_DONT_SHOW_AGAIN, false);
    }

    public void showRateDialog(final Context context, final String packageName, String appName) {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", (dialog, which) -> {
                    preferences.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", (dialog, which) ->
                        preferences.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply())
                .show();
    }
}
