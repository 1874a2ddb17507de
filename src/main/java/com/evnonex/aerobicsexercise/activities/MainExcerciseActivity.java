/*
 * Runs one day's workout as a chain of countdowns: a ten-second get-ready phase, then a timed
 * exercise, then a rest screen that previews the next exercise, repeating until the list passed in
 * the launching intent is done, when CompletionExcActivity is opened. Each phase is a
 * CountDownTimer whose onFinish starts the next phase, and every timer writes its latest
 * millisUntilFinished into remainingMillis, which the pause and resume buttons use to restart the
 * phase where it stopped. excCounter indexes the current exercise and totalProgress holds the
 * day's completion percentage; both are loaded from DatabaseOperations at start and written back
 * after each exercise, on going back, and at the end. Spoken cues and tick sounds go through the
 * shared application object, and interstitial, native and cross-promotion ads are loaded and shown
 * unless the dialog_flag_custom preference is true.
 */
package com.evnonex.aerobicsexercise.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.android.multistateanimation.MultiStateAnimation;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;
import com.evnonex.aerobicsexercise.admob.AdmobAds;
import com.evnonex.aerobicsexercise.crosspromo.FirstScreenCrossPromoAdapter;
import com.evnonex.aerobicsexercise.crosspromotion.AppsList;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.listners.RecyclerItemClickListener;
import com.evnonex.aerobicsexercise.utils.AbsWomenApplication;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener: every button registered in initViews is routed to the
 * single onClick switch, keyed by view id.
 */
public class MainExcerciseActivity extends InterstitialBackupActivity implements View.OnClickListener {
    /**
     * Cross-promotion entries parsed from JSON in onCreate. openPlayStorePage indexes this list by
     * the tapped grid position, and the adapter is given this same list object, so entries must be
     * removed before the adapter is built.
     */
    private List<AppsList> arrPackageData;

    public FirstScreenCrossPromoAdapter crossPromoAdapter;
    private DatabaseOperations databaseOperations;
    private TextView timerTop, excName, tvProgressMax, tvProgress;
    public LinearLayout progressLayout;
    public Context context;
    public ImageView skipExerciseButton, prevExerciseButton;
    private ImageView pauseMainExcersise, resumeMainExcersise,
            pauseRestTime, resumeRestTime, help, animImageFull,
            playPause;
    /**
     * Elapsed time since startTime, split into minutes and seconds. It is computed only when the
     * exercise pause button is pressed and is passed to the completion screen as extras.
     */
    private long secondsMain,minutesMain;
    /**
     * Full length of the current exercise. It scales progressbar and the segment bar, and it stays
     * the full length on resume even though the timer is then restarted with less time.
     */
    public long exerciseDurationMs;
    /**
     * Written by whichever of the three timers ticked last. Each resume handler passes it back to
     * its own phase, so it only means something for the phase that was running when paused.
     */
    private long remainingMillis;
    private AdmobAds admobAdsObject;
    /**
     * The day's completion percentage, 0 to 100. Each finished exercise adds 100 /
     * workoutList.size() and going back subtracts the same amount.
     */
    public double totalProgress;
    private double progress;
    private CoordinatorLayout restScreen;
    private RelativeLayout main_exc_layout,
            readytogo_layout;
    /**
     * Index of the current exercise, which is also the number of exercises already finished today;
     * it is stored per day so a later launch resumes here.
     */
    private int excCounter;
    private String day;
    private TextView excNameInReadyToGo, excDescInReadyToGo,
            count, countRestTimer;
    public TextView nextExerciseNameView, nextExerciseCyclesView;
    private ProgressBar progressbar,
            timerprogress, restTimerprogress;
    private CountDownTimer exerciseTimer, restTimer, readyToGoTimer;
    private SharedPreferences preferences;
    public ArrayList<WorkoutData> workoutList;
    /**
     * Cycle number reached in the running exercise. Each tick copies it here so a resumed timer
     * continues from it. It is reset to 1 when an exercise ends.
     */
    private int mainExcCounter = 1;
    public boolean exerciseRunning;
    public boolean restRunning;
    public long startTime;
    public AbsWomenApplication app;
    /**
     * Tick position reached in the running exercise. It is saved each tick for resume and reset to
     * 1 when an exercise ends.
     */
    public float cycleTick = 1;
    public ProgressBar exerciseProgressBar;
    /**
     * 25 seconds. startRestTimer compares its argument with this value to tell a fresh rest, which
     * is announced, from a resumed one.
     */
    public long restDurationMs = 25000;
    /**
     * Guards for skipping. Each is set when its skip runs and cleared on the first tick of a newly
     * started timer, so a second tap before the next phase ticks does nothing.
     */
    public boolean exerciseSkipped;
    public boolean restSkipped;
    /**
     * Its parity encodes the ready-to-go state: an even value means the countdown is running and
     * the next floatingPlay press pauses it; an odd value means the next press resumes it.
     */
    private int playPauseToggleCount = 0;
    private boolean pauseClicked = false;
    public InterstitialAd interstitialAdMain,interstitialAdBack;
    private AdmobAds restNativeAds = null;
    public boolean readyToGoPaused = false;
    /**
     * Marked volatile because the 2-second debounce Timer writes it from its own thread while
     * onClick reads it on the main thread.
     */
    private volatile boolean clicksEnabled = true;
    public Library adRevenueTracker;
    public Toolbar toolbarRest;

    /**
     * One-shot guards so that "start" and "let's start" are spoken once, even if more than one
     * tick computes zero seconds.
     */
    public Boolean restStartSpoken = false, readyStartSpoken = false;

