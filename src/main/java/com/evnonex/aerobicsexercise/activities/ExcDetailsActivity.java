/*
 * Shows one exercise's looping frame animation, its description and a number picker for its cycle
 * or second count, then saves the picked count into that day's stored cycle JSON when the user
 * leaves. onCreate reads the "Exc_type", "CATG" and "dialog_flag_custom" preferences and the
 * intent extras (frames, name, description resource, day label, position, starting count). The
 * picker listener updates editCycle and editedValue. Back or toolbar navigation then calls
 * updateCyclesOnBackpress, which reads the stored JSON through DatabaseOperations, merges it with
 * buildCyclesJson and writes it back. When "dialog_flag_custom" is false, an interstitial is
 * loaded on create and shown on leaving, and a native ad fills nativeAdContainer.
 */
package com.evnonex.aerobicsexercise.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.getkeepsafe.android.multistateanimation.MultiStateAnimation;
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
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;
import com.travijuu.numberpicker.library.NumberPicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits loadBackupInterstitialAd and showBackupInterstitial from InterstitialBackupActivity,
 * which act as the fallback when the primary interstitial fails to load or is not ready.
 */
public class ExcDetailsActivity extends InterstitialBackupActivity {
    // creating a textview object for defining
    // the description of exercise
    public TextView descriptionView;

    // declaring the id of one of our string value present in strings.xml
    public int descResId;
    /**
     * Day label from the "day" extra, or an empty string if the extra is absent; in beginner mode
     * it is the database key, and its digits give Dayvalue.
     */
    private String day;
    /**
     * Indexed by Dayvalue - 1, so a beginner day must be 1 to 30; for example "Day 5" gives
     * Dayvalue 5, index 4 and day5_cycles.
     */
    public int[] dayCycleArrays = {R.array.day1_cycles,
            R.array.day2_cycles,
            R.array.day3_cycles,
            R.array.day4_cycles,
            R.array.day5_cycles,
            R.array.day6_cycles,
            R.array.day7_cycles,
            R.array.day8_cycles,
            R.array.day9_cycles,
            R.array.day10_cycles,
            R.array.day11_cycles,
            R.array.day12_cycles,
            R.array.day13_cycles,
            R.array.day14_cycles,
            R.array.day15_cycles,
            R.array.day16_cycles,
            R.array.day17_cycles,
            R.array.day18_cycles,
            R.array.day19_cycles,
            R.array.day20_cycles,
            R.array.day21_cycles,
            R.array.day22_cycles,
            R.array.day23_cycles,
            R.array.day24_cycles,
            R.array.day25_cycles,
            R.array.day26_cycles,
            R.array.day27_cycles,
            R.array.day28_cycles,
            R.array.day29_cycles,
            R.array.day30_cycles};
    private DatabaseOperations databaseOperations;
    private SharedPreferences preferences;
    // helper that logs paid ad events
    public Library library;
    public Context context;
    /**
     * exercisepos is the JSON key being edited, Dayvalue comes from the day label, catgNum from
     * the "CATG" preference, initialExcCycle is the picker's starting value and editCycle tracks
     * the latest picked value.
     */
    private int exercisepos, Dayvalue, catgNum, initialExcCycle, editCycle;
    private String excType;
    /**
     * Set true by the picker listener, decides whether the save toast appears, and is cleared
     * after every save.
     */
    private boolean editedValue = false;
    /**
     * Starts empty so the frame loop and the length checks still work when no extras arrive; a
     * length above 1 means the count is shown as cycles, otherwise as seconds.
     */
    private int[] imageIdArray = new int[0];
    /**
     * Default counts for non-beginner types, indexed by catgNum - 1, so "CATG" must be 1 to 5.
     */
    private int[] inapp_days = {R.array.aero_belly_cycles, R.array.aero_thighs_cycles, R.array.aero_butt_cycles, R.array.aero_bodyweight_cycles, R.array.aero_fullbody_cycles};

