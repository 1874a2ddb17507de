/*
 * Loads an AdMob interstitial as a fallback ad and shows it, and can optionally start another
 * activity once the ad closes. Both load overloads store the loaded ad in the shared
 * mInterstitialAd field and attach a paid-event listener that reports revenue through Library.
 * Both also clear the field when the ad is dismissed or fails to show or load. Only the Intent
 * overload starts the given Intent and finishes this activity in those callbacks. onCreate must
 * run before any load completes, since the paid-event listener reads library. onCreate also
 * records the top activity's class name, which showBackupInterstitial(Intent) checks when no ad is
 * ready.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.List;

public class InterstitialBackupActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private Library library;
    private String currentActivityClassName;
    private static final String TAG = "InterstitialBackupActiv";
    /**
     * With a limit of 1, getRunningTasks returns at most the front task, whose top activity
     * onCreate reads.
     */
    private static final int MAX_TASKS = 1;

    /**
     * Finishing after starting removes this activity from the back stack, so Back from the target
     * does not return here.
     */
    private void goToNextActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * The load is asynchronous and returns at once. The Intent is started only after a loaded ad
     * is dismissed or fails to show; a failed load starts nothing here.
     */
    public void loadBackupInterstitialAd(final Intent intent, final String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,adUnitId, adRequest,new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        Log.e("TAG", "backup inter ad loaded");
                        // This replaces any ad held from an earlier load by either overload, so
                        // the last successful load wins.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                // Each paid impression is reported twice, once per ad unit and
                                // once into the daily revenue total, using the Library created in
                                // onCreate.
                                library.Paid_Ad_Impression(adValue,adUnitId);
                                library.Daily_Ads_Revenue(adValue);

                            }
                        });

                        // Callbacks are bound at load time, so whether closing the ad navigates
                        // depends on which load overload produced it, not on which show method is
                        // called.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                // The field was just cleared, so the show methods treat this ad as
                                // spent and will not show it again.
                                Log.e("TAG", "backup inter ad was dismissed.");

                                goToNextActivity(intent);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.e("TAG", "backup inter ad failed to show.");

                                // Navigation also happens on a failed show, so the user still
                                // reaches the target screen.
                                goToNextActivity(intent);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.e("TAG", "backup inter ad was shown.");


                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", "backup inter ad failed to load");
                        // A null field makes both show methods skip showing; the Intent variant
                        // then falls back to its class-name check.
                        mInterstitialAd = null;

                    }
                });

    }

    /**
     * Same load as the Intent overload, but dismissal or a failed show only clears the field and
     * leaves the current screen in place.
     */
    public void loadBackupInterstitialAd(final String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        Log.e("TAG", "backup inter ad loaded");
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                library.Paid_Ad_Impression(adValue,adUnitId);
                                library.Daily_Ads_Revenue(adValue);

                            }
                        });

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.e("TAG", "backup inter ad was dismissed.");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.e("TAG", "backup inter ad failed to show.");


                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.e("TAG", "backup inter ad was shown.");


                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("TAG", "backup inter ad failed to load");
                        mInterstitialAd = null;

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	   // This is created before any load can finish, because the paid-event listeners call into
	   // it.
	   library = new Library(this);
        // Initialization is asynchronous and the listener is empty, so loads are not held back
        // until it completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // On newer Android versions this returns only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(MAX_TASKS);
        // get(0) requires at least one task in the list. The name is read once here, and later
        // navigation does not update it.
        ComponentName topActivity = taskInfo.get(0).topActivity;
        Log.e("TAG", "current activity: "+topActivity.getClassName());
        currentActivityClassName = topActivity.getClassName();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_interstitial_backup, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * This shows an ad only if one is loaded; otherwise it does nothing and starts no other
     * screen.
     */
    public void showBackupInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(InterstitialBackupActivity.this);
        }

    }

    public void showBackupInterstitial(Intent intent) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(InterstitialBackupActivity.this);
        } else {
            // Example: with no ad loaded and a stored name equal to DayActivity's name in any
            // letter case, the Intent is started and this activity finishes. For any other top
            // activity, nothing happens.
            if (currentActivityClassName
                    .equalsIgnoreCase("com.evnonex.aerobicsexercise.activities.DayActivity")) {
                goToNextActivity(intent);
            }
        }
    }




}
