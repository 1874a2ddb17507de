/*
 * Shows the end-of-workout screen with elapsed time, exercise count and day, taken from intent
 * extras. It also shows an optional native ad and a cross-promotion grid built from JSON in the
 * "user" preferences. For the beginner plan it counts finished days in the database and logs a
 * Firebase event for the day. On the first completion without a user-chosen reminder, it schedules
 * the reminder at the current time. Back press and the share image both go through
 * completeExcBackPress, which uses daysCompletionCounter and shareCount to choose between the
 * all-days dialog, the share dialog and closing.
 */
package com.evnonex.aerobicsexercise.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;
import com.evnonex.aerobicsexercise.admob.AdmobAds;
import com.evnonex.aerobicsexercise.crosspromo.FirstScreenCrossPromoAdapter;
import com.evnonex.aerobicsexercise.crosspromotion.AppsList;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.listners.RecyclerItemClickListener;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class CompletionExcActivity extends Activity {

  public List<AppsList> appsList;
  public Context  context;
  public ImageView shareImageView;
  public TextView durationTextView;
  public TextView exerciseCountTextView;
  public TextView tryAppsTextView;
  public int shareCount=0;
  private String excType;
  private SharedPreferences preferences;
  private List<WorkoutData> workoutDataList;
  private DatabaseOperations databaseOperations;
  private int daysCompletionCounter=0;
  private Library library;
  private AdmobAds admobAdsObject = null;

  /**
   * Drops promo entries whose package matches this app's, ignoring case, so the app never lists
   * itself.
   */
  private void removeExistingAppsListPkgName(List<AppsList> applist) {
    for (int i = 0; i < applist.size(); i++)
      if (applist.get(i).getAppPackage().equalsIgnoreCase(context.getPackageName()))
        applist.remove(i);
  }
  /**
   * Opens the URL only when a network reports connected, and shows a toast otherwise. Any
   * exception from startActivity is caught and printed.
   */
  private void actionView(String url) {

    if (isConnectedToInternet()) {

      try {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
    }

  }
  /**
   * Yes handler of the all-days dialog: stores "thirtyday" as true, sets TOTAL_DAYS to 30 and
   * MainActivity.MODE to "MAIN", then closes the dialog and the activity. Any exception is
   * printed.
   */
  private void onThirtyDayConfirmed(final Dialog dialog,
      View v) {

    try {


       library.saveBoolean("thirtyday", true, context);
      Constants.TOTAL_DAYS = 30;
      MainActivity.MODE="MAIN";
      finish();
      dialog.dismiss();

      MainActivity.MODE="MAIN";
      Log.e("TAG","Mode check complete: "+MainActivity.MODE);
      finish();
      dialog.dismiss();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Beginner with daysCompletionCounter equal to TOTAL_DAYS opens the all-days dialog; any other
   * case shows the share dialog once, then finishes. Because onCreate adds a third of the finished
   * days, 23 days give 23 + 7 = 30 and reach the dialog when TOTAL_DAYS is 30.
   */
  private void completeExcBackPress() {


    if (excType.equalsIgnoreCase("beginner")) {

      if ((Constants.TOTAL_DAYS - daysCompletionCounter) == 0) {

        allCompletionDialogCreate();


      } else {
        if (shareCount==0) shareConfirmDialog();
        else finish();
      }

    } else {
      if (shareCount==0){
        shareConfirmDialog();

      } else {
        finish();
      }
    }



  }
  private void onNoClicked(Dialog dialog, View v) {
    dialog.dismiss();
    finish();
  }
  /**
   * pos indexes the same filtered list handed to the adapter, so a touched cell maps to its own
   * package's store page.
   */
  private void openAppInStore(final View v, int pos) {
    actionView("https://play.google.com/store/apps/details?id=" + appsList.get(pos).getAppPackage());
  }
  private void getScreenHeightWidth() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

  }
  /**
   * Tolerates a null dialog, then opens the generic app share sheet.
   */
  private void onShareClicked(Dialog dialog, View v) {
    if (dialog!=null) {
      dialog.dismiss();
    }
    shareAllApp();
  }
  /**
   * True as soon as any network reports CONNECTED. A missing ConnectivityManager or any exception
   * reads as offline.
   */
  private boolean isConnectedToInternet() {
    boolean status = false;
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
          if (ni.getState() == NetworkInfo.State.CONNECTED) {
            status = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      return false;
    }
    return status;
  }
  /**
   * Builds the message from string resources plus this package's store link, and puts the same
   * text in EXTRA_TEXT and EXTRA_STREAM as text/plain.
   */
  private void shareAllApp() {
    Intent sharingIntent = new Intent();
    sharingIntent.setAction(Intent.ACTION_SEND);

    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
    String downloadUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    String shareMessage = getResources().getString(R.string.amazingapp) + " " + getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.awesome) + "\n\n" + getResources().getString(R.string.keepsfit) + "\n\n" + getResources().getString(R.string.download) + " \n" + downloadUrl;
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
    sharingIntent.putExtra(Intent.EXTRA_STREAM, shareMessage);
    sharingIntent.setType("text/plain");
    startActivity(sharingIntent);
  }
  /**
   * The beginner message names the "day" extra, and any other type uses a fixed advanced-workout
   * sentence.
   */
  private void shareApp() {
    Intent sharingIntent = new Intent();
    sharingIntent.setAction(Intent.ACTION_SEND);

    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
    String downloadUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    String shareMessage = (excType.equalsIgnoreCase("beginner") ? "Hi, i have finished " + getIntent().getExtras().getString("day") + " workout of " : "Hi, i have finished advanced workout of ") + getResources().getString(R.string.app_name) + "\nPlease Download this app:\n " + downloadUrl + " \n And start working at your Home.";
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
    sharingIntent.putExtra(Intent.EXTRA_STREAM, shareMessage);
    sharingIntent.setType("text/plain");
    startActivity(sharingIntent);
  }
  /**
   * Full-screen share prompt. Window setup errors are caught so the dialog still shows. Share
   * dismisses it and opens the share sheet, while close dismisses it and finishes the activity.
   * shareCount is raised on show, so the next back press finishes directly.
   */
  private void shareConfirmDialog(){
    final Dialog shareDialog = new Dialog(context, R.style.Theme_Dialog);
    try {
      shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      shareDialog.setContentView(R.layout.share_app_dailog);

      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      Window window = shareDialog.getWindow();
      lp.copyFrom(window.getAttributes());
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      lp.gravity = Gravity.CENTER;
      shareDialog.getWindow().setAttributes(lp);
    } catch (Exception e) {
      e.printStackTrace();

    }
    shareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    shareDialog.setCancelable(true);
    Button shareButton = shareDialog.findViewById(R.id.shareit);
    shareButton.setOnClickListener(v -> onShareClicked(shareDialog, v));
    ImageView ivClose = shareDialog.findViewById(R.id.close_share);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (shareDialog!=null) {
          shareDialog.dismiss();
        }
       finish();
      }
    });
    shareDialog.show();
    shareCount++;
  }
  /**
   * All-days prompt with a transparent background and a custom animation. Yes switches to the
   * 30-day plan and No simply closes.
   */
  public void allCompletionDialogCreate() {
    final Dialog completionDialog = new Dialog(context, R.style.Theme_Dialog);

    try {
      Objects.requireNonNull(completionDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
      completionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    } catch (Exception e) {
      e.printStackTrace();
    }
    completionDialog.setContentView(R.layout.all_day_completion_layout);
    TextView progressDialogHeadingText = completionDialog.findViewById(R.id.progressDialogHeadingText);
    TextView contentTextView = completionDialog.findViewById(R.id.all_exc_completion_text);
    Objects.requireNonNull(completionDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    TextView btnYes = completionDialog.findViewById(R.id.btnYes);
    btnYes.setOnClickListener((View v) -> onThirtyDayConfirmed(completionDialog, v));
    TextView btnNo = completionDialog.findViewById(R.id.btnNo);
    btnNo.setOnClickListener((View v) -> onNoClicked(completionDialog, v));
    completionDialog.show();



  }
  /**
   * The container starts hidden, then goes to AdmobAds with the completion ad unit id before
   * refreshAd is called.
   */
  public void loadNativeAd(){
    final LinearLayout container = findViewById(R.id.nativeAdContainer);
    container.setVisibility(View.GONE);
    admobAdsObject = new AdmobAds(context, container, Constants.ADMOB_AD_UNIT_ALL_EXE_COMPLETED_AD_ID);
    admobAdsObject.refreshAd();

  }
  /**
   * Back goes through the same decision as the share image, so it may open a dialog instead of
   * closing.
   */
  @Override
  public void onBackPressed() {
    completeExcBackPress();
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    );
    setContentView(R.layout.exc_completion_layout);
    context = CompletionExcActivity.this;
    library = new Library(context);
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // The native ad loads only when "dialog_flag_custom" is false and a network is connected.
    if (!preferences.getBoolean("dialog_flag_custom", false))
    if (isConnectedToInternet()){loadNativeAd();}
    databaseOperations=new DatabaseOperations(context);
    excType = preferences.getString("Exc_type", "beginner");
    NestedScrollView scrollView = findViewById(R.id.completion_scroll);
    scrollView.scrollTo(0, 0);
    int totalExc = getIntent().getIntExtra("totalExc", 0);
    shareImageView = findViewById(R.id.shareimage_Congrats);
    durationTextView = findViewById(R.id.congrts_duration);
    exerciseCountTextView = findViewById(R.id.congrts_ExNo);
    final TextView completedDayText = findViewById(R.id.congrts_complete);
    RecyclerView crossPromoRecyclerView = findViewById(R.id.recycler_view_crosspromtion);
    tryAppsTextView = findViewById(R.id.txt_try_apps);
    TextView congratulationExerciseTxt = findViewById(R.id.excercises);
    TextView durationTxt = findViewById(R.id.duration);
    TextView completeTxt = findViewById(R.id.complete_txt);
    SharedPreferences sharedPref = getSharedPreferences("user", Context.MODE_PRIVATE);
    Gson gson = new Gson();
    // An empty "json_string" hides the try-apps heading and leaves the grid without an adapter.
    String appsJson = sharedPref.getString("json_string", "");
    if (appsJson.isEmpty()) {
      tryAppsTextView.setVisibility(View.GONE);
    } else {
      Type appsListType = new TypeToken<List<AppsList>>() {}.getType();
      tryAppsTextView.setVisibility(View.VISIBLE);
      appsList = gson.fromJson(appsJson, appsListType);
      // Three promo apps per row.
      GridLayoutManager layoutManager = new GridLayoutManager(CompletionExcActivity.this, 3);
      removeExistingAppsListPkgName(appsList);
      crossPromoRecyclerView.setAdapter(new FirstScreenCrossPromoAdapter(this, appsList));
      crossPromoRecyclerView.setLayoutManager(layoutManager);
    }
    /**
     * Calculating total duration of exercise
     * */
    long endTimeMillis = System.currentTimeMillis();
    // Elapsed time since the "startTime" extra, plus the carried-over minutes and seconds. For
    // example, 125000 ms gives 2 min 5 s, shown as "02:05".
    long startTimeMillis = getIntent().getLongExtra("startTime", 0);
    // Without a "startTime" extra the start is 0, so diff spans the whole epoch time.
    long diff = endTimeMillis - startTimeMillis;
    long diffInMin = diff / 1000 / 60;
    long diffInSeconds = diff / 1000 % 60;
    // For example, 2 min 5 s elapsed plus minutesMain 3 and secondsMain 58 gives 5 min 63 s, which
    // the carry below turns into "06:03".
    long minutes = diffInMin + getIntent().getLongExtra("minutesMain", 0);
    long seconds = diffInSeconds + getIntent().getLongExtra("secondsMain", 0);
    // Seconds of 60 or more carry into the minutes.
    minutes += seconds / 60;
    seconds %= 60;
    String min = minutes + "";
    // Minutes and seconds are both padded to two digits.
    if (minutes < 10) {
      min = 0 + "" + minutes;
    }
    durationTextView.setText(min + ":" + (seconds < 10 ? "0" + seconds : seconds));
    exerciseCountTextView.setText(totalExc + "");
    completedDayText.setText(getIntent().getExtras().getString("day"));
    // Resetting shareCount makes the share dialog show again instead of finishing, except in the
    // beginner all-days case.
    shareImageView.setOnClickListener((View v) -> {
     shareCount=0;

     completeExcBackPress();


    });
    crossPromoRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> openAppInStore(view, position)));
    getScreenHeightWidth();

    if (workoutDataList != null) {
      workoutDataList.clear();
    }
    if (excType.equalsIgnoreCase("beginner")){
       // Reads the first TOTAL_DAYS entries, so a shorter list throws. Progress of 99 or more
       // counts as a finished day.
       workoutDataList =   databaseOperations.getAllDaysProgress();
      for (int i =0; i<Constants.TOTAL_DAYS; i++){
        if (workoutDataList.get(i).getProgress()>=99)
          daysCompletionCounter++;

      }
      /**
       * Adds a third of the completed days to the counter
       * */
      daysCompletionCounter+=(daysCompletionCounter/3);
      // Keeps only the digits of the "day" extra: "Day 7" gives 7 and the event "Day_completed_7".
      // A value with no digits makes parseInt throw.
      int completedDay = Integer.parseInt((getIntent().getExtras().getString("day").replaceAll("[^0-9]", "")));
      Bundle params = new Bundle();
      params.putInt("open_time", completedDay);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      firebaseAnalytics.logEvent("Day_completed_" + completedDay, params);
    } else {
      // INVISIBLE keeps the day label's space in the layout for the advanced plan.
      completedDayText.setVisibility(View.INVISIBLE);
    }
    /**
     *
     * Preference reminders
     * */

      Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
      SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
      boolean reminderChosen = pref.getBoolean("user_selection", false);
      // Until "user_selection" becomes true, each completion saves the current hour and minute as
      // the reminder time and sets the alarm with 0 seconds. The reads right after apply return
      // the just-saved values, since apply updates the in-memory preferences at once.
      if (!reminderChosen) {
        Log.d("ReminderCheck", "Reminder set in Completion page");
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("notification_hour", calendar.get(Calendar.HOUR_OF_DAY));
        editor.putInt("notification_minute", calendar.get(Calendar.MINUTE));
        editor.apply();
        library.setAlarm(pref.getInt("notification_hour", calendar.get(Calendar.HOUR_OF_DAY)), pref.getInt("notification_minute", calendar.get(Calendar.MINUTE)), 0);
        Log.d("ReminderCheck", "Reminder set in " + pref.getInt("notification_hour", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + pref.getInt("notification_minute", calendar.get(Calendar.MINUTE)) + ":0");
      }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the ad object, progress list and Library so the destroyed activity keeps no references
    // to them.
    if (admobAdsObject!=null) admobAdsObject = null;
    if (workoutDataList!=null) {
      workoutDataList.clear();
      workoutDataList =null;

    }
    if (library!=null) library =null;


  }


}