    /**
     * Builds the JSON object for the whole day, keyed by exercise position as a string ("0", "1",
     * ...). The current exercise gets editCycle. Every other position keeps its stored value if
     * present, else the resource default. For example, defaults [20,30,40], stored {"1":25},
     * exercisepos 2 and editCycle 50 give {"0":20,"1":25,"2":50}. A null or unparsable storedJson
     * falls back to defaults for all positions but the edited one.
     */
    private String buildCyclesJson(String storedJson) {
        // Stays null when there is no stored JSON or it fails to parse, so the loop below then
        // uses defaults for every position except the edited one.
        JSONObject storedCycles = null;
        if (storedJson != null) {
            try {
                storedCycles = new JSONObject(storedJson);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The resource array's length fixes how many positions the result has; stored keys at or
        // beyond that length are not copied.
        int[] defaultCycles;
        // excType is only assigned in onCreate, so this must not run before it.
        if (excType.equalsIgnoreCase("beginner")) {
            defaultCycles = getResources().getIntArray(dayCycleArrays[(Dayvalue - 1)]);
        } else {
            defaultCycles = getResources().getIntArray(inapp_days[(catgNum - 1)]);
        }
        JSONObject dayCycles = new JSONObject();
        int position = 0;
        for (int j : defaultCycles) {
            try {
                // The edited position always takes editCycle, even when a stored value exists for
                // it.
                if (exercisepos == position) {
                    dayCycles.put(String.valueOf(exercisepos), editCycle);
                } else {
                    if (storedCycles != null && storedCycles.has(String.valueOf(position))) {
                        dayCycles.put(String.valueOf(position), storedCycles.getInt(String.valueOf(position)));
                    } else {
                        dayCycles.put(String.valueOf(position), j);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            position++;
        }
        return dayCycles.toString();
    }

    /**
     * Static setter that the anonymous picker listener calls; it returns the value it just stored.
     */
    public static int setEditCycle(ExcDetailsActivity excDetailsActivity, int cycle) {
        excDetailsActivity.editCycle = cycle;
        return excDetailsActivity.editCycle;
    }

    public static boolean setEditedValue(ExcDetailsActivity excDetailsActivity, boolean edited) {
        excDetailsActivity.editedValue = edited;
        return edited;
    }

    private void getScreenHeightWidth() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed or fails to show;
     * showAd uses null to pick the backup path.
     */
    private InterstitialAd interstitial;

    public static InterstitialAd getInterstitial(ExcDetailsActivity excDetailsActivity) {
        return excDetailsActivity.interstitial;
    }

    public static InterstitialAd setInterstitial(ExcDetailsActivity excDetailsActivity, InterstitialAd interstitialAd) {
        excDetailsActivity.interstitial = interstitialAd;
        return excDetailsActivity.interstitial;
    }

    /**
     * Toolbar navigation: shows an ad when ads are enabled, then saves the cycles and finishes;
     * the save still runs after showAd's own finish call, because finish does not end the current
     * method.
     */
    private void onNavigationClick(View view) {
        if(!preferences.getBoolean("dialog_flag_custom",false)){
            Log.e("TAG", "cross dialog_flag_custom: "+preferences.getBoolean("dialog_flag_custom",false));
            showAd();
        }
        updateCyclesOnBackpress();
        finish();

    }

    private void setAdMobAds() {
        // Loads asynchronously; on success the callback stores the ad and attaches listeners, and
        // on failure it clears the field and asks the parent class to load a backup unit.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError e) {
                        super.onAdFailedToLoad(e);
                        Log.e("TAG", "exc detail ad failed");


                        setInterstitial(ExcDetailsActivity.this, null);
                        loadBackupInterstitialAd("YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID");

                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        setInterstitial(ExcDetailsActivity.this, ad);
                        Log.e("TAG", "exc detail onAdLoaded");
                        // Each paid event passes the ad value to Library for per-impression and
                        // daily revenue logging.
                        getInterstitial(ExcDetailsActivity.this).setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                library.Paid_Ad_Impression(adValue, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                library.Daily_Ads_Revenue(adValue);

                            }
                        });
                        getInterstitial(ExcDetailsActivity.this).setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                setInterstitial(ExcDetailsActivity.this, null);
                                Log.e("TAG", "exc detail ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                setInterstitial(ExcDetailsActivity.this, null);
                                Log.e("TAG", "exc detail ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.e("TAG", "exc detail ad was shown.");
                            }


                        });


                    }
                });
    }

    /**
     * Shows the primary interstitial if one is loaded, otherwise the parent's backup interstitial,
     * and finishes the activity in both cases.
     */
    private void showAd() {
        if (interstitial != null) {
            interstitial.show(ExcDetailsActivity.this);
        } else {
            showBackupInterstitial();

        }
        finish();
    }

    /**
     * Beginner mode keys the row by the day label and uses that day's defaults; other modes key it
     * by "Day " + catgNum, so "CATG" 3 gives "Day 3" with aero_butt_cycles as defaults. It always
     * writes, even when nothing was edited, but the toast shows only after an edit.
     */
    private void updateCyclesOnBackpress() {
        String rawResult;
        if (excType.equalsIgnoreCase("beginner")) {
            rawResult = databaseOperations.getDayExcCycles(day);
            databaseOperations.insertExcCycles(day, buildCyclesJson(rawResult));
        } else {
            String catgDay = "Day " + catgNum;
            rawResult = databaseOperations.getDayExcCycles(catgDay);
            databaseOperations.insertExcCycles(catgDay, buildCyclesJson(rawResult));
        }
        if (editedValue) {
            // Toast wording follows the same frame-count rule as the picker label.
            Toast.makeText(context, imageIdArray.length > 1 ? "Exercise cycles are updated" : "Exercise seconds are updated", Toast.LENGTH_SHORT).show();
        }
        editedValue = false;
    }

    public void displayNativeAd() {
        LinearLayout containerLayout = findViewById(R.id.nativeAdContainer);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // AdmobAds is given the container and the detail-screen unit id, and refreshAd loads a
        // native ad into it.
        AdmobAds admobAds = new AdmobAds(context, containerLayout, Constants.ADMOB_AD_UNIT_EXE_IN_DETAIL_AD_ID);
        admobAds.refreshAd();
    }

    /**
     * super runs first and finishes the activity; the ad and the save still follow within this
     * call.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!preferences.getBoolean("dialog_flag_custom",false)){
            Log.e("TAG", "cross dialog_flag_custom: "+preferences.getBoolean("dialog_flag_custom",false));
            showAd();
        }
        updateCyclesOnBackpress();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exc_details_layout);
        context = this;
        library = new Library(this);
        databaseOperations = new DatabaseOperations(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The same "dialog_flag_custom" check guards showAd, so when it is true no ad is loaded
        // and none is shown.
        if(!preferences.getBoolean("dialog_flag_custom",false)){
            Log.e("TAG", "cross dialog_flag_custom: "+preferences.getBoolean("dialog_flag_custom",false));
            setAdMobAds();
            displayNativeAd();
        }
         // excType and catgNum are read here, before any save can happen, because buildCyclesJson
         // and updateCyclesOnBackpress depend on both.
         excType = preferences.getString("Exc_type", "beginner");
         catgNum = preferences.getInt("CATG", 1);
        // creating an object for imageview class
        // using findViewById() method.
        ImageView imageViewExeDetail = findViewById(R.id.animation_exDetail);

        // getting the extras which we have passed from the activity
        Bundle extras = getIntent().getExtras();

        // getting the arrays values from our starting activity
        // by getting the intent data

        String excName = null;
        // One looping section built from the passed frame ids, each held for 1000 ms; with no
        // frames the section is empty.
        final MultiStateAnimation.SectionBuilder loading = new MultiStateAnimation.SectionBuilder("loading");
        if (extras != null) {
            imageIdArray = extras.getIntArray("framesIdArray");

        }
        // creating for loop for adding
        // each frame one by one
        for (int i : imageIdArray) {
            loading.addFrame(i);
        }
        // keep the animation looping
        loading.setOneshot(false);
        // setting the speed or duration of each
        // frame between each other
        loading.setFrameDuration(1000);
        MultiStateAnimation result = new MultiStateAnimation.Builder(imageViewExeDetail).addSection(loading).build(this);
        result.transitionNow("loading");

        // getting the other data which are passed from starting activity
        if (extras != null) {

            excName = extras.getString("excName");

            descResId = extras.getInt("excNameDescResId");

            day = extras.getString("day", "");
            exercisepos = extras.getInt("excPosition");
            initialExcCycle = extras.getInt("excCycle");
            try {
                // Keeps only the digits, so "Day 12" gives 12; a label with no digits makes the
                // parse throw, and Dayvalue then stays 0.
                Dayvalue = Integer.parseInt(day.replaceAll("[^0-9]", ""));
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (excName != null) {
            // Turns stored underscore names into display text, for example "a_b" becomes "a b".
            excName = excName.replace("_", " ");
        }
        Toolbar toolbar = findViewById(R.id.exc_details_layout_mtoolbar);
        TextView toolbarTitleText = toolbar.findViewById(R.id.exc_details_layout_toolbar_title);
        toolbarTitleText.setText(excName);

        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));


        // setting the id of exercise to textview
        descriptionView = findViewById(R.id.description_exDetail);

        // setting the description to the description textview
        descriptionView.setText(descResId);
        getScreenHeightWidth();
        final TextView textviewCycle = findViewById(R.id.numberpicker_cycles);
        textviewCycle.setText(imageIdArray.length > 1 ? "cycles" : "seconds");
        final NumberPicker numberPickerCycle = findViewById(R.id.number_picker);
        // The picker is limited to 5 to 100; editCycle is seeded with the starting value, so
        // saving without an edit writes that same value back.
        numberPickerCycle.setMax(100);
        numberPickerCycle.setMin(5);
        numberPickerCycle.setValue(initialExcCycle);
        editCycle = initialExcCycle;
        numberPickerCycle.setValueChangedListener(new ValueChangedListener() {

            @Override
            public void valueChanged(int value, ActionEnum action) {
                // Routes through the static setters to update the activity's private fields.
                setEditCycle(ExcDetailsActivity.this, value);
                setEditedValue(ExcDetailsActivity.this, true);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item only finishes; it neither shows an ad nor saves the cycles.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
