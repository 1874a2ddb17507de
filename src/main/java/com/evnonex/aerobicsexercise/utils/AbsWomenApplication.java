package com.evnonex.aerobicsexercise.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.billinglifecycleevents.BillingClientLifecycle;
import com.evnonex.aerobicsexercise.homeclick.OnHomePressedListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The manifest's Application. It sets up Firebase and the shared preferences before anything that
 * can log an ad event, holds the text-to-speech the workout screen speaks through, creates the
 * app-open ad manager and marks isHomeClicked when the user leaves the app with Home, so the
 * app-open ad is tried on the way back.
 */
public class AbsWomenApplication extends Application implements OnHomePressedListener {

    private static final String TAG = "AbsWomenApplication";
    private static final String EARCON_TICK = "[tick]";

    public static SharedPreferences sharedPref;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static boolean isHomeClicked = false;
    private static AbsWomenApplication instance;

    private TextToSpeech textToSpeech;
    private AppOpenAdImp appOpenAdImp;

    /**
     * The system closes its dialogs with reason "homekey" when Home is pressed and "recentapps"
     * when it is long pressed.
     */
    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                onHomePressed();
            } else if ("recentapps".equals(reason)) {
                onHomeLongPressed();
            }
        }
    };

    public static AbsWomenApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        textToSpeech = new TextToSpeech(this, status -> Log.d(TAG, "TextToSpeech init: " + status));

        registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Registers itself for activity callbacks and process lifecycle events.
        appOpenAdImp = new AppOpenAdImp(this);
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }

    @Override
    public void onHomePressed() {
        isHomeClicked = true;
    }

    @Override
    public void onHomeLongPressed() {
        isHomeClicked = true;
    }

    /**
     * Queued behind whatever is being spoken, so two calls in a row are both heard.
     */
    public void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, text);
    }

    public boolean isSpeaking() {
        return textToSpeech.isSpeaking();
    }

    public void stop() {
        textToSpeech.stop();
    }

    public void addEarcon() {
        textToSpeech.addEarcon(EARCON_TICK, getPackageName(), R.raw.tick);
    }

    public void playEarcon() {
        textToSpeech.playEarcon(EARCON_TICK, TextToSpeech.QUEUE_ADD, null, EARCON_TICK);
    }
}
