/*
 * Shows a rest-day screen with a random rest tip, a native ad and an interstitial, and closes it
 * when the user leaves. onCreate applies the saved language. Unless the "dialog_flag_custom"
 * preference is true, it then starts the native ad and loads the primary interstitial; a failed
 * load asks the superclass to load a backup interstitial instead. Back press, toolbar navigation
 * and clicked() all go through showInterstitialAd. That method shows the primary ad if loaded,
 * otherwise the backup, and finishes the activity in every case.
 */
package com.evnonex.aerobicsexercise.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.admob.AdmobAds;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.Random;
import java.util.Locale;

/**
 * Extending the backup activity gives access to its backup load and show methods and to its
 * onCreate setup.
 */
public class RestDayActivity extends InterstitialBackupActivity {
    private TextView rest_txt;
    private int[] rest_msg;
    /**
     * This field is separate from the superclass's private library. The primary ad's listener uses
     * this one, while the backup ad's listener uses the superclass's.
     */
    private Library library;
    /**
     * Null until the primary ad loads, and null again after that ad is dismissed or fails to show.
     */
    private InterstitialAd interstitial;
    private SharedPreferences launchDataPreferences;


    public RestDayActivity() {


        // Ten tip ids; randomTipIndex picks from this array's length, so adding tips
        // needs no other change.
        this.rest_msg = new int[]{R.string.rest_tip1, R.string.rest_tip2, R.string.rest_tip3, R.string.rest_tip4, R.string.rest_tip5, R.string.
                rest_tip6, R.string.rest_tip7, R.string.rest_tip8, R.string.rest_tip9, R.string.rest_tip10};
    }

    /**
     * Returns a uniform index in [0, rest_msg.length); with ten tips, that is 0 to 9.
     */
    private int randomTipIndex() {
        Random rand = new Random();
        return rand.nextInt(this.rest_msg.length);
    }

    private void setAdMobAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; if the user leaves before it completes, showInterstitialAd
        // falls back to the backup ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitial = interstitialAd;
                Log.e("TAG", "rest day ad loaded");

                interstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        library.Paid_Ad_Impression(adValue,"ca-app-pub-0000000000000000/0000000000");
                        library.Daily_Ads_Revenue(adValue);

                    }
                });

                // Closing the ad only clears the field. The activity was already finished in
                // showInterstitialAd, so nothing navigates here.
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        interstitial = null;
                        Log.e("TAG", "rest day ad dismissed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        interstitial = null;
                        Log.e("TAG", "rest day ad failed to show");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.e("TAG", "rest day ad showed");
                    }
                });


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", "rest day ad failed");
                interstitial = null;
                // The backup is loaded through the overload without an Intent, so closing it
                // starts no other screen.
                loadBackupInterstitialAd("ca-app-pub-0000000000000000/1111111111");

            }
        });


    }

    /**
     * A true flag suppresses every ad. finish() runs on every path, directly after show() is
     * requested, without waiting for dismissal.
     */
    private void showInterstitialAd() {
        if (!launchDataPreferences.getBoolean("dialog_flag_custom", false)) {
            if (interstitial != null) {
                interstitial.show(this);
            } else {

                // The no-argument variant does nothing when no backup ad is loaded and never
                // navigates.
                showBackupInterstitial();

            }
        }
        finish();
    }

    public void clicked(final View v) {
        showInterstitialAd();
    }


    public void displayNativeAd() {
        Log.e("TAG", "rest day ad");
        LinearLayout adHolder = findViewById(R.id.nativeAdContainer_restday);
        AdmobAds admobAds = new AdmobAds(this, adHolder, Constants.ADMOB_AD_UNIT_EXE_IN_DETAIL_AD_ID);
        admobAds.refreshAd();
    }


    @Override
    public void onBackPressed() {
        // Back is routed through the ad logic instead of default handling; the activity closes
        // through the finish() in showInterstitialAd.
        showInterstitialAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first: it creates its own Library, initializes MobileAds and
        // records the top activity.
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView is called below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Falls back to "en" when no language is saved. The configuration is updated before the
        // layout is inflated, so its strings use the chosen locale.
        String lang = prefs.getString("languageToLoad", "en");
        Configuration config = getResources().getConfiguration();
        config.setLocale(new Locale(lang));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        library = new Library(this);
        setContentView(R.layout.rest_day_layout);

        library = new Library(RestDayActivity.this);
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // This is the same flag checked in showInterstitialAd, so when it is true, no ad is loaded
        // or shown at all.
        if (!launchDataPreferences.getBoolean("dialog_flag_custom", false)) {
            displayNativeAd();

            setAdMobAds();

        }
        rest_txt = findViewById(R.id.textView);
        // setText with a resource id resolves the string in the locale applied above.
        rest_txt.setText(rest_msg[randomTipIndex()]);

        Toolbar toolbar = findViewById(R.id.exc_details_layout_mtoolbar_rest);

        TextView toolbarTitle = toolbar.findViewById(R.id.exc_details_layout_toolbar_title_rest);
        toolbarTitle.setText(getResources().getString(R.string.restday));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The home item finishes directly without showing any interstitial, unlike Back and
            // the toolbar navigation listener.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