    /**
     * Stops all three phases. Only the exercise and rest timers have running flags to clear.
     * Exceptions are printed, not rethrown, so callers such as onPause always continue.
     */
    public void cancelTimers() {
        try {
            if(readyToGoTimer!=null){
                readyToGoTimer.cancel();
            }
            if (exerciseTimer != null) {
                exerciseTimer.cancel();
                exerciseRunning = false;
            }
            if (restTimer != null) {
                restTimer.cancel();
                restRunning = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * restMillis is restDurationMs for a new rest, or remainingMillis when resumed after a pause.
     * The preview reads workoutList.get(excCounter), so excCounter must be below the list size
     * when this is called.
     */
    public void startRestTimer(final long restMillis) {
        // Called after excCounter has already moved on, so this previews the upcoming exercise.
        String nextExerciseName = workoutList.get(excCounter).getExcName().replace("_", " ");
        nextExerciseNameView.setText(nextExerciseName);
        nextExerciseCyclesView.setText("x" + workoutList.get(excCounter).getExcCycles());
        ImageView nextExerciseImage = findViewById(R.id.nextExercisAnimation);
        int[] nextExerciseImageList = workoutList.get(excCounter).getImageIdList();
        MultiStateAnimation.SectionBuilder sectionBuilder =
                new MultiStateAnimation.SectionBuilder("loading_" + excCounter);
        for (int imageResId : nextExerciseImageList) {
            sectionBuilder.addFrame(imageResId);
        }

        MultiStateAnimation multiStateAnimation =
                new MultiStateAnimation.Builder(findViewById(R.id.nextExercisAnimation))
                        .addSection(sectionBuilder
                                .setOneshot(false)
                                .setFrameDuration(1000)) // one change of animation second
                        .build(MainExcerciseActivity.this);
        multiStateAnimation.transitionNow("loading_" + excCounter);
        // The maximum is always the full rest in seconds (25), even for a resumed rest, so the bar
        // keeps the same scale after a pause.
        restTimerprogress.setMax((int) (restDurationMs / 1000));
        // Only a fresh rest is announced; a resume passes a smaller remainingMillis and skips the
        // speech.
        if(restMillis == restDurationMs){
            app.speak("Take rest");
            app.speak("the next exercise is " + nextExerciseName);
        }

        // onFinish runs either when the rest runs out or directly from skipRestTime. It hides the
        // rest screen and starts the exercise now at excCounter.
        restTimer = new CountDownTimer(restMillis, 1000) {

            public void onFinish() {
                restRunning = false;
                restScreen.setVisibility(View.GONE);
                restStartSpoken = false;
                try {
                    long exerciseTimeMs;
                    int cycles;
                    // Same length rule as calculateExTime: with 4 frames and 10 cycles, cycles =
                    // 40 and the exercise gets 1000 * 41 = 41000 ms.
                    if (workoutList.get(excCounter).getImageIdList().length > 2) {
                        cycles = workoutList.get(excCounter).getImageIdList().length * workoutList.get(excCounter).getExcCycles();
                    } else {
                        cycles = workoutList.get(excCounter).getExcCycles();
                    }
                    exerciseTimeMs = ((1000) * (cycles + 1));
                    exerciseDurationMs = exerciseTimeMs;
                    pauseMainExcersise.setVisibility(View.VISIBLE);
                    resumeMainExcersise.setVisibility(View.GONE);
                    // Skips a second exercise timer if one is already running, so two timers never
                    // drive the same counters.
                    if (!exerciseRunning) {
                        mainExcTimer(exerciseTimeMs, mainExcCounter, cycleTick);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressLint({"SetTextI18n", "SuspiciousIndentation"})
            public void onTick(long millisUntilFinished) {
                restSkipped = false;
                restRunning = true;
                // One second is subtracted so the display ends at 0 rather than 1: 4990 ms left
                // gives (4990 - 1000) / 1000 = 3, which speaks "three".
                long seconds = (millisUntilFinished-1000)/1000;
                restTimerprogress.setProgress((int) seconds);
                countRestTimer.setText(seconds + "");
                // Kept so resumeRestTime can restart the rest from this point.
                remainingMillis = millisUntilFinished;
                if (seconds < 4) {
                    if(seconds == 3){
                        app.speak("three ");
                    }
                    if(seconds == 2){
                        app.speak("two ");
                    }
                    if(seconds == 1){
                        app.speak("one ");
                    }
                    if(seconds == 0){
                        if(!restStartSpoken) {
                            app.speak("start");
                            restStartSpoken = true;
                        }
                    }
                }
                else{
                    // Above three seconds each tick plays the earcon, but the tick is left out
                    // while app.isSpeaking() reports speech, so it does not play over the
                    // announcements.
                    if(!app.isSpeaking()) {
                        app.playEarcon();
                    }
                }
            }
        };
        restTimer.start();
    }

    /**
     * Shows a full-screen dialog with the name, description and looping animation (2500 ms per
     * frame) of the exercise at excCounter. The help click stops the exercise timer before calling
     * this, so the workout waits behind the dialog.
     */
    private void excinfo() {
        final Dialog dialog = new Dialog(context, R.style.AppTheme);
        try {
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.activity_excinfodialog);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView excname = dialog.findViewById(R.id.dialogexcName);
        excname.setText(workoutList.get(excCounter).getExcName().replace("_", " "));
        WorkoutData workoutData = workoutList.get(excCounter);
        TextView excdesc = dialog.findViewById(R.id.description_exDetail);
        MultiStateAnimation.SectionBuilder sectionBuilder =
                new MultiStateAnimation.SectionBuilder("loading");
        ImageView exerciseImage = dialog.findViewById(R.id.animation_exDetail);
        // With no WorkoutData the section has no frames and only the name and description fill the
        // dialog.
        if (workoutData != null) {
            int[] excimgslist = workoutData.getImageIdList();
            for (int imageResId : excimgslist) {
                sectionBuilder.addFrame(imageResId);
            }
        }
        MultiStateAnimation multiStateAnimation =
                new MultiStateAnimation.Builder(exerciseImage)
                        .addSection(sectionBuilder.setOneshot(false).setFrameDuration(2500))
                        .build(this);
        multiStateAnimation.transitionNow("loading");
        excdesc.setText(workoutList.get(excCounter).getExcDescResId());
        dialog.show();

    }

    /**
     * Length in ms of the exercise at the given index: one second per cycle plus one extra second.
     * With 4 frames and 3 cycles, 12 cycles give 13000 ms; with 2 frames and 15 cycles, 15 cycles
     * give 16000 ms. The frame count only multiplies the cycles when there are more than 2 frames.
     */
    public long calculateExTime(int excCounter) {
        long exerciseTimeMs;
        int cycles;
        if (workoutList.get(excCounter).getImageIdList().length > 2) {
            cycles = workoutList.get(excCounter).getImageIdList().length * workoutList.get(excCounter).getExcCycles();
            exerciseTimeMs = ((1000) * (cycles + 1));
        } else {
            cycles = workoutList.get(excCounter).getExcCycles();
            exerciseTimeMs = ((1000 * (cycles + 1)));
        }

        return exerciseTimeMs;
    }

    /**
     * Asks whether to leave the workout. isRefresh comes from onBackPressed; the native ad is put
     * in the dialog only when it is true and dialog_flag_custom is false. onBackPressed stops no
     * timer, so the workout keeps counting behind this dialog until Yes is pressed.
     */
    private void exitConfirmDialog(boolean isRefresh) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        try {
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.exit_confirm_addialog_layout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        dialog.findViewById(R.id.btnYes).setOnClickListener(view -> dismissDialogAndExit(dialog, view));
        dialog.findViewById(R.id.btnNo).setOnClickListener(view -> dialog.dismiss());

        LinearLayout container = dialog.findViewById(R.id.layoutContainer_dialog);

        if (!preferences.getBoolean("dialog_flag_custom", false)) {
            if(isRefresh) {
                admobAdsObject.displayAdmobAdOnLoad_Dialog(container);
            }
        }
        dialog.show();
    }

    /**
     * Timers are cancelled first, so no onFinish can fire after the user leaves and open the
     * completion screen. The back interstitial is shown if one is loaded, otherwise the base
     * class's backup. Progress already saved for finished exercises stays in the database.
     */
    private void dismissDialogAndExit(Dialog dialog, View view){
        cancelTimers();
        dialog.dismiss();
        try {
            dialog.dismiss();

            if(!preferences.getBoolean("dialog_flag_custom",false)) {
                if (interstitialAdBack != null) {
                    interstitialAdBack.show(MainExcerciseActivity.this);
                } else {
                    showBackupInterstitial();
                }
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. Any exception, or a missing
     * ConnectivityManager, gives false.
     */
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                for (NetworkInfo anInfo : connectivityManager.getAllNetworkInfo()) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void getScreenHeightWidth() {
        context = this;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Builds one horizontal segment per exercise, each with its list index as view id, so
     * mainExcTimer can find the current segment with findViewById(excCounter). All segments share
     * one LayoutParams with weight 1.0, so 10 exercises give 10 segments of equal width. It must
     * run after excCounter is clamped, since the first excCounter segments are filled.
     */
    private void initProgressBar() {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        for (int i = 0; i < workoutList.size(); i++) {
            exerciseProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            lparams.rightMargin = 2;
            lparams.leftMargin = 2;
            exerciseProgressBar.setPadding(0, 0, 0, -8);
            exerciseProgressBar.setLayoutParams(lparams);
            exerciseProgressBar.setId(i);
            exerciseProgressBar.setScaleY(2.5f);
            exerciseProgressBar.setBackgroundColor(getResources().getColor(R.color.lightestgrey));
            progressLayout.addView(exerciseProgressBar);
        }
        try {
            // Segments of already finished exercises get the same value for max and progress, so
            // each shows as full.
            for (int i = 0; i < excCounter; i++) {
                exerciseProgressBar = progressLayout.findViewById(i);
                Drawable progressDrawable = getResources().getDrawable(R.drawable.launch_progressbar);
                exerciseProgressBar.setProgressDrawable(progressDrawable);
                exerciseProgressBar.setMax(workoutList.get(excCounter).getImageIdList().length * workoutList.get(excCounter).getExcCycles());
                exerciseProgressBar.setProgress(workoutList.get(excCounter).getImageIdList().length * workoutList.get(excCounter).getExcCycles());
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the exercise at excCounter. exerciseTimeMs is the full length or, on resume, what
     * remains. mainExcCounter and cycleTick are the cycle and tick to continue from.
     * initProgressBar must have run already, because the current segment is looked up by id.
     */
    private void mainExcTimer(long exerciseTimeMs, int mainExcCounter, float cycleTick) {
        WorkoutData workoutData = workoutList.get(excCounter);
        MultiStateAnimation.SectionBuilder sectionBuilder =
                new MultiStateAnimation.SectionBuilder("loading" + excCounter);
        restScreen.setVisibility(View.GONE);
        main_exc_layout.setVisibility(View.VISIBLE);
        int[] excimgslist = workoutData.getImageIdList();
        for (int imageResId : excimgslist) {
            sectionBuilder.addFrame(imageResId);
        }
        MultiStateAnimation multiStateAnimation =
                new MultiStateAnimation.Builder(findViewById(R.id.animImageFull))
                        .addSection(sectionBuilder.setOneshot(false).setFrameDuration(1000)) // one change of animation second
                        .build(MainExcerciseActivity.this);
        multiStateAnimation.transitionNow("loading" + excCounter);
        // The bar's maximum equals the cycle count: 41000 ms gives 41 - 1 = 40, one step per tick.
        progressbar.setMax((int) ((exerciseDurationMs / 1000) - 1));
        exerciseProgressBar = progressLayout.findViewById(excCounter);
        Drawable progressDrawable = getResources().getDrawable(R.drawable.launch_progressbar);
        exerciseProgressBar.setProgressDrawable(progressDrawable);
        exerciseProgressBar.setMax(((int) exerciseDurationMs / 1000) - 1);
        app.addEarcon();
        // The anonymous timer copies its start values, so a restart from resume or prevExe starts
        // from the arguments and not from the previous timer's state. lastCycle starts at 0, so
        // the first tick always counts as a cycle change.
        exerciseTimer = new CountDownTimer(exerciseTimeMs, 1000) {
            private float progressTicks = cycleTick;
            private int cycleCount = mainExcCounter;
            private int lastCycle;

            // Also called directly from skipExe after cancel(), so skipping takes exactly this
            // same path.
            public void onFinish() {
                exerciseRunning = false;
                progressbar.setProgress((int) progressTicks++);
                exerciseProgressBar.setProgress(((int) exerciseDurationMs / 1000) - 1);
                // From here excCounter names the next exercise, which the rest preview and the
                // stored counter rely on.
                excCounter++;
                if (excCounter < workoutList.size()) {
                    restScreen.setVisibility(View.VISIBLE);
                    main_exc_layout.setVisibility(View.GONE);
                    progressbar.setMax(workoutList.get(excCounter).getExcCycles());
                    tvProgress.setText(cycleCount++ + "");
                    tvProgressMax.setText(workoutList.get(excCounter).getExcCycles() + "");
                    progressTicks = 1;
                    cycleCount = 1;
                    // Each finished exercise adds an equal share: with 8 exercises, 12.5 each, so
                    // after the third the day stands at 37.5.
                    progress = 100.0 / (float) workoutList.size();
                    totalProgress = totalProgress + progress;
                    if (progress <= 100) {
                        // Percentage and counter are both written after every exercise, so
                        // onCreate can round the stored percentage back to this position on the
                        // next launch.
                        databaseOperations.insertExcDayData(day, (float) totalProgress);
                    }
                    if (excCounter <= workoutList.size()) {
                        databaseOperations.insertExcCounter(day, excCounter);
                    }
                    pauseRestTime.setVisibility(View.VISIBLE);
                    resumeRestTime.setVisibility(View.GONE);
                    // Starts the rest only if none is running, so a skip during an active rest
                    // does not start a second rest timer.
                    if (!restRunning) {
                        startRestTimer(restDurationMs);
                    }
                } else {
                    // Shares that are not exact can leave the sum just short of 100: with 3
                    // exercises, 100.0 / 3 added three times comes to about 100. The 98 threshold
                    // below catches these sums.
                    progress = 100.0 / (float) workoutList.size();
                    totalProgress = totalProgress + progress;
                    // A total of 98 or more is stored as exactly 100. A total past 100, from a
                    // day already complete, leaves the stored value as it is.
                    if ((int) totalProgress <= 100 && totalProgress >= 98){
                        databaseOperations.insertExcDayData(day, 100F);
                    } else if ((int)totalProgress <= 100) {
                        databaseOperations.insertExcDayData(day, (float) totalProgress);
                    }
                    if (excCounter <= workoutList.size()) {
                        databaseOperations.insertExcCounter(day, excCounter);
                    }
                    restScreen.setVisibility(View.GONE);
                    main_exc_layout.setVisibility(View.VISIBLE);
                    // The completion screen gets the day, the exercise count and the timing values
                    // saved by the last pause.
                    Intent completionActivity = new Intent(MainExcerciseActivity.this, CompletionExcActivity.class);
                    completionActivity.putExtra("day", day);
                    completionActivity.putExtra("totalExc", workoutList.size());
                    completionActivity.putExtra("startTime",startTime);
                    completionActivity.putExtra("minutesMain",minutesMain);
                    completionActivity.putExtra("secondsMain",secondsMain);
                    startActivity(completionActivity);
                    // The completion interstitial is shown after the completion activity starts
                    // and before this one finishes, unless dialog_flag_custom is true; without a
                    // loaded ad, the base class's backup is tried.
                    if (!preferences.getBoolean("dialog_flag_custom", false)) {
                        if (interstitialAdMain != null) {
                            interstitialAdMain.show(MainExcerciseActivity.this);
                        } else {
                            showBackupInterstitial();
                        }
                    }
                    finish();
                }
                // Resets the saved resume position, so the next exercise starts counting from
                // cycle 1 and tick 1.
                MainExcerciseActivity.this.cycleTick = 1;
                MainExcerciseActivity.this.mainExcCounter = 1;
            }

            @SuppressLint({"SuspiciousIndentation"})
            public void onTick(long millisUntilFinished) {
                exerciseRunning = true;
                // Clearing exerciseSkipped on the first tick re-enables skipExe for this exercise.
                exerciseSkipped = false;
                try {
                    // With more than 2 frames each cycle lasts one tick per frame, so the shown
                    // cycle advances only when progressTicks is a multiple of the frame count:
                    // with 4 frames, on ticks 4, 8, 12 and so on. Otherwise every tick is one
                    // cycle, capped at excCycles.
                    if (workoutList.get(excCounter).getImageIdList().length > 2) {
                        if (progressTicks == 1) {
                            tvProgress.setText(1 + "");
                        } else if (progressTicks % workoutList.get(excCounter).getImageIdList().length == 0) {
                            tvProgress.setText(cycleCount++ + "");
                        }
                    } else {
                        if (cycleCount <= workoutList.get(excCounter).getExcCycles()) {
                            tvProgress.setText(cycleCount++ + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The main bar gets the current tick before the increment, while the segment bar
                // gets the value after it.
                progressbar.setProgress((int) progressTicks++);
                exerciseProgressBar.setProgress((int) progressTicks);
                timerTop.setText(cycleCount + "");
                try {
                    String exName = workoutList.get(excCounter).getExcName().replace("_", " ");
                    excName.setText(exName);
                    if (exName.equalsIgnoreCase("inverted board")||exName.equalsIgnoreCase("unstable sit ups")) {
                        tvProgressMax.setText("/" + workoutList.get(excCounter).getExcCycles() + "s");
                    } else {
                        tvProgressMax.setText("/" + workoutList.get(excCounter).getExcCycles());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The three values saved here are what resumeMainExcersise passes back to
                // mainExcTimer after a pause.
                remainingMillis = millisUntilFinished;
                MainExcerciseActivity.this.mainExcCounter = cycleCount;
                MainExcerciseActivity.this.cycleTick = progressTicks;
                // tick sound plays on every tick except when a new cycle has just restarted at 1
                if (lastCycle != cycleCount) {
                    lastCycle = cycleCount;
                    if (cycleCount == 1) {
                        return;
                    }
                    workoutList.get(excCounter).getExcCycles();
                }
                app.playEarcon();
            }
        };
        exerciseTimer.start();

    }

    /**
     * time is 10000 for the first countdown from onCreate, or remainingMillis when floatingPlay
     * resumes it; only the first is announced by speech.
     */
    public void readyToGoFun(long time) {
        excDescInReadyToGo.setText(workoutList.get(excCounter).getExcDescResId());
        String exName = workoutList.get(excCounter).getExcName().replace("_", " ");
        excNameInReadyToGo.setText(exName);
        exName = exName.toLowerCase();
        if(time == 10000) {
            app.speak("ready to go ");
            app.speak("the exercise is "+ exName);
        }
        // Ten steps for the ten-second countdown, including when it is resumed with less time
        // left.
        timerprogress.setMax(10);
        readyToGoTimer = new CountDownTimer(time, 1000) {
            // onFinish runs when the countdown ends or directly from the skip button; both start
            // the exercise at excCounter with the saved cycle and tick.
            public void onFinish() {
                Log.i("readyToGoTimer", "onFinish: ");
                readyStartSpoken = false;
                timerprogress.setProgress(0);
                readytogo_layout.setVisibility(View.GONE);
                main_exc_layout.setVisibility(View.VISIBLE);
                long exerciseTimeMs;
                int cycles;
                if (workoutList.get(excCounter).getImageIdList().length > 2) {
                    cycles = workoutList.get(excCounter).getImageIdList().length * workoutList.get(excCounter).getExcCycles();
                } else {
                    cycles = workoutList.get(excCounter).getExcCycles();
                }
                // Same length rule as calculateExTime: 2 frames and 12 cycles give 1000 * 13 =
                // 13000 ms.
                exerciseTimeMs = ((1000) * (cycles + 1));
                exerciseDurationMs = exerciseTimeMs;
                pauseMainExcersise.setVisibility(View.VISIBLE);
                resumeMainExcersise.setVisibility(View.GONE);
                mainExcTimer(exerciseTimeMs, mainExcCounter, cycleTick);
            }

            public void onTick(final long millisUntilFinished) {
                Log.i("readyToGoTimer", "progressbar: " + (int) millisUntilFinished / 1000);
                // 10000 ms left shows 9, so the display runs from 9 down to 0. At 0 "let's start"
                // is spoken once, guarded by readyStartSpoken.
                timerprogress.setProgress((int) (millisUntilFinished - 1000) / 1000);
                long seconds = (millisUntilFinished - 1000) / 1000;
                count.setText(seconds + "");
                remainingMillis = millisUntilFinished;
                if (seconds < 4) {
                    if(seconds == 3){
                        app.speak("three ");
                    }
                    if(seconds == 2){
                        app.speak("two ");
                    }
                    if(seconds == 1){
                        app.speak("one ");
                    }
                    if(seconds == 0){
                        if(!readyStartSpoken) {
                            Log.d("TAG", "onTick: "+millisUntilFinished);
                            app.speak("let's start ");
                            readyStartSpoken = true;
                        }
                    }
                }
                else{
                    if(!app.isSpeaking()) {
                        app.playEarcon();
                    }
                }
            }
        };
        readyToGoTimer.start();
    }

    /**
     * Looks up every view and registers this activity as click listener for the buttons. It must
     * run before the first timer starts, since all timer callbacks write to these views.
     */
    private void initViews() {
        progressbar = findViewById(R.id.progress_one);
        animImageFull = findViewById(R.id.animImageFull);
        tvProgress = findViewById(R.id.tv_progress);
        tvProgressMax = findViewById(R.id.tv_progress_max);
        timerTop = findViewById(R.id.timerTop);
        restScreen = findViewById(R.id.restScreen);
        main_exc_layout = findViewById(R.id.main_exc_layout);
        excName = findViewById(R.id.excName);
        help = findViewById(R.id.help);
        pauseMainExcersise = findViewById(R.id.pauseMainExcersise);
        pauseMainExcersise.setOnClickListener(this);
        help.setOnClickListener(this);
        resumeMainExcersise = findViewById(R.id.resumeMainExcersise);
        resumeMainExcersise.setOnClickListener(this);
        findViewById(R.id.skip).setOnClickListener(this);
        findViewById(R.id.skipRestTime).setOnClickListener(this);
        skipExerciseButton = findViewById(R.id.skipExe);
        skipExerciseButton.setOnClickListener(this);
        prevExerciseButton = findViewById(R.id.prevExe);
        prevExerciseButton.setOnClickListener(this);
        timerprogress = findViewById(R.id.timer);
        count = findViewById(R.id.counting);
        playPause = findViewById(R.id.floatingPlay);
        playPause.setOnClickListener(this);
        excDescInReadyToGo = findViewById(R.id.excDescInReadyToGo);
        excNameInReadyToGo = findViewById(R.id.excNameInReadyToGo);
        pauseRestTime = findViewById(R.id.pauseRestTime);
        pauseRestTime.setOnClickListener(this);
        resumeRestTime = findViewById(R.id.resumeRestTime);
        resumeRestTime.setOnClickListener(this);
        restTimerprogress = findViewById(R.id.rest_timer);
        countRestTimer = findViewById(R.id.rest_counting);
        nextExerciseNameView = findViewById(R.id.nextExerciseName);
        nextExerciseCyclesView = findViewById(R.id.nextExerciseCycles);
        progressLayout = findViewById(R.id.hLayoutprogress);
        readytogo_layout = findViewById(R.id.readytogo_layout);
        progressbar.setMax(10);
    }

    /**
     * Loads the interstitial shown when the workout completes. The field is cleared when the ad is
     * dismissed or fails to show, so later code falls back to showBackupInterstitial instead of
     * showing it again. A failed load asks the base class to load the backup unit instead.
     */
    private void setAdMobAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        interstitialAdMain = interstitialAd;
                        Log.e("TAG", "mainexc onAdLoaded");
                        // Every paid event is reported to adRevenueTracker twice: once as an
                        // impression with this unit id, once into the daily revenue total.
                        interstitialAdMain.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                adRevenueTracker.Paid_Ad_Impression(adValue, "YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID");
                                adRevenueTracker.Daily_Ads_Revenue(adValue);
                            }
                        });

                        interstitialAdMain.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAdMain = null;
                                Log.e("TAG", "mainexe ad was dismissed.");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAdMain = null;
                                Log.e("TAG", "mainexe ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.e("TAG", "mainexe ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", " mainexe ad failed");
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAdMain = null;
                        loadBackupInterstitialAd("YOUR_MAIN_BACKUP_INTERSTITIAL_AD_UNIT_ID");
                    }
                });
    }
    /**
     * Loads the interstitial shown when the user confirms leaving through the exit dialog, with
     * the same clearing and backup handling as the completion ad.
     */
    private void setAdMobAdsBackPress() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"YOUR_BACK_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        interstitialAdBack = interstitialAd;
                        Log.e("TAG", "mainexc back onAdLoaded");
                        interstitialAdBack.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                adRevenueTracker.Paid_Ad_Impression(adValue, "YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
                                adRevenueTracker.Daily_Ads_Revenue(adValue);
                            }
                        });

                        interstitialAdBack.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAdBack = null;
                                Log.e("TAG", "mainexc back ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAdBack = null;
                                Log.e("TAG", "mainexc back ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.e("TAG", "mainexc back ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", " mainexc back ad failed");
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAdBack = null;
                        loadBackupInterstitialAd("YOUR_BACK_BACKUP_INTERSTITIAL_AD_UNIT_ID");
                    }
                });
    }
    /**
     * Refreshes the rest screen's native ad. restNativeAds is created in onCreate before the first
     * call here.
     */
    public void displayNativeAd() {
        restNativeAds.refreshAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help:
                // Opening help stops the exercise and any speech and switches to the resume
                // button, so the user restarts with resumeMainExcersise after closing the dialog.
                if (clicksEnabled) {
                    // clicksEnabled works as a 2-second debounce for help and skip. A Timer
                    // thread sets it back to true.
                    clicksEnabled = false;
                    Timer debounceTimer = new Timer();
                    debounceTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            clicksEnabled = true;
                            debounceTimer.cancel();
                        }
                    }, 2000);
                    if (exerciseTimer != null) {
                        exerciseTimer.cancel();
                        exerciseRunning = false;
                    }
                    if (app != null) {
                        if (app.isSpeaking()) {
                            app.stop();
                        }
                    }
                    resumeMainExcersise.setVisibility(View.VISIBLE);
                    pauseMainExcersise.setVisibility(View.GONE);
                    excinfo();
                    break;
                }
                break;
            // Assumes an exercise timer exists. The elapsed time is measured from startTime, set
            // by onStart or the last resume, and each pause overwrites it: 200 s gives 3 minutes
            // and 20 seconds.
            case R.id.pauseMainExcersise:
                pauseMainExcersise.setVisibility(View.GONE);
                resumeMainExcersise.setVisibility(View.VISIBLE);
                exerciseTimer.cancel();
                pauseClicked = true;
                exerciseRunning = false;
                long diffInSec = (System.currentTimeMillis() - startTime) / 1_000;
                minutesMain = diffInSec / 60;
                secondsMain = diffInSec % 60;
                break;
            case R.id.resumeMainExcersise:
                // Resetting startTime means the next pause measures only the time since this
                // resume.
                startTime = System.currentTimeMillis();
                pauseMainExcersise.setVisibility(View.VISIBLE);
                resumeMainExcersise.setVisibility(View.GONE);
                try {
                    // The tick at remainingMillis was already counted, because progressTicks moved
                    // past it, so one second less is passed and the restarted timer does not
                    // repeat that second.
                    mainExcTimer(remainingMillis - 1000, mainExcCounter, cycleTick);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The timer is cancelled and its onFinish is called directly, so the move to the next
            // exercise happens at once. exerciseSkipped blocks a second run until the next
            // exercise's first tick.
            case R.id.skipExe:
                if (clicksEnabled) {
                    clicksEnabled = false;
                    Timer debounceTimer = new Timer();
                    debounceTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            clicksEnabled = true;
                            debounceTimer.cancel();
                        }
                    }, 2000);
                    try {
                        if (!exerciseSkipped) {
                            exerciseSkipped = true;
                            exerciseProgressBar.setProgress(((int) exerciseDurationMs / 1000) - 1);
                            exerciseTimer.cancel();
                            exerciseTimer.onFinish();
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case R.id.prevExe:
                if (app.isSpeaking()) {
                    app.stop();
                }
                // Going back clears the current segment, steps excCounter back one and takes one
                // exercise's share off the day: with 10 exercises at index 4 and 40 percent, this
                // gives index 3 and 30 percent, which is then stored.
                if (excCounter > 0) {
                    exerciseProgressBar.setProgress(0);
                    exerciseTimer.cancel();
                    excCounter--;
                    progressbar.setMax(workoutList.get(excCounter).getExcCycles());
                    tvProgressMax.setText(String.valueOf(workoutList.get(excCounter).getExcCycles()));
                    exerciseDurationMs = calculateExTime(excCounter);
                    pauseMainExcersise.setVisibility(View.VISIBLE);
                    resumeMainExcersise.setVisibility(View.GONE);
                    totalProgress = totalProgress - (100.0 / (float) workoutList.size());
                    float storedProgress = databaseOperations.getExcDayProgress(day);
                    Log.i("dev", "value of progress" + storedProgress + " " + (100.0 / (float) workoutList.size()));
                    dataBaseProgressUpdate(totalProgress);
                    // The previous exercise restarts from cycle 1 and tick 1 with its full length.
                    mainExcTimer(exerciseDurationMs, 1, 1);
                } else {
                    Toast.makeText(app, "This is first exercise", Toast.LENGTH_SHORT).show();
                }
                break;
            // Pausing rest only cancels the timer; remainingMillis keeps the last rest tick for
            // the resume.
            case R.id.pauseRestTime:
                pauseRestTime.setVisibility(View.GONE);
                resumeRestTime.setVisibility(View.VISIBLE);
                restTimer.cancel();
                restRunning = false;
                break;
            case R.id.resumeRestTime:
                pauseRestTime.setVisibility(View.VISIBLE);
                resumeRestTime.setVisibility(View.GONE);
                // remainingMillis is below restDurationMs here, so the rest is not announced
                // again, but the next-exercise preview is rebuilt.
                startRestTimer(remainingMillis);
                break;
            case R.id.skipRestTime:
                // Runs rest's onFinish directly to start the next exercise at once. restSkipped
                // blocks repeated taps until the next rest ticks, and the native ad is refreshed
                // unless dialog_flag_custom is true.
                if (!restSkipped) {
                    restSkipped = true;
                    restTimer.cancel();
                    restTimer.onFinish();
                    if (!preferences.getBoolean("dialog_flag_custom", false)) {
                        displayNativeAd();
                    }
                    pauseRestTime.setVisibility(View.VISIBLE);
                    resumeRestTime.setVisibility(View.GONE);
                }
                if(app.isSpeaking()) {
                    app.stop();
                }
                break;
            case R.id.floatingPlay:
                // An even count pauses the get-ready countdown and an odd count resumes it: 0
                // pauses and becomes 1, then 1 resumes from remainingMillis and becomes 2.
                if (playPauseToggleCount % 2 == 0) {
                    playPause.setBackgroundResource(R.mipmap.play_main_progress);
                    readyToGoPaused = true;
                    readyToGoTimer.cancel();
                } else {
                    readyToGoPaused = false;
                    playPause.setBackgroundResource(R.mipmap.pause_main_progress);
                    readyToGoFun(remainingMillis);
                }
                playPauseToggleCount++;
                break;
            case R.id.skip:
                // Ends the get-ready countdown at once by running its onFinish, which starts the
                // exercise.
                readyToGoTimer.cancel();
                readyToGoTimer.onFinish();
                if(app.isSpeaking()) {
                    app.stop();
                }
                break;
        }
    }

    /**
     * Writes the given percentage and the current excCounter for this day. prevExe uses it after
     * stepping back.
     */
    public void dataBaseProgressUpdate(double totalProgress) {
        databaseOperations.insertExcDayData(day, (float) totalProgress);
        databaseOperations.insertExcCounter(day, excCounter);
        Log.d("CounterValue",""+excCounter);
    }

    @Override
    public void attachBaseContext(Context ctx) {
        Configuration config = new Configuration(ctx.getResources().getConfiguration());
        config.setLocale(new Locale(PreferenceManager.getDefaultSharedPreferences(ctx).getString("languageToLoad", "en")));
        super.attachBaseContext(ctx.createConfigurationContext(config));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.mainexcercise_layout);
        context = this;

        adRevenueTracker = new Library(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        LinearLayout container = findViewById(R.id.nativeAdContainerrest);
        admobAdsObject = new AdmobAds(context, container, Constants.ADMOB_AD_UNIT_AT_DAY_LIST_ID);
        restNativeAds = new AdmobAds(context, container, Constants.ADMOB_AD_UNIT_AT_DAY_LIST_ID);


        // With dialog_flag_custom true, no interstitials are loaded and no native ad is refreshed.
        if (!preferences.getBoolean("dialog_flag_custom", false)) {
            Log.e("TAG", "cross dialog_flag_custom: " + preferences.getBoolean("dialog_flag_custom", false));
            setAdMobAds();
            setAdMobAdsBackPress();
            displayNativeAd();
        }

        this.databaseOperations = new DatabaseOperations(context);
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The exercise list and the day key come from the launching intent's extras, which must be
        // present.
        workoutList = ((ArrayList<WorkoutData>) getIntent().getExtras().getSerializable("workoutDataList"));
        Bundle bundle = getIntent().getExtras();
        Objects.requireNonNull(bundle);
        day = bundle.getString("day");
        // The stored percentage for this day decides where the workout resumes.
        totalProgress = databaseOperations.getExcDayProgress(day);
        app = AbsWomenApplication.getInstance();
        // Resume point from the stored day percentage, rounded to whole exercises: with 15
        // exercises a stored 60.0 gives 60 * 15 / 100 = 9.
        excCounter = (int) Math.round(totalProgress * workoutList.size() / 100);
        this.initViews();
        if (!preferences.getBoolean("dialog_flag_custom",false)) {
            // When ads are on, the earlier instance is replaced by one for the
            // single-exercise-completed unit; onBackPressed and exitConfirmDialog use this one.
            admobAdsObject = new AdmobAds(this, Constants.ADMOB_AD_UNIT_SINGLE_EXE_COMPLETED_AD_ID);
            admobAdsObject.refreshAd_dialog();
        }

        // If the stored percentage maps past the end, the index is clamped to the last exercise.
        // With 10 exercises, 100 % gives 10, which is out of range, so it becomes 9.
        try {
            WorkoutData workoutData = workoutList.get(excCounter);
        } catch (IndexOutOfBoundsException e) {
            excCounter = workoutList.size() - 1;
            WorkoutData workoutDta = workoutList.get(excCounter);
        }
        // Starts the first phase with the full ten seconds, so the announcement is spoken.
        readyToGoFun(10000);
        initProgressBar();
        NestedScrollView nestedScrollView = findViewById(R.id.scrollViewRest);
        nestedScrollView.smoothScrollTo(0, 0);
        // Brings the rest screen's scroll view to its top, so the preview is shown first when rest
        // begins.
        nestedScrollView.getParent().requestChildFocus(nestedScrollView, nestedScrollView);
        getScreenHeightWidth();

        RecyclerView recyclerViewCrossPromotion;

        recyclerViewCrossPromotion = findViewById(R.id.recycler_view_crosspromtion);
        toolbarRest = findViewById(R.id.toolbarrest);

        // The cross-promotion list is read from the "user" preferences as JSON. When it is empty,
        // the rest toolbar and grid stay hidden and no adapter is set.
        SharedPreferences prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("json_string", "");
        if (json.isEmpty()) {
            Log.e("TAG", "json empty");
            toolbarRest.setVisibility(View.GONE);
            recyclerViewCrossPromotion.setVisibility(View.GONE);
        } else {
            Log.e("TAG", "json not empty");
            Type type = new TypeToken<List<AppsList>>() {
            }.getType();
            toolbarRest.setVisibility(View.VISIBLE);
            recyclerViewCrossPromotion.setVisibility(View.VISIBLE);
            arrPackageData = gson.fromJson(json, type);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);

            // This app's own package is filtered out before the adapter gets the list, so the grid
            // positions match arrPackageData.
            removeExistingAppsListPkgName(arrPackageData);

            // Initialize App Adapter
            crossPromoAdapter = new FirstScreenCrossPromoAdapter(this, arrPackageData);
            recyclerViewCrossPromotion.setAdapter(crossPromoAdapter);
            recyclerViewCrossPromotion.setLayoutManager(gridLayoutManager);

        }

        recyclerViewCrossPromotion.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            openPlayStorePage(view, position);
        }));
    }

    /**
     * pos is the grid position from the touch listener. It builds the store details URL for that
     * entry's package, and actionView opens it only when a network is connected.
     */
    private void openPlayStorePage(View v, int pos) {
        AppsList data = arrPackageData.get(pos);
        actionView("https://play.google.com/store/apps/details?id=" + data.getAppPackage());
    }

    /**
     * Removes entries whose package equals this app's package name, compared ignoring case.
     */
    private void removeExistingAppsListPkgName(List<AppsList> arrList) {

        for (int i = 0; i < arrList.size(); i++) {
            AppsList entry = arrList.get(i);
            if (entry.getAppPackage().equalsIgnoreCase(context.getPackageName())) {
                arrList.remove(i);
            }
        }
    }

    /**
     * Cancels the three timers so that no callback runs on views after destruction, and drops the
     * held references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (admobAdsObject != null) {
            admobAdsObject = null;
        }
        if (workoutList != null) {
            workoutList = null;
        }
        if (databaseOperations != null) {
            databaseOperations = null;
        }
        if (app != null) {
            app = null;
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
        if (readyToGoTimer != null) {
            readyToGoTimer.cancel();
            readyToGoTimer = null;
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        if (context != null) {
            context = null;
        }
        if (interstitialAdMain != null) {
            interstitialAdMain = null;
        }
        if (interstitialAdBack != null) {
            interstitialAdBack = null;
        }
    }

    @Override
    public void onBackPressed() {
        pauseClicked = false;
        boolean isRefresh;
        if (admobAdsObject != null) {
            isRefresh = admobAdsObject.refreshAd_dialog();
        } else {
            isRefresh = false;
        }
        Log.d("MainCheck",""+isRefresh);
        // Load Native AD
        exitConfirmDialog(isRefresh);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTimers();
        // Keeps the parity of the ready-to-go toggle correct after a system pause. From 0
        // (running) this drops to -1, and in Java -1 % 2 is -1, not 0, so the next press of
        // floatingPlay resumes instead of pausing again. The countdown then counts as paused, so
        // a second pause leaves the count as it is.
        if (!readyToGoPaused) {
            playPauseToggleCount--;
            readyToGoPaused = true;
        }
        playPause.setBackgroundResource(R.mipmap.play_main_progress);
        resumeMainExcersise.setVisibility(View.VISIBLE);
        pauseMainExcersise.setVisibility(View.GONE);
        resumeRestTime.setVisibility(View.VISIBLE);
        pauseRestTime.setVisibility(View.GONE);
        if(app.isSpeaking()) {
            app.stop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        pauseMainExcersise.setVisibility(View.GONE);
        resumeMainExcersise.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        super.onStart();
    }
    /**
     * Opens the URL with ACTION_VIEW when a network is connected, otherwise shows a toast. A
     * failure to start the activity is printed, not rethrown.
     */
    public void actionView(String url) {
        if (isConnectedToInternet()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
