/*
 * Manages one app-open ad for the whole app. It listens to activity callbacks to track the current
 * activity and to process lifecycle events to decide when to show the ad. fetchAd loads an ad and
 * caches it with its load time, and isAdAvailable treats it as usable for under four hours.
 * showAdIfAvailable puts a full-screen loading dialog over the current activity, then shows the
 * ad. After dismissal it drops the ad and loads the next one. Paid events from each loaded ad go
 * to Library for analytics.
 */
package com.evnonex.aerobicsexercise.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evnonex.aerobicsexercise.R;

import java.util.Date;

public class AppOpenAdImp implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static and public, so it is shared across instances; it is set true only once the ad is on
     * screen and back to false only on dismissal, which keeps a second ad from being stacked on
     * the first.
     */
    public static boolean isShowingAd = false;
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    private static final String LOG_TAG = "AppOpenManager";
    public Dialog loadingDialog;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private AbsWomenApplication myApplication;
    /**
     * Wall-clock milliseconds of the last successful load; 0 until then, which only matters while
     * appOpenAd is also non-null.
     */
    private long loadTime = 0;
    /**
     * Only grows here; the log in onActivityStarted prints the value before it is incremented.
     */
    public int startedActivityCount = 0;
    private Library commonMethods;

    /**
     * Registration comes first so later activity starts update currentActivity. At this point no
     * ad is loaded, so showAdIfAvailable takes its else branch and fetchAd starts the first load.
     */
    public AppOpenAdImp(AbsWomenApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        commonMethods = new Library(currentActivity);
        showAdIfAvailable();
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms < 4 × 3,600,000 = 14,400,000, so true;
     * at exactly 4 hours the strict comparison gives false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Returning early keeps a fresh cached ad from being replaced; a null or expired ad falls
     * through to a new request.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "onAdLoaded");
                        // The ad and its timestamp are stored together, so the four-hour window
                        // counts from this moment.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                // Each paid event is reported twice: once as a per-impression
                                // event with this unit id, and once into the running daily revenue
                                // total.
                                commonMethods.Paid_Ad_Impression(adValue, AD_UNIT_ID);
                                commonMethods.Daily_Ads_Revenue(adValue);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing is stored on failure, so appOpenAd keeps its previous value and
                        // the next showAdIfAvailable call tries to load again.
                        Log.d(LOG_TAG, "onAdFailedToLoad");
                    }
                };
        Log.d(LOG_TAG, "ad request load");
        AdRequest request = getAdRequest();
        // Loading uses the application as context, so a request can start before any activity is
        // running; the ad is requested in portrait orientation.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,(AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT), loadCallback);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onActivityCreated");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both start and resume set currentActivity, so showAdIfAvailable and the loading dialog
        // target the activity in front.
        Log.d(LOG_TAG, "onActivityStarted " + startedActivityCount++);
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.d(LOG_TAG, "onActivityResumed");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d(LOG_TAG, "onActivityStopped");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d(LOG_TAG, "onActivityPaused");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d(LOG_TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(LOG_TAG, "onActivityDestroyed");
        // Clears the field whichever activity was destroyed, so it stays null until the next start
        // or resume.
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to the foreground
     * and AbsWomenApplication.isHomeClicked is set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The flag is reset after one attempt, so one home press leads to at most one show attempt
        // when the app returns to the foreground.
        if (AbsWomenApplication.isHomeClicked) {
            showAdIfAvailable();
            AbsWomenApplication.isHomeClicked = false;
        }
        Log.d(LOG_TAG, "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // When the whole process goes to the background, the loading dialog is closed so it is not
        // still showing on return.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void showAdIfAvailable() {
        Log.d(LOG_TAG, "showAdIfAvailable");
        // An ad already on screen or a missing or expired ad sends control to fetchAd instead.
        if (!isShowingAd && isAdAvailable()) {
            // The dialog opens before show() and covers the activity until the ad callbacks
            // dismiss it.
            showLoadingAdDialog();
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            // The order matters: appOpenAd is cleared before fetchAd, otherwise
                            // isAdAvailable would still see the old ad and fetchAd would return
                            // without loading.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Only the dialog is closed. The ad stays cached and can be tried
                            // again while it is under four hours old.
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show() so that none of the show, dismiss or failure
            // events are missed.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    public void showLoadingAdDialog() {
        Log.d(LOG_TAG, "showLoadingAdDialog");
        // Built on currentActivity, so it needs an activity that has started or resumed.
        loadingDialog = new Dialog(currentActivity, R.style.AppTheme);
        try {
            // A transparent window background lets the loading_ad layout draw over the activity; a
            // failure here is only printed.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.setContentView(R.layout.loading_ad);
        // Sizing the window after setContentView stretches the dialog to fill the screen; back can
        // cancel it.
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }
}
