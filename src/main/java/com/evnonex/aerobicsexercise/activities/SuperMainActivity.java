/*
 * Home screen with two image buttons that open exercise screens, an opt-out ad setup and a
 * one-time overlay for choosing a daily reminder time. When the "dialog_flag_custom" preference is
 * false, onCreate loads an interstitial (falling back to a backup unit on failure) and a native
 * ad, and each return from a child screen with request code AdsResult rebuilds the native ad. Both
 * image clicks and the toolbar back action share one clicksEnabled flag that a Timer re-enables
 * after 2 seconds. Leaving through onBackPressed schedules the default alarm if the user never
 * chose a time, shows whichever interstitial is available, then finishes. Static accessors read or
 * write the hour, minute, click flag, overlay and interstitial of a given instance.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
import com.evnonex.aerobicsexercise.receiver.NotificationReceiver;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class SuperMainActivity extends InterstitialBackupActivity {



    private ImageView img_beg;
    private ImageView img_inapp;
    private Context context;
    /**
     * Shared debounce flag for both image buttons and the toolbar back action; a tap sets it false
     * and a Timer thread sets it true again 2000 ms later, so a second tap inside that window is
     * ignored.
     */
    private boolean clicksEnabled = true;
    public Library library;
    /**
     * Last exercise type picked, also persisted under the "Exc_type" key before the matching
     * screen starts.
     */
    private String save_exc_type;

    private LinearLayout nativeAdContainer;
    public AdmobAds admobAds;
    /**
     * Request code for both child screens; onActivityResult only rebuilds the native ad when the
     * returning code equals this value.
     */
    public int AdsResult = 65;

    /**
     * Set true at the end of onCreate and false in onDestroy, so it reflects whether an instance
     * of this screen is alive.
     */
    public static Boolean isRunning = false;
    private SharedPreferences sharedPreferences;
    public boolean firstTimeNotification;
    public SharedPreferences baseContextPreferences;
    public SharedPreferences defaultPreferences;
    public SharedPreferences.Editor preferencesEditor;
    public TimePicker timePicker;
    /**
     * Reminder time taken from the time picker; also the fallback in onBackPressed when no stored
     * notification time exists.
     */
    private int hour;
    private int minute;
    private Toolbar mtoolbar;
    private CoordinatorLayout notificationlayout;
    private InterstitialAd interstitial;


    private void applyAnimation() {

        // Gives both images a 4 dp static press-down scale with 50 ms push and release, and routes
        // their clicks to handleImageClick; onResume calls this again.
        PushDownAnim.setPushDownAnimTo(img_beg,img_inapp)
                .setScale(PushDownAnim.MODE_STATIC_DP, 4)
                .setDurationPush(50)
                .setDurationRelease(50)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());
    }

    private void displayNativeAd() {

        // The native ad is built only when Library reports a connection, so offline the container
        // keeps whatever it held before.
        if (library.isConnectedToInternet(context)) {
            admobAds = new AdmobAds(context, nativeAdContainer, Constants.ADMOB_AD_UNIT_SINGLE_EXE_COMPLETED_AD_ID);
            admobAds.refreshAd();
        }


    }

    @NonNull
    private View.OnClickListener getClickListener() {
        // One listener for both images; handleImageClick tells them apart by comparing the clicked
        // view with the image fields.
        return v -> handleImageClick(v);
    }

    private void initView() {
        nativeAdContainer =  findViewById(R.id.nativeAdContainertf);
        img_beg =  findViewById(R.id.img_beg);
        img_inapp =  findViewById(R.id.img_inapp);

        mtoolbar = findViewById(R.id.mtoolbar);

    }
    /**
     * Clicks on any other view fall through both branches and do nothing.
     */
    private void handleImageClick(View v) {
        if (v == img_beg) {
            if (!clicksEnabled) {
                return;
            }

            clicksEnabled = false;

            // A new Timer thread is started per accepted click to clear the debounce after 2
            // seconds.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    clicksEnabled = true;
                }
            }, 2000);

            save_exc_type = "beginner";

            // The type is stored before launching so the started screen can read "Exc_type" when
            // it opens.
            library.saveString("Exc_type", save_exc_type, context);
            startActivityForResult(new Intent(context, MainActivity.class), AdsResult);

        } else if (v == img_inapp) {
            if (!clicksEnabled) {
                return;
            }

            clicksEnabled = false;

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    clicksEnabled = true;
                }
            }, 2000);

            save_exc_type = "inapp";
            library.saveString("Exc_type", save_exc_type, context);

            startActivityForResult(new Intent(context, AerobicsCategoriesInApp.class), AdsResult);


        }
    }
    private void setAdMobAds() {
        // On success the loaded ad is kept in interstitial; on failure the field is cleared and
        // the backup loader from the parent class is tried, so showInterstitialAd has a fallback.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitial = interstitialAd;
                Log.e("TAG","super main onAdLoaded");

                // Each paid impression is reported twice through Library: once per impression with
                // the unit id and once into the daily revenue total.
                interstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        library.Paid_Ad_Impression(adValue,"YOUR_INTERSTITIAL_AD_UNIT_ID");
                        library.Daily_Ads_Revenue(adValue);
                    }
                });
                interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                                Log.e("TAG", "super main ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                                Log.e("TAG", "super main ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.e("TAG", "super main ad was shown.");
                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG"," super main ad failed");
                interstitial = null;
                // Only runs after the primary load fails, so at most one of the primary and backup
                // ads is expected to be ready.
                loadBackupInterstitialAd("YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID");
            }
        });
    }

    private void showInterstitialAd() {
        // The primary ad is preferred; the backup path is used when it never loaded or was cleared
        // after being dismissed or failing to show.
        if (interstitial != null) {
            interstitial.show(SuperMainActivity.this);
        } else {
            showBackupInterstitial();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AdsResult) {
            Log.e("TAGONACT", AdsResult + " ");
            // Skipped when preferences are not yet set or ads are turned off through
            // "dialog_flag_custom".
            if (sharedPreferences != null && !sharedPreferences.getBoolean("dialog_flag_custom", false)) {
                // The previous native ad object is destroyed first, so returning several times
                // does not leave earlier ads alive.
                if (admobAds != null) {
                    admobAds.destroyAdObject();
                }
                displayNativeAd();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // If the reminder overlay is open, the back press hides it; the method still goes on to
        // the ad check and finish, so it closes the screen in the same press.
        if (notificationlayout.getVisibility() == View.VISIBLE) {
            notificationlayout.setVisibility(View.GONE);
        } else {
            if (!sharedPreferences.getBoolean("user_selection", false)) {
                // Without a stored time this falls back to the hour and minute read from the
                // picker in onCreate.
                setAlarm(sharedPreferences.getInt("notification_hour", hour), sharedPreferences.getInt("notification_minute", minute), 0);
            }
        }

        // The interstitial is shown before finish, so with the flag false leaving the screen may
        // display an ad.
        if (!sharedPreferences.getBoolean("dialog_flag_custom", false)) {
            showInterstitialAd();
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before any content view is set, which happens after
        // this.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        library = new Library(context);
        setContentView(R.layout.activity_super_main);
        initView();


        // With the flag true no interstitial or native ad is loaded in onCreate, and onBackPressed
        // and onActivityResult also skip ads.
        if (!sharedPreferences.getBoolean("dialog_flag_custom", false)) {

            Log.e("TAG", "cross dialog_flag_custom: " + sharedPreferences.getBoolean("dialog_flag_custom", false));
            setAdMobAds();
            displayNativeAd();

        }

        // Back button on toolbar
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same debounce flag as the image buttons, so a back tap also blocks
                // image taps for 2 seconds.
                if (clicksEnabled) {
                    clicksEnabled = false;
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            clicksEnabled = true;
                        }
                    }, 2000);
                    onBackPressed();
                }
            }
        });
        // mark this activity as running
        SuperMainActivity.isRunning = true;

        applyAnimation();



        Toolbar exc_time_toolbar = findViewById(R.id.ex_time_toolbar);

        notificationlayout = findViewById(R.id.notification_layout);
        timePicker = findViewById(R.id.datePicker1);
        Button setButton = findViewById(R.id.set);

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = defaultPreferences.edit();

        //get the current time by default as the notification time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getHour and getMinute exist from API 23; older devices use the earlier
            // getCurrentHour and getCurrentMinute calls that return Integer.
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }


        //put the default current time in the preferences editor
        preferencesEditor.putInt("notification_hour", hour);
        // These default values are only staged in the editor; they reach storage when the set
        // button calls apply on the same editor.
        preferencesEditor.putInt("notification_minute", minute);


        //this notification layout will be shown only one time when the user open the app for the first time.
        baseContextPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        firstTimeNotification = baseContextPreferences.getBoolean("first_time_notification", false);
        // The flag is written as true before the overlay is shown, so later launches hide it.
        if (!firstTimeNotification) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("first_time_notification", true);
            editor.apply();
            notificationlayout.setVisibility(View.VISIBLE);
        } else {
            notificationlayout.setVisibility(View.GONE);
        }

        //when user select the time and press set button, we called a setAlarm method and pass new notification referencing time
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                }

                // Storing "user_selection" as true stops onBackPressed from scheduling the
                // default-time alarm on later exits.
                preferencesEditor.putBoolean("user_selection", true);
                preferencesEditor.putInt("notification_hour", hour);
                preferencesEditor.putInt("notification_minute", minute);
                preferencesEditor.apply();
                //call the alarm set method and pass the referencing time.
                setAlarm(hour, minute, 0);
                notificationlayout.setVisibility(View.GONE);
            }
        });


    }


    @Override
    public void onResume() {
        // Hides the native ad container when ads are turned off, re-checked on every resume in
        // case the flag changed.
        if (!sharedPreferences.getBoolean("dialog_flag_custom", false)) {
            nativeAdContainer.setVisibility(View.VISIBLE);
        }else {
            nativeAdContainer.setVisibility(View.GONE);
        }
        applyAnimation();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is gone, so it no longer counts as running.
        SuperMainActivity.isRunning = false;
    }
    //schedule a daily repeating alarm via alarmManager that calls NotificationReceiver to send the notification
    public void setAlarm(int hour, int minute, int seconds) {
        // Starts from the current date and time; only hour, minute and second are overwritten, so
        // the current milliseconds remain.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, seconds);
        // A time already past today starts the daily alarm tomorrow, so it does not fire at once.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            // Example: calling at 20:30 with hour 8 and minute 0 gives 08:00:00 today, already
            // past, so the first alarm is set for 08:00 tomorrow.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
        // Fixed request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent each call,
        // so AlarmManager replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            // RTC_WAKEUP uses wall-clock time and wakes the device; INTERVAL_DAY repeats it every
            // 24 hours.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    public static int getHour(SuperMainActivity activity) {
        return activity.hour;
    }

    /**
     * Writes the field on the given instance and returns the same value passed in; the other
     * static setters below follow this pattern.
     */
    public static int setHour(SuperMainActivity activity,int hour) {
       activity.hour = hour;
       return hour;
    }

    public static int getMinute(SuperMainActivity activity) {
        return activity.minute;
    }

    public static int setMinute(SuperMainActivity activity,int minute) {
        activity.minute = minute;
        return minute;
    }

    public static boolean setClicksEnabled(SuperMainActivity activity,boolean enabled){
        activity.clicksEnabled = enabled;
        return enabled;
    }
    public static boolean getClicksEnabled(SuperMainActivity activity){
        return activity.clicksEnabled;
    }

    public static CoordinatorLayout getNotificationLayout(SuperMainActivity activity) {
        return activity.notificationlayout;
    }

    /**
     * Returns null when no primary ad loaded or after it was dismissed or failed to show.
     */
    public static InterstitialAd getInterstitial(SuperMainActivity activity) {
        return activity.interstitial;
    }

    public static InterstitialAd setInterstitial(SuperMainActivity activity, InterstitialAd interstitial) {
        activity.interstitial = interstitial;
        return interstitial;
    }

}
