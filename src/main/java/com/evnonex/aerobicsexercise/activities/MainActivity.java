/*
 * Drives the home screen of a day-by-day workout plan: it seeds the day table once, loads each
 * day's progress from DatabaseOperations into a list shown by a one-column RecyclerView, and turns
 * those values into an overall percentage and a days-left count. Taps lead to a rest screen, a day
 * screen or a repeat confirmation, and the repeat and restart paths rewrite rows in the database
 * before rebuilding the adapter. The drawer opens reminder, restart, share, rating and feedback
 * actions; a chosen reminder time is stored in default SharedPreferences and then scheduled
 * through Library. An interstitial loaded at start, or a backup one, may be shown when the user
 * backs out. onRestart recomputes the totals after a day screen returns.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.adapters.AllDayAdapter;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;
import com.evnonex.aerobicsexercise.database.DatabaseHelper;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.listners.RecyclerItemClickListener;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;
import com.evnonex.rateapp.RateThisApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class MainActivity extends InterstitialBackupActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * The activity itself, handed to Library, DatabaseOperations and the preference helpers.
     */
    private Context context;
    /**
     * Default SharedPreferences, the same store defaultPreferences points at after reminderpopup,
     * so values written through prefsEditor are read back here.
     */
    private SharedPreferences launchDataPreferences;
    /**
     * Created in reminderpopup; saveReminder writes through it, so the reminder dialog must be
     * opened before a reminder can be saved.
     */
    private SharedPreferences.Editor prefsEditor;
    public SharedPreferences defaultPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Bound in reminderpopup to the dialog's TimePicker and read by saveReminder.
     */
    private TimePicker picker;
    private Library library;
    public ProgressBar progressBar;
    /**
     * Holds "Day 1" to "Day N" by list position; the same strings are the keys used for database
     * rows.
     */
    public ArrayList<String> dayNames;
    private List<WorkoutData> workoutDataList;
    public DatabaseOperations databaseOperations;
    public RecyclerView recyclerView;
    public AllDayAdapter dayAdapter;

    public NavigationView nav_view;
    public TextView percentText, daysLeftText;
    public Menu navMenu;
    /**
     * Static, so it is shared by every instance; onResume closes the activity when it reads
     * "MAIN".
     */
    public static String MODE = "NA";

    /**
     * Sum of every day's share, where a day at progress p adds p * 4.348 / 100; a day at 50 adds
     * 2.174.
     */
    public double totalProgress = 0.0;
    /**
     * workoutPosition stays -1 until a day is tapped, which tells onRestart there is no row to
     * refresh; hour and minute are 0 until a reminder time is read.
     */
    private int workoutPosition = -1, hour, minute;
    /**
     * width and height come from the display metrics in onCreate and only feed the feedback text.
     */
    public int width, height, completedCount = 0;


    /**
     * Static accessors let the anonymous ad callbacks reach the private fields through the outer
     * instance.
     */
    public static InterstitialAd getInterstitial(MainActivity mainActivity) {
        return mainActivity.interstitial;
    }

    private InterstitialAd interstitial;

    public static Library getLibrary(MainActivity mainActivity) {
        return mainActivity.library;
    }


    /**
     * Returns the same ad it stores so the call can be used inline.
     */
    public static InterstitialAd setInterstitial(MainActivity mainActivity, InterstitialAd interstitialAd) {
        mainActivity.interstitial = interstitialAd;
        return interstitialAd;
    }

    /**
     * Builds a send intent carrying device model, SDK level, screen size and density; when the
     * package lookup succeeds the intent is aimed at that package, otherwise the catch branch
     * sends the same content through a chooser.
     */
    private void feedback() {
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("email", PackageManager.GET_ACTIVITIES);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on " + getResources().getString(R.string.app_name));
            String resolution = "Screen Resolution: " + this.height + " * " + this.width + " Pixels";
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Density times 160 gives dots per inch, so a density of 2.0 is reported as 320 dpi.
            intent.putExtra(Intent.EXTRA_TEXT, "System Info (" + Build.MODEL + ", SDK Version: " + Build.VERSION.SDK + ", " + resolution + ", " + ("Density: " + ((int) (displayMetrics.density * 160.0f)) + " dpi") + ")\n\n");
            intent.setPackage("email");
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException unused) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on " + getResources().getString(R.string.app_name));
            String resolution = "Screen Resolution: " + this.height + " * " + this.width + " Pixels";
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            intent.putExtra(Intent.EXTRA_TEXT, "System Info (" + Build.MODEL + ", SDK Version: " + Build.VERSION.SDK + ", " + resolution + ", " + ("Density: " + ((int) (displayMetrics.density * 160.0f)) + " dpi") + ")\n\n");
            // Without a target package, the chooser lets the user pick any app that handles the
            // send.
            startActivity(Intent.createChooser(intent, "Send Feedback:"));
        }
    }


    /**
     * Resets one finished day to zero, rebuilds the list and header from the database, then opens
     * that day.
     */
    private void repeatDay(Dialog dialog, int position, View v) {
        try {
            dialog.dismiss();
            String day_name = dayNames.get(position);
            databaseOperations.insertExcDayData(day_name, 0.0f);
            databaseOperations.insertExcCounter(day_name, 0);
            workoutDataList = databaseOperations.getAllDaysProgress();
            dayAdapter = new AllDayAdapter(workoutDataList);
            // Clearing the pool keeps view holders made for the old adapter from being reused by
            // the new one.
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setAdapter(dayAdapter);

            int localCntr = 0;

            // Requires the list to hold at least TOTAL_DAYS rows; a day counts as finished at
            // progress 99 or more.
            for (int i = 0; i < Constants.TOTAL_DAYS; i++)
                if (workoutDataList.get(i).getProgress() >= 99)
                    localCntr++;
            // Adds one extra day for every three finished, so 6 finished days count as 8.
            localCntr = localCntr + (localCntr / 3);
            // The repeated day was at 99 or more, so a full day's share is removed; a total of
            // 30.436 drops to 26.088 and the bar shows 26.
            totalProgress = totalProgress - 4.348;
            daysLeftText.setText(Constants.TOTAL_DAYS - localCntr + " " + getString(R.string.dayleft));

            // With no finished day left the header shows 0% instead of the reduced running total.
            if (localCntr > 0) {
                progressBar.setProgress((int) totalProgress);
                percentText.setText((int) totalProgress + "%");
            } else if (localCntr == 0) {
                progressBar.setProgress(0);
                percentText.setText("0%");
            }

            Intent dayIntent = new Intent(MainActivity.this, DayActivity.class);
            dayIntent.putExtra("day", day_name);
            dayIntent.putExtra("day_num", position);
            // The progress passed on is the value just reset, so the day screen starts from zero.
            dayIntent.putExtra("progress", workoutDataList.get(position).getProgress());
            startActivity(dayIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions 3, 7, 11 and so on open the rest screen; a finished day asks for confirmation and
     * leaves intent null, so nothing starts here; other days open the day screen with name, index
     * and progress.
     */
    private void onWorkoutClick(View view, int position) {
        Intent intent = null;
        workoutPosition = position;
        if ((position + 1) % 4 == 0) {
            intent = new Intent(this, RestDayActivity.class);
        } else if (workoutDataList.get(position).getProgress() >= 99) {
            // The dialog's Yes button reaches repeatDay, which starts the day screen itself.
            showRepeatConfirmDialog(position);
        } else {
            intent = new Intent(this, DayActivity.class);
            intent.putExtra("day", dayNames.get(position));
            intent.putExtra("day_num", position);
            intent.putExtra("progress", workoutDataList.get(position).getProgress());
        }
        if (intent != null)
            this.startActivity(intent);
    }

    /**
     * Reads the picked time, stores it with the user_selection flag, and schedules the alarm from
     * the stored values.
     */
    private void saveReminder(Dialog dialog, View v) {
        try {
            dialog.dismiss();
            // getHour and getMinute exist from API 23; older devices use the deprecated getters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = picker.getHour();
                minute = picker.getMinute();
            } else {
                hour = picker.getCurrentHour();
                minute = picker.getCurrentMinute();
            }
            // Setting user_selection stops onCreate from replacing the reminder with the current
            // time on later launches.
            prefsEditor.putBoolean("user_selection", true);
            prefsEditor.putInt("notification_hour", hour);
            prefsEditor.putInt("notification_minute", minute);
            prefsEditor.apply();
            // apply updates the in-memory preferences at once, and this is the same store
            // prefsEditor writes to, so the reads return the values just put.
            library.setAlarm(launchDataPreferences.getInt("notification_hour", hour),
                    launchDataPreferences.getInt("notification_minute", minute), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * If restartExercise throws, cancel is skipped and the dialog stays open.
     */
    private void confirmRestart(Dialog dialog, View v) {
        try {
            restartExercise();
            dialog.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the reminder dialog with its picker and wires the set button to saveReminder.
     */
    private void reminderpopup() {
        final Dialog reminderDialog = new Dialog(MainActivity.this);
        Objects.requireNonNull(reminderDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reminderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reminderDialog.setContentView(R.layout.reminder_popup);
        reminderDialog.setCancelable(true);
        // Cancelling does nothing, so the stored reminder time is left as it was.
        reminderDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });


        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = defaultPreferences.edit();
        reminderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        picker = reminderDialog.findViewById(R.id.datePicker1reminder);
        // Below API 23 the picker is not preset and shows its own default time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Falls back to the hour and minute fields, which hold the last value read, or 0.
            picker.setHour(defaultPreferences.getInt("notification_hour", hour));
            picker.setMinute(defaultPreferences.getInt("notification_minute", minute));
        }


        Button setReminderButton = reminderDialog.findViewById(R.id.set_reminder);
        setReminderButton.setOnClickListener(v -> saveReminder(reminderDialog,v));

        reminderDialog.show();

    }

    /**
     * Asks whether to wipe all progress; Yes runs confirmRestart, No only dismisses.
     */
    private void restartDialog() {
        final Dialog restartConfirmDialog = new Dialog(MainActivity.this, R.style.Theme_Dialog);
        try {
            // Styling sits in a try block so a failure there still leaves a working dialog.
            Objects.requireNonNull(restartConfirmDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            restartConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        restartConfirmDialog.setContentView(R.layout.restart_confirm_addialog_layout);
        Objects.requireNonNull(restartConfirmDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        restartConfirmDialog.setCancelable(true);

        TextView btnYes = restartConfirmDialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> confirmRestart(restartConfirmDialog,v));

        TextView btnNo = restartConfirmDialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(v -> restartConfirmDialog.dismiss());

        restartConfirmDialog.show();
    }

    /**
     * Loads the main interstitial; on success it is stored and given revenue and lifecycle
     * callbacks, on failure the backup load takes over.
     */
    private void setAdMobAds() {
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        Log.e("TAG", "30day ad failed");
                        // Clearing the field makes showInterstitialAd fall back to the backup ad.
                        interstitial = null;
                        loadBackupInterstitialAd("ca-app-pub-0000000000000000/1111111111");
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        interstitial = interstitialAd;
                        Log.e("TAG", "30day onAdLoaded");

                        // Each paid event is passed to Library twice, once as an impression record
                        // and once for the daily revenue total.
                        getInterstitial(MainActivity.this).setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                getLibrary(MainActivity.this).Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000000");
                                getLibrary(MainActivity.this).Daily_Ads_Revenue(adValue);
                            }
                        });
                        getInterstitial(MainActivity.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the field after dismissal or a failed show keeps a
                                // spent ad from being shown again.
                                interstitial = null;
                                Log.e("TAG", "30day ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitial = null;
                                Log.e("TAG", "30day ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.e("TAG", "30day ad was shown.");
                            }
                        });
                    }
                });
    }

    /**
     * Shares a plain-text message built from string resources and a store address formed from this
     * app's package name.
     */
    private void shareApp() {

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        String storeUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        String text = getResources().getString(R.string.amazingapp) +
                " " + getResources().getString(R.string.app_name) + " " +
                getResources().getString(R.string.awesome) + "\n\n" +
                getResources().getString(R.string.keepsfit) +
                "\n\n" + getResources().getString(R.string.download) + "\n" + storeUrl;
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The same text is also placed in EXTRA_STREAM.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, text);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);

    }

    /**
     * finish runs whether or not an ad was loaded, so this path always closes the screen.
     */
    private void showInterstitialAd() {
        if (interstitial != null) {
            interstitial.show(MainActivity.this);
        } else {
            showBackupInterstitial();
        }
        finish();
    }

    /**
     * Same dialog layout and styling as restartDialog, with Yes bound to repeatDay for the
     * captured position.
     */
    public void showRepeatConfirmDialog(final int position) {
        final Dialog repeatConfirmDialog = new Dialog(MainActivity.this, R.style.Theme_Dialog);
        try {
            Objects.requireNonNull(repeatConfirmDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            repeatConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        repeatConfirmDialog.setContentView(R.layout.repeat_confirm_addialog_layout);
        Objects.requireNonNull(repeatConfirmDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        repeatConfirmDialog.setCancelable(true);

        TextView btnYes = repeatConfirmDialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> repeatDay(repeatConfirmDialog,position,v));

        TextView btnNo = repeatConfirmDialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(v -> repeatConfirmDialog.dismiss());

        repeatConfirmDialog.show();

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first; otherwise dialog_flag_custom, the same flag
        // that decides in onCreate whether ads load, chooses between showing an ad and simply
        // finishing.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!launchDataPreferences.getBoolean("dialog_flag_custom", false))
            showInterstitialAd();
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and fullscreen flags are set before setContentView, which
        // requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;


        //SetAdmob Ads
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // Ads are loaded only while dialog_flag_custom is false.
        if (!launchDataPreferences.getBoolean("dialog_flag_custom", false))
            setAdMobAds();

        library = new Library(context);
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen size is captured once here for the feedback message.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;
        height = metrics.heightPixels;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        progressBar = findViewById(R.id.progress);

        // Replaces the bar's drawable with the app's own progress styling.
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.launch_progressbar));
        percentText = findViewById(R.id.percentScore);
        daysLeftText = findViewById(R.id.daysLeft);

        databaseOperations = new DatabaseOperations(context);


        boolean daysInserted = launchDataPreferences.getBoolean("daysInserted", false);

        boolean thirtyday = launchDataPreferences.getBoolean("thirtyday", false);
        // Seeding needs both the flag to be unset and the day table to be empty, so existing rows
        // are never overwritten here.
        if (!daysInserted && databaseOperations.CheckDBEmpty(DatabaseHelper.EXC_DAY_TABLE) == 0) {
            databaseOperations.insertExcALLDayData();
            library.saveBoolean("daysInserted", true, context);

        }

        // The list is null on a fresh create, so clearing only matters if the field already holds
        // data.
        if (workoutDataList != null)
            workoutDataList.clear();
        workoutDataList = databaseOperations.getAllDaysProgress();
        // Adds each day's share and counts days at 99 or more; five full days give 21.74, shown as
        // 21%.
        for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
            totalProgress = (float) (totalProgress + ((workoutDataList.get(i).getProgress()) * (4.348) / 100));
            if (workoutDataList.get(i).getProgress() >= 99)
                completedCount++;
        }


        // Same one-per-three adjustment used in repeatDay and onRestart.
        completedCount = completedCount + (completedCount / 3);
        progressBar.setProgress((int) totalProgress);
        percentText.setText(((int) totalProgress)
                + "%");
        daysLeftText.setText((Constants.TOTAL_DAYS - completedCount) + " Days left");


        recyclerView = findViewById(R.id.recycler);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        dayAdapter = new AllDayAdapter(workoutDataList);
        dayNames = new ArrayList<>();
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(dayAdapter);
        // Taps are routed by adapter position to onWorkoutClick.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                (view, position) -> onWorkoutClick(view, position)));

        // The names must match the "Day n" keys onRestart uses when reading progress.
        for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
            String dayName = "Day " + (i + 1);
            dayNames.add(dayName);
        }


        // This has to run after dayNames is filled and the adapter is set, because
        // restartExercise reads dayNames and replaces the adapter. The flag is cleared first, so
        // the restart happens on one launch only.
        if (thirtyday) {
            SharedPreferences.Editor editor = launchDataPreferences.edit();
            editor.putBoolean("thirtyday", false);
            editor.apply();
            restartExercise();
            // Zeroing the count also keeps the rating prompt below from appearing on the restart
            // launch.
            completedCount = 0;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // syncState makes the toolbar's drawer icon match the drawer's current state.
        toggle.syncState();

        nav_view = findViewById(R.id.nav_view);
        nav_view.setNavigationItemSelectedListener(this);
        // The first menu item is marked checked here and again in onResume.
        nav_view.getMenu().getItem(0).setChecked(true);

        navMenu = nav_view.getMenu();
        // Waits for the first layout so the menu's text views exist before their font is changed.
        nav_view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ArrayList<View> list = new ArrayList<View>();
                        // Removing the listener at once applies the font a single time.
                        nav_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        for (int i = 0; i < navMenu.size(); i++) {
                            if (i == 0) {
                                // The first title is rewrapped as a SpannableString holding the
                                // same text.
                                SpannableString s = new SpannableString(navMenu.getItem(i).getTitle());
                                navMenu.getItem(i).setTitle(s);
                            }
                            MenuItem mi = navMenu.getItem(i);
                            // Gathers every view inside the drawer whose text matches a menu
                            // title; each is then cast to TextView and given the bundled font.
                            nav_view.findViewsWithText(list, mi.getTitle(), View.FIND_VIEWS_WITH_TEXT);
                        }
                        for (View view : list) {
                            ((TextView) view).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kohsantepheap_regular.ttf"), Typeface.NORMAL);
                        }
                    }
                });
        // Notification channels exist from API 26, so the channel is registered only there, with
        // id and name taken from resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            Objects.requireNonNull(notificationManager).createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }

        // The rating prompt is considered only above 4 adjusted finished days; when
        // showRateUsDialog returns false, showRateDialog is called with this package and the app
        // name.
        if (completedCount > 4) {
            RateThisApp rateThisApp = new RateThisApp(context);
            if (!rateThisApp.showRateUsDialog())
                rateThisApp.showRateDialog(context, "com.evnonex.aerobicsexercise", getResources().getString(R.string.app_name));
        }

        Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
        // Until the user picks a time, every launch stores the current time as the reminder and
        // schedules it; a launch at 18:40 stores 18 and 40.
        if (!launchDataPreferences.getBoolean("user_selection", false)) {
            library.saveInt("notification_hour", mCalendar.get(Calendar.HOUR_OF_DAY), context);
            library.saveInt("notification_minute", mCalendar.get(Calendar.MINUTE), context);
            // Reads the values back, falling back to the calendar values when a key is absent.
            library.setAlarm(launchDataPreferences.getInt("notification_hour", mCalendar.get(Calendar.HOUR_OF_DAY)),
                    launchDataPreferences.getInt("notification_minute", mCalendar.get(Calendar.MINUTE)), 0);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public void onDestroy() {
        // Drops the list and database references after the superclass teardown.
        super.onDestroy();
        if (dayNames != null) {
            dayNames.clear();
            dayNames = null;

        }
        if (workoutDataList != null)
            workoutDataList = null;

        if (databaseOperations != null)
            databaseOperations = null;

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The training plan item only closes the drawer, since this screen is the plan.
        if (id == R.id.trainingplan) {
        } else if (id == R.id.reminder) {
            reminderpopup();
        } else if (id == R.id.restartprogress) {
            restartDialog();
        } else if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.rateus) {
            String appPackageName = getApplicationContext().getPackageName();
            try {
                // Tries the store app's own link first and falls back to the web page when no app
                // handles that scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (id == R.id.feedback) {
            feedback();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        // Runs when returning from a day or rest screen, bringing the tapped day and the header up
        // to date.
        super.onRestart();
        // Only the last tapped day is reread from the database into the list.
        if (workoutPosition != -1) {
            workoutDataList.get(workoutPosition).setProgress(
                    databaseOperations.getExcDayProgress("Day " + (workoutPosition + 1)));
        }
        // Both totals are reset first; otherwise each return would add on top of the old sums.
        totalProgress = 0.0;
        completedCount = 0;
        for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
            // The total is summed from database reads by day name, while the finished count uses
            // the list values.
            totalProgress = (float) (totalProgress + (databaseOperations.getExcDayProgress("Day " + (i + 1)) * (4.348) / 100));
            if (workoutDataList.get(i).getProgress() >= 99)
                completedCount++;

        }
        completedCount = completedCount + (completedCount / 3);
        progressBar.setProgress((int) totalProgress);

        percentText.setText(((int) totalProgress)
                + "%");
        daysLeftText.setText(Constants.TOTAL_DAYS - completedCount + " " + getString(R.string.dayleft));
        // Redraws the rows so the refreshed progress appears.
        dayAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        // Rechecks the first drawer item, since another selection may have moved the check.
        nav_view.getMenu().getItem(0).setChecked(true);
        super.onResume();
        // When MODE reads "MAIN", resuming closes this activity and MODE goes back to "NA", so a
        // later instance is not closed as well.
        if (MODE.equalsIgnoreCase("MAIN")) {
            Log.e("TAG", "Mode check main: " + MODE);
            MODE = "NA";
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Needs dayNames filled and recyclerView bound, since it reads the names and swaps the
     * adapter.
     */
    public void restartExercise() {

        // daysInserted stays false while rows are zeroed and is set true only after the loop, so a
        // run that throws partway leaves it false.
        library.saveBoolean("daysInserted", false, context);
        for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
            String dayName = dayNames.get(i);
            databaseOperations.insertExcDayData(dayName, 0.0f);
            databaseOperations.insertExcCounter(dayName, 0);

        }
        library.saveBoolean("daysInserted", true, context);

        if (workoutDataList != null)
            workoutDataList.clear();
        workoutDataList = databaseOperations.getAllDaysProgress();

        // A new adapter is built over the freshly loaded rows rather than notifying the old one.
        dayAdapter = new AllDayAdapter(workoutDataList);
        recyclerView.setAdapter(dayAdapter);
        progressBar.setProgress(0);
        percentText.setText(
                "0" + "%");
        daysLeftText.setText(Constants.TOTAL_DAYS + " Days left");
    }
}
