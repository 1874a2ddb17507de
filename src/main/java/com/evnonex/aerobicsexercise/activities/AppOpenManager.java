/*
 * Loads and shows an app open ad while a loading screen waits, and gives up on the ad if a
 * countdown runs out first. The constructor calls fetchAd, which skips the load when a cached ad
 * less than four hours old exists. Otherwise it starts the load and a CountDownTimer whose length
 * comes from the "loadingad" preference. The load callback and the timer coordinate through the
 * static countdownStart and the instance countDownFinished: an ad that arrives before the timeout
 * is stored and shown at once, and one that arrives after it is dropped and only logged. Failure
 * and timeout both hide the ad_loading_layout view.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evnonex.aerobicsexercise.R;

import java.util.Date;

public  class AppOpenManager {
  private String LOG_TAG = "AppOpenManager";
  private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
   private Activity activity;
  public static boolean countdownStart;
  public CountDownTimer countDownTimer;
  private Activity currentActivity;
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private long loadTime = 0;
  /**
   * Static, so a showing ad blocks showAdIfAvailable on every instance, not only the one that
   * showed it.
   */
  private static boolean isShowingAd = false;
  public boolean countDownFinished = false;
  public static boolean adDismissed;
  private SharedPreferences msharedPreferences;
  private SharedPreferences.Editor editor;



  public AppOpenManager(Activity activity){
    fetchAd(activity);

  }
  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }
  /**
   * With numHours 4 the limit is 14,400,000 ms. While loadTime is still 0 the difference is the
   * whole epoch time, so this returns false.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }


  /** Request an ad. */
  public void fetchAd(Activity activity) {
    Log.e("TAG","fetchAd ");
    msharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
    editor = msharedPreferences.edit();
    // A fresh cached ad returns here before any load or countdown starts.
    if (isAdAvailable()) {
      Log.e("TAG","app open isAdAvailable ");
      return;
    }


    loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {


          @Override
          public void onAdLoaded(@NonNull AppOpenAd ad) {
            Log.e("TAG","open ad onAdLoaded");
            // Makes the running timer cancel itself on its next tick.
            countdownStart = true;
            Log.e("TAG","countDownFinished " +countDownFinished);
            // countDownFinished is true only after onFinish has hidden the loading view. The ad is
            // then discarded without being stored, and the flag is reset for the next fetch.
            if (countDownFinished){
              Log.e("TAG","open ad onAdLoaded countDownFinished if");
              countDownFinished = false;
              Bundle bundle = new Bundle();
              bundle.putString("open_ad", "Open ad loaded lately");
              FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
              mFirebaseAnalytics.logEvent("Open_ad_loaded_after_countdown", bundle);

            } else {
              Log.e("TAG","open ad onAdLoaded countDownFinished else");
              // The ad and its load time must be set before showAdIfAvailable, because
              // isAdAvailable checks both.
              appOpenAd = ad;
              loadTime = (new Date()).getTime();
              showAdIfAvailable(activity);

              Bundle bundle = new Bundle();
              bundle.putString("open_ad", "Open ad shown before countdown");
              FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
              mFirebaseAnalytics.logEvent("Open_ad_shown_before_countdown", bundle);
            }

          }

          @Override
          public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.e("TAG","open ad onAdFailedToLoad");
            Bundle bundle = new Bundle();
            bundle.putString("open_ad", "Open ad failed to load");
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            mFirebaseAnalytics.logEvent("Open_ad_failed", bundle);
            // Stops the countdown on its next tick. The loading view is hidden here instead of in
            // onFinish, which a cancelled timer never reaches.
            countdownStart = true;

            if (activity!=null){
              activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);

            }


          }
        };

    // A flag left set by an earlier fetch would cancel this countdown on its first tick.
    countdownStart = false;
    AppOpenAd.load(
        activity, AD_UNIT_ID, getAdRequest(),
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    // The preference holds a string, so a non-numeric value makes parseInt throw. The default
    // "15000" gives a 15 s wait with a tick each second.
    String loadingTime = msharedPreferences.getString("loadingad", "15000");
    int loadingTimeMili = Integer.parseInt(loadingTime);
    Log.e("TAG", "loadingTime---" + loadingTimeMili);
    countDownTimer = new CountDownTimer(loadingTimeMili, 1000) {
      public void onTick(long millisUntilFinished) {
        Log.e("TAG", "onTick " + countdownStart);
        if (countdownStart) {
          Log.e("TAG", "adloaded inside: tick countdowm " + countdownStart);
          // Cancelling inside onTick prevents onFinish, so the timeout flags are not set once an
          // ad has loaded or failed.
          countDownTimer.cancel();

        }


        Log.e("TAG", "milisec: " + millisUntilFinished + " sec: " + millisUntilFinished / 1000);
      }

      public void onFinish() {
        Log.e("TAG", "OnFinish");
       // Marks the timeout so a later onAdLoaded drops its ad, then hides the loading view and
       // clears both static flags.
       countDownFinished = true;
       activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
       adDismissed = false;
       countdownStart = false;



      }
    }.start();
  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }


  public void showAdIfAvailable(Activity activity) {
    Log.e("TAG","showAdIfAvailable ");
    // If the app open ad is already showing or no ad is available, do not show the ad.
      if (isShowingAd || !isAdAvailable()){
        Log.e("TAG","Can not show ad.fetch");
        activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
        return;
      }


    FullScreenContentCallback fullScreenContentCallback =
        new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            // Set the reference to null so isAdAvailable() returns false.
            Log.e("TAG","open ad onAdDismissedFullScreenContent");
            // Clearing the ad makes the next fetchAd load a new one.
            appOpenAd = null;
            isShowingAd = false;
            adDismissed = true;
            countdownStart = false;


          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.e("TAG","open ad onAdFailedToShowFullScreenContent");
            adDismissed = true;
            if (activity!=null){
              activity.findViewById(R.id.ad_loading_layout).setVisibility(View.GONE);
            }
          }

          @Override
          public void onAdShowedFullScreenContent() {
            Log.e("TAG","open ad onAdShowedFullScreenContent");
            // Set only once the ad is actually on screen, so it blocks a second show until
            // dismissal clears it.
            isShowingAd = true;
          }
        };
    Log.e("TAG","app open Will show ad");
    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
    appOpenAd.show(activity);

  }


}
