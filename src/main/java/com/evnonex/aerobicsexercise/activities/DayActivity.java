/*
 * Shows the exercise list for one workout, which is either a numbered beginner day or an in-app
 * category, and starts the exercise session from it. onCreate reads the mode from the Exc_type
 * preference, builds four maps from exercise name to resource, and begins loading an interstitial
 * ad unless the dialog_flag_custom preference is set. Each onResume rebuilds workoutList. It looks
 * up every exercise name of the chosen day or category in those maps and attaches per-position
 * cycle counts stored as JSON through DatabaseOperations. Tapping a row opens ExcDetailsActivity
 * for that exercise. The action button fills the shared nextIntent and then shows the loaded ad,
 * falls back to the inherited backup interstitial, or starts MainExcerciseActivity directly.
 */
package com.evnonex.aerobicsexercise.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.adapters.IndividualDayAdapter;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.listners.RecyclerItemClickListener;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backup interstitial calls showBackupInterstitial and loadBackupInterstitialAd come from the
 * superclass; this class only decides when to use them.
 */
public class DayActivity extends InterstitialBackupActivity {

    public RecyclerView recyclerView;
    public Button actionButton;
    public LinearLayoutManager layoutManager;
    public IndividualDayAdapter adapter;
    /**
     * Each map's keys are exercise display names resolved from string resources at build time, so
     * the names in the day and category arrays must match those texts exactly. The values are
     * either a description string id or a frames array id. If two string resources resolve to the
     * same text, the later put overwrites the earlier entry.
     */
    public HashMap<String, Integer> beginnerExcArrays, beginnerDescIds, inappExcArrays, inappDescIds;
    /**
     * Holds null until the first onResume builds it. It is replaced, not mutated, on every resume.
     */
    public ArrayList<WorkoutData> workoutList;
    /**
     * Holds thirty beginner days indexed by dayNum, so valid dayNum values run from 0 to 29. For
     * example, a day_num extra of 4 selects R.array.day5.
     */
    public int[] dayArrayIds = {R.array.day1, R.array.day2, R.array.day3, R.array.day4, R.array.day5, R.array.day6, R.array.day7, R.array.day8
            , R.array.day9, R.array.day10, R.array.day11, R.array.day12, R.array.day13, R.array.day14, R.array.day15, R.array.day16, R.array.day17
            , R.array.day18, R.array.day19, R.array.day20, R.array.day21, R.array.day22, R.array.day23, R.array.day24, R.array.day25,
            R.array.day26, R.array.day27, R.array.day28, R.array.day29, R.array.day30};
    /**
     * Holds five in-app categories indexed by the CATG preference minus one, so CATG must lie in
     * 1..5. For example, CATG 2 selects the second entry.
     */
    private int[] inapp_days = {R.array.aero_belly, R.array.aero_thighs, R.array.aero_butt, R.array.aero_bodyweight, R.array.aero_fullbody};
    /**
     * Holds -1 until onCreate reads the day_num extra in beginner mode. buildBeginnerWorkouts
     * indexes dayArrayIds with it, so it must be set before the first onResume.
     */
    public int dayNum = -1;
    public String day;
    public float progress;
    private DatabaseOperations databaseOperations;
    private String excType;
    private SharedPreferences preferences;
    public InterstitialAd interstitialAd;
    /**
     * This single Intent is shared by the button handler, the AdMob dismissal callback and the
     * backup ad calls. Extras put on it before an ad is shown are the ones the later startActivity
     * carries.
     */
    public  Intent nextIntent;
    public Library library;
    /**
     * Closes this screen when the toolbar navigation icon is tapped.
     */
    private void onNavigationClicked(View view) {
        finish();
    }

    /**
     * Fills nextIntent with the current list, the day label and a fresh progress value, then
     * chooses how to leave the screen. The extras are set before any ad is shown, because the ad's
     * dismissal callback starts this same Intent.
     */
    private void onActionButtonClick(View view) {
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the whole list travels in one extra. Its WorkoutData
        // elements must also be serializable when the bundle is marshalled.
        bundle.putSerializable("workoutDataList", workoutList);
        nextIntent.putExtras(bundle);
        nextIntent.putExtra("day", day);
        DatabaseOperations dbOp = new DatabaseOperations(this);
        // Progress is re-read from the database rather than reused from the launch extras, so it
        // reflects anything stored since this screen opened.
        progress = dbOp.getExcDayProgress(day);
        nextIntent.putExtra("progress", progress);



        // When dialog_flag_custom is false, the ad path is taken. When it is true, ads are skipped
        // entirely, matching onCreate, which then never calls setAdMobAds.
        if (!preferences.getBoolean("dialog_flag_custom", false))
        {
            Log.e("TAG", "cross dialog_flag_custom: " + preferences.getBoolean("dialog_flag_custom", false));
            // A non-null ad means AdMob finished loading. Showing it defers navigation to
            // onAdDismissedFullScreenContent. If the load failed, or the ad already failed to
            // show, the field is null and the backup interstitial is given nextIntent instead.
            if (interstitialAd != null) {
                interstitialAd.show(DayActivity.this);
            } else  if(interstitialAd == null) {

                showBackupInterstitial(nextIntent);

            }
        }else {
            // Starts the session directly with no ad; finishing removes this screen from the back
            // stack.
            startActivity(nextIntent);
            finish();

        }

    }


    /**
     * Requests one AdMob interstitial asynchronously. The result arrives in the callback below and
     * is stored in interstitialAd, which onActionButtonClick checks when the button is pressed.
     */
    private void setAdMobAds()
    {

        // The callback runs later on success or failure, so a button press before loading
        // completes finds interstitialAd still null and takes the backup path.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                // Clearing the field makes onActionButtonClick route to showBackupInterstitial.
                interstitialAd = null;
                // Passes the same nextIntent object that onActionButtonClick fills later, along
                // with the backup unit id.
                loadBackupInterstitialAd(nextIntent , "YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID");
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // Keeping the loaded ad in the field is what lets onActionButtonClick show it
                // later.
                interstitialAd = ad;
                Log.e("TAG", "day onAdLoaded");
                // For each paid impression, passes the AdValue and the unit id to the Library
                // helpers.
                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        library.Paid_Ad_Impression(adValue, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                        library.Daily_Ads_Revenue(adValue);

                    }
                });

                // Navigation after the ad happens only here, so the session starts once the user
                // closes the ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        startActivity(nextIntent);
                        // Finishing this screen makes back from the session skip this list.
                        finish();
                        // Dropping the reference keeps the ad that was already shown from being
                        // shown again.
                        interstitialAd = null;
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // With the field cleared and no navigation here, a later press of the
                        // button takes the backup interstitial path instead.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });


            }
        });
    }

    /**
     * Maps each beginner exercise name to its description string id. buildBeginnerWorkouts and the
     * row click handler look names up here, so every name in the day arrays needs an entry.
     */
    public void loadBeginnerDescIds() {
        beginnerDescIds = new HashMap<String, Integer>();
        beginnerDescIds.put(getResources().getString(R.string.aerobics_bicycle_squat), R.string.desc_aerobics_bicycle_squat);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_shadow_boxing), R.string.desc_shadow_boxing);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_glute_bend), R.string.desc_aerobics_glute_bend);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_leg_twisting), R.string.desc_aerobics_leg_twisting);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_jump_squat), R.string.desc_aerobics_jump_squat);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_waving_the_feet), R.string.desc_aerobics_waving_the_feet);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_forward_punch), R.string.desc_aerobics_forward_punch);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_jumping_lunge), R.string.desc_aerobics_jumping_lunge);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_jumping_jacks), R.string.desc_aerobics_jumping_jacks);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_high_knees), R.string.desc_aerobics_high_knees);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_forward_slant), R.string.desc_aerobics_forward_slant);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_legs_up), R.string.desc_aerobics_legs_up);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_backward_lunges), R.string.desc_aerobics_backward_lunges);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_forward_lunges), R.string.desc_aerobics_forward_lunges);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_knee_raising), R.string.desc_aerobics_knee_raising);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_butt_kicks), R.string.desc_aerobics_butt_kicks);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_side_punches), R.string.desc_aerobics_side_punches);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_bicycle_crunches), R.string.desc_aerobics_bicycle_crunches);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_single_leg_up), R.string.desc_aerobics_single_leg_up);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_basic_squats), R.string.desc_aerobics_basic_squats);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_hip_stretch), R.string.desc_aerobics_hip_stretch);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_knee_shaft), R.string.desc_aerobics_knee_shaft);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_standing_trunk_twists), R.string.desc_aerobics_standing_trunk_twists);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_swimming), R.string.desc_aerobics_swimming);
        beginnerDescIds.put(getResources().getString(R.string.aerobics_wide_squats), R.string.desc_aerobics_wide_squats);
    }


    /**
     * Maps each in-app exercise name to its description string id. It is used by
     * buildInappWorkouts and, outside beginner mode, by the row click handler.
     */
    public void loadInappDescIds(){
        inappDescIds = new HashMap<String, Integer>();
        inappDescIds.put(getResources().getString(R.string.grapevines),R.string.desc_grapevines);
        inappDescIds.put(getResources().getString(R.string.windmills),R.string.desc_windmills);
        inappDescIds.put(getResources().getString(R.string.lunges_crunches_left),R.string.desc_lunges_crunches_left);
        inappDescIds.put(getResources().getString(R.string.lunges_crunches_right),R.string.desc_lunges_crunches_right);
        inappDescIds.put(getResources().getString(R.string.high_knee_jump),R.string.desc_high_knee_jump);
        inappDescIds.put(getResources().getString(R.string.squats_crunches),R.string.desc_squats_crunches);
        inappDescIds.put(getResources().getString(R.string.high_knees),R.string.desc_high_knees);
        inappDescIds.put(getResources().getString(R.string.twist_jumps),R.string.desc_twist_jumps);
        inappDescIds.put(getResources().getString(R.string.backward_lunges),R.string.desc_backward_lunges);
        inappDescIds.put(getResources().getString(R.string.side_repeaters),R.string.desc_side_repeaters);
        inappDescIds.put(getResources().getString(R.string.knee_up),R.string.desc_knee_up);
        inappDescIds.put(getResources().getString(R.string.back_steps),R.string.desc_back_steps);
        inappDescIds.put(getResources().getString(R.string.squats),R.string.desc_squats);
        inappDescIds.put(getResources().getString(R.string.high_kicks),R.string.desc_high_kicks);
        inappDescIds.put(getResources().getString(R.string.jumping_jacks),R.string.desc_jumping_jacks);
        inappDescIds.put(getResources().getString(R.string.high_knee_jump1),R.string.desc_high_knee_jump1);
        inappDescIds.put(getResources().getString(R.string.stutter_steps),R.string.desc_stutter_steps);
        inappDescIds.put(getResources().getString(R.string.forward_lunges),R.string.desc_forward_lunges);
        inappDescIds.put(getResources().getString(R.string.knees_kicks),R.string.desc_knees_kicks);
        inappDescIds.put(getResources().getString(R.string.skiing),R.string.desc_skiing);
        inappDescIds.put(getResources().getString(R.string.side_lunges),R.string.desc_side_lunges);
        // aerobics_jumping_lunge also appears in the beginner maps, so this name resolves in both
        // modes.
        inappDescIds.put(getResources().getString(R.string.aerobics_jumping_lunge),R.string.desc_aerobics_jumping_lunge);
        inappDescIds.put(getResources().getString(R.string.skatters),R.string.desc_skatters);
        inappDescIds.put(getResources().getString(R.string.straddle_leg_lift),R.string.desc_straddle_leg_lift);
        inappDescIds.put(getResources().getString(R.string.Curtsy_lunge),R.string.desc_Curtsy_lunge);
        inappDescIds.put(getResources().getString(R.string.jump_squat),R.string.desc_jump_squat);
        inappDescIds.put(getResources().getString(R.string.donkey_kicks_left_side),R.string.desc_donkey_kicks_left_side);
        inappDescIds.put(getResources().getString(R.string.donkey_kicks_right_side),R.string.desc_donkey_kicks_right_side);
        inappDescIds.put(getResources().getString(R.string.fire_hydrant_left),R.string.desc_fire_hydrant_left);
        inappDescIds.put(getResources().getString(R.string.fire_hydrant_right),R.string.desc_fire_hydrant_right);
        inappDescIds.put(getResources().getString(R.string.butt_bridge),  R.string.desc_butt_bridge);
        inappDescIds.put(getResources().getString(R.string.Squat_Thrust),  R.string.desc_Squat_Thrust);
        inappDescIds.put(getResources().getString(R.string.tricep_push_up_mountain_climber),  R.string.desc_tricep_push_up_mountain_climber);
        inappDescIds.put(getResources().getString(R.string.corkscrew),  R.string.desc_corkscrew);
        inappDescIds.put(getResources().getString(R.string.runner_skip),  R.string.desc_runner_skip);
        inappDescIds.put(getResources().getString(R.string.donkey_kick),  R.string.desc_donkey_kick);
        inappDescIds.put(getResources().getString(R.string.frogger),  R.string.desc_frogger);
        inappDescIds.put(getResources().getString(R.string.lateral_step_swings),  R.string.desc_lateral_step_swings);
        inappDescIds.put(getResources().getString(R.string.bicycle_crunches),  R.string.desc_bicycle_crunches);
        inappDescIds.put(getResources().getString(R.string.walkdown_pushup_jumping_jacks),  R.string.desc_walkdown_pushup_jumping_jacks);
        inappDescIds.put(getResources().getString(R.string.oblique_tuck_up_left),  R.string.desc_oblique_tuck_up_left);
        inappDescIds.put(getResources().getString(R.string.oblique_tuck_up_right),  R.string.desc_oblique_tuck_up_right);
        inappDescIds.put(getResources().getString(R.string.inchworm_shoulder_tap),  R.string.desc_inchworm_shoulder_tap);
        inappDescIds.put(getResources().getString(R.string.hip_opener_twist),  R.string.desc_hip_opener_twist);
        inappDescIds.put(getResources().getString(R.string.burpees),  R.string.desc_burpees);
        inappDescIds.put(getResources().getString(R.string.Boomerangs),  R.string.desc_Boomerangs);
        inappDescIds.put(getResources().getString(R.string.squat_dumbell_curl_knee_raise),  R.string.desc_squat_dumbell_curl_knee_raise);
        inappDescIds.put(getResources().getString(R.string.plank_triceps_kickback_lat_pulldown),  R.string.desc_plank_triceps_kickback_lat_pulldown);
        inappDescIds.put(getResources().getString(R.string.plank_heel_kick_frog_jump),  R.string.desc_plank_heel_kick_frog_jump);
        inappDescIds.put(getResources().getString(R.string.oblique_twist_squat),  R.string.desc_oblique_twist_squat);
        inappDescIds.put(getResources().getString(R.string.leg_raise_toe_touch),  R.string.desc_leg_raise_toe_touch);
        inappDescIds.put(getResources().getString(R.string.pushups),  R.string.desc_pushups);
        inappDescIds.put(getResources().getString(R.string.pop_squat),  R.string.desc_pop_squat);



    }

    /**
     * Maps each beginner exercise name to the typed array of frame drawables that
     * buildBeginnerWorkouts expands into image ids.
     */
    public void loadBeginnerExcArrays() {
        beginnerExcArrays = new HashMap<String, Integer>();
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_bicycle_squat), R.array.bicycle_squat);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_shadow_boxing), R.array.shadow_boxing);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_glute_bend), R.array.glute_bend);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_leg_twisting), R.array.leg_twisting);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_jump_squat), R.array.jump_squat);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_waving_the_feet), R.array.waving_the_feet);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_forward_punch), R.array.forward_punch);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_jumping_lunge), R.array.jumping_lunge);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_jumping_jacks), R.array.jumping_jacks);
        // High knees and knee raising both point at R.array.knee_raising, so the two exercises
        // share one set of frames.
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_high_knees), R.array.knee_raising);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_forward_slant), R.array.forward_slant);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_legs_up), R.array.legs_up);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_backward_lunges), R.array.backward_lunges);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_forward_lunges), R.array.forward_lunges);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_knee_raising), R.array.knee_raising);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_butt_kicks), R.array.butt_kicks);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_side_punches), R.array.side_punches);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_bicycle_crunches), R.array.bicycle_crunches);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_single_leg_up), R.array.single_leg_up);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_basic_squats), R.array.squats);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_hip_stretch), R.array.hip_stretch);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_knee_shaft), R.array.knee_shaft);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_standing_trunk_twists), R.array.standing_trunk_twists);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_swimming), R.array.swimming);
        beginnerExcArrays.put(getResources().getString(R.string.aerobics_wide_squats), R.array.wide_squats);
    }

    /**
     * Maps each in-app exercise name to its typed array of frame drawables, read by
     * buildInappWorkouts.
     */
    public void loadInappExcArrays() {
        inappExcArrays = new HashMap<String, Integer>();

        inappExcArrays.put(getResources().getString(R.string.grapevines), R.array.grapevines);
        inappExcArrays.put(getResources().getString(R.string.windmills), R.array.windmills);
        inappExcArrays.put(getResources().getString(R.string.lunges_crunches_left), R.array.lunges_crunches_left);
        inappExcArrays.put(getResources().getString(R.string.lunges_crunches_right), R.array.lunges_crunches_right);
        inappExcArrays.put(getResources().getString(R.string.high_knee_jump), R.array.high_knee_jump);
        inappExcArrays.put(getResources().getString(R.string.squats_crunches), R.array.squats_crunches);
        inappExcArrays.put(getResources().getString(R.string.high_knees), R.array.high_knees);
        inappExcArrays.put(getResources().getString(R.string.twist_jumps), R.array.twist_jumps);
        inappExcArrays.put(getResources().getString(R.string.backward_lunges), R.array.backward_lunges);
        inappExcArrays.put(getResources().getString(R.string.side_repeaters), R.array.side_repeaters);
        inappExcArrays.put(getResources().getString(R.string.knee_up), R.array.knee_up);
        inappExcArrays.put(getResources().getString(R.string.back_steps), R.array.back_steps);
        inappExcArrays.put(getResources().getString(R.string.squats), R.array.squats);
        inappExcArrays.put(getResources().getString(R.string.high_kicks), R.array.high_kicks);
        inappExcArrays.put(getResources().getString(R.string.jumping_jacks), R.array.jumping_jacks);
        inappExcArrays.put(getResources().getString(R.string.high_knee_jump1), R.array.high_knee_jump1);
        inappExcArrays.put(getResources().getString(R.string.stutter_steps), R.array.stutter_steps);
        inappExcArrays.put(getResources().getString(R.string.forward_lunges), R.array.forward_lunges);
        inappExcArrays.put(getResources().getString(R.string.knees_kicks), R.array.knees_kicks);
        inappExcArrays.put(getResources().getString(R.string.skiing), R.array.skiing);
        inappExcArrays.put(getResources().getString(R.string.side_lunges), R.array.side_lunges);
        inappExcArrays.put(getResources().getString(R.string.aerobics_jumping_lunge), R.array.jumping_lunge);
        inappExcArrays.put(getResources().getString(R.string.skatters), R.array.skatters);
        inappExcArrays.put(getResources().getString(R.string.straddle_leg_lift), R.array.straddle_leg_lift);
        inappExcArrays.put(getResources().getString(R.string.Curtsy_lunge), R.array.Curtsy_lunge);
        inappExcArrays.put(getResources().getString(R.string.jump_squat), R.array.jump_squat);
        inappExcArrays.put(getResources().getString(R.string.donkey_kicks_left_side), R.array.donkey_kicks_left_side);
        inappExcArrays.put(getResources().getString(R.string.donkey_kicks_right_side), R.array.donkey_kicks_right_side);
        inappExcArrays.put(getResources().getString(R.string.fire_hydrant_left), R.array.fire_hydrant_left);
        inappExcArrays.put(getResources().getString(R.string.fire_hydrant_right), R.array.fire_hydrant_right);
        inappExcArrays.put(getResources().getString(R.string.butt_bridge),R.array.butt_bridge);
        inappExcArrays.put(getResources().getString(R.string.Squat_Thrust),R.array.Squat_Thrust);
        inappExcArrays.put(getResources().getString(R.string.tricep_push_up_mountain_climber),R.array.tricep_push_up_mountain_climber);
        inappExcArrays.put(getResources().getString(R.string.corkscrew),R.array.corkscrew);
        inappExcArrays.put(getResources().getString(R.string.runner_skip),R.array.runner_skip);
        inappExcArrays.put(getResources().getString(R.string.donkey_kick),R.array.donkey_kick);
        inappExcArrays.put(getResources().getString(R.string.frogger),R.array.frogger);
        inappExcArrays.put(getResources().getString(R.string.lateral_step_swings),R.array.lateral_step_swings);
        inappExcArrays.put(getResources().getString(R.string.bicycle_crunches),R.array.bicycle_crunches);
        inappExcArrays.put(getResources().getString(R.string.walkdown_pushup_jumping_jacks),R.array.walkdown_pushup_jumping_jacks);
        inappExcArrays.put(getResources().getString(R.string.oblique_tuck_up_left),R.array.oblique_tuck_up_left);
        inappExcArrays.put(getResources().getString(R.string.oblique_tuck_up_right),R.array.oblique_tuck_up_right);
        inappExcArrays.put(getResources().getString(R.string.inchworm_shoulder_tap),R.array.inchworm_shoulder_tap);
        inappExcArrays.put(getResources().getString(R.string.hip_opener_twist),R.array.hip_opener_twist);
        inappExcArrays.put(getResources().getString(R.string.burpees),R.array.burpees);
        inappExcArrays.put(getResources().getString(R.string.Boomerangs),R.array.boomerangs);
        inappExcArrays.put(getResources().getString(R.string.squat_dumbell_curl_knee_raise),R.array.squat_dumbell_curl_knee_raise);
        inappExcArrays.put(getResources().getString(R.string.plank_triceps_kickback_lat_pulldown),R.array.plank_triceps_kickback_lat_pulldown);
        inappExcArrays.put(getResources().getString(R.string.plank_heel_kick_frog_jump),R.array.plank_heel_kick_frog_jump);
        inappExcArrays.put(getResources().getString(R.string.oblique_twist_squat),R.array.oblique_twist_squat);
        inappExcArrays.put(getResources().getString(R.string.leg_raise_toe_touch),R.array.leg_raise_toe_touch);
        inappExcArrays.put(getResources().getString(R.string.pushups),R.array.pushups);
        inappExcArrays.put(getResources().getString(R.string.pop_squat),R.array.pop_squat);
    }


    /**
     * Builds one WorkoutData per exercise of beginner day dayNum, in array order. Each entry gets
     * its name, description id, frames, position and stored cycle count. Every name in the day
     * array must be a key of both beginner maps, because get returns null for an unknown name and
     * that value is unboxed to an int here.
     */
    public ArrayList<WorkoutData> buildBeginnerWorkouts() {
        ArrayList<WorkoutData> workoutDatas = new ArrayList<WorkoutData>();
        WorkoutData workoutData;
        // Requires dayNum in 0..29; the default of -1 is out of range for this array.
        String[] stringsArray = getResources().getStringArray(dayArrayIds[dayNum]);
        // The stored cycles are a JSON object keyed by exercise position as a string, for example
        // "0", "1", "2". A null result means nothing has been saved for this day yet.
        String storedCycles = databaseOperations.getDayExcCycles(day);
        JSONObject jsonObject = null;
        // The array is sized by the number of exercises in the day. Positions are then filled by
        // index in the loop below.
        int[] excCycles = new int[stringsArray.length];
        // A parse failure is only printed. jsonObject then stays null and every exercise keeps
        // zero cycles.
        try {

            if(storedCycles!= null)
                jsonObject = new JSONObject(storedCycles);

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < stringsArray.length; i++) {
            // The frames array id comes from the exercise name, so changing a display string
            // without updating the map breaks this lookup.
            TypedArray typedArray = getResources().obtainTypedArray(beginnerExcArrays.get(stringsArray[i]));
            int[] excFrames = new int[typedArray.length()];
            workoutData = new WorkoutData();
            for (int j = 0; j < excFrames.length; j++) {
                // Missing or non-reference entries become -1 rather than a resource id.
                excFrames[j] = typedArray.getResourceId(j, -1);
            }
            workoutData.setExcName(stringsArray[i]);
            workoutData.setExcDescResId(beginnerDescIds.get(stringsArray[i]));

            if (jsonObject != null) {

                try {
                    // A missing key throws, is caught and leaves this slot at zero. For example,
                    // stored {"0":3,"1":5} on a three-exercise day gives cycles 3, 5 and 0.
                    excCycles[i] = jsonObject.getInt(String.valueOf(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            workoutData.setExcCycles(excCycles[i]);
            // The position matches the JSON key used for cycles, and the row click handler passes
            // it on as excPosition.
            workoutData.setPosition(i);
            workoutData.setImageIdList(excFrames);

            workoutDatas.add(workoutData);
            // Returns the TypedArray once its ids are copied out; it must not be read after this.
            typedArray.recycle();
        }
        return workoutDatas;
    }


    /**
     * Sets up the screen and its listeners. The list itself is built in onResume, which runs after
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests no title and fullscreen before setContentView, since window features must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.day_layout);

        library= new Library(DayActivity.this);
        nextIntent = new Intent(DayActivity.this, MainExcerciseActivity.class);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Only loads an ad when the same flag that onActionButtonClick checks is false, so both
        // methods agree on whether an ad can be shown.
        if (!preferences.getBoolean("dialog_flag_custom", false))
        {
            Log.e("TAG", "cross dialog_flag_custom: " + preferences.getBoolean("dialog_flag_custom", false));
            setAdMobAds();
        }
        // Defaults to beginner when the preference was never written. Any other value is treated
        // as in-app mode throughout.
        excType = preferences.getString("Exc_type", "beginner");

        databaseOperations = new DatabaseOperations(this);
        recyclerView = findViewById(R.id.recyclerAllDaysList);
        actionButton = findViewById(R.id.buttonTwo);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // All four maps are built regardless of mode, because the build methods and the click
        // handler read them by mode.
        loadBeginnerExcArrays();
        loadBeginnerDescIds();
        loadInappExcArrays();
        loadInappDescIds();
        final Toolbar toolbar = findViewById(R.id.mtoolbar);
        TextView textView = toolbar.findViewById(R.id.mtoolbar_title);
        // day has not been read from the extras yet at this point; the title is set again below in
        // both branches.
        textView.setText(day);
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));

        if (excType.equalsIgnoreCase("beginner")) {

            // Beginner mode depends on the launching Intent carrying day, day_num and progress.
            // Without day_num, getInt returns 0 and day 1 is shown.
            Bundle bundle = getIntent().getExtras();
            day = bundle.getString("day");
            dayNum = bundle.getInt("day_num");
            progress = bundle.getFloat("progress");
            textView.setText(day);
        } else {
            textView.setText("WORKOUT");
        }

        // On first creation workoutList is still null here. onResume replaces this adapter with
        // one built on the real list.
        adapter = new IndividualDayAdapter(this, workoutList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check ignores touches that report a position past the current list.
                if (position < workoutList.size()) {
                    Intent intent = new Intent(DayActivity.this, ExcDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("framesIdArray", workoutList.get(position).getImageIdList());
                    bundle.putString("excName", workoutList.get(position).getExcName());
                    // The description id comes from the map matching the current mode. Only
                    // beginner mode forwards the day label.
                    if (getExcType(DayActivity.this).equalsIgnoreCase("beginner") ) {
                        bundle.putInt("excNameDescResId", beginnerDescIds.get(workoutList.get(position).getExcName()));
                        bundle.putString("day", day);
                    }else {
                        bundle.putInt("excNameDescResId", inappDescIds.get(workoutList.get(position).getExcName()));

                    }
                    // Forwards the cycle count and position read from storage so the detail screen
                    // starts from the saved value.
                    bundle.putInt("excCycle", workoutList.get(position).getExcCycles());
                    bundle.putInt("excPosition", position);

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        })
        );

        actionButton.setOnClickListener(v -> onActionButtonClick(v));
    }

    /**
     * Empties the maps and the list and detaches the adapter so the RecyclerView no longer holds
     * this data. recyclerView is assumed set, since onCreate assigns it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (beginnerExcArrays != null) {
            beginnerExcArrays.clear();
            beginnerExcArrays = null;
        }
        if (beginnerDescIds != null) {
            beginnerDescIds.clear();
            beginnerDescIds = null;
        }
        if (workoutList != null)
            workoutList.clear();
        if (adapter != null) {
            // The list has just been cleared, so the adapter is told its data changed before it is
            // detached.
            adapter.notifyDataSetChanged();

        }

        recyclerView.setAdapter(null);

        if (dayArrayIds != null) {
            dayArrayIds = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    /**
     * Handles the action bar Home item by closing the screen; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the list on every resume so cycle counts saved while another screen was open appear
     * on return. A new adapter is attached each time rather than updating the old one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (excType.equalsIgnoreCase("beginner")) {
            workoutList = buildBeginnerWorkouts();

        } else {
            workoutList = buildInappWorkouts();
        }

        adapter = new IndividualDayAdapter(this, workoutList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns the mode read in onCreate for the given activity. The row click handler uses it to
     * pick which description map to read.
     */
    public static String getExcType(DayActivity day_activity)
    {
        return day_activity.excType;
    }

    /**
     * Builds the list for in-app category CATG the same way buildBeginnerWorkouts does, but from
     * inapp_days and the in-app maps. Every name in the category array must be a key of both
     * in-app maps.
     */
    public ArrayList<WorkoutData> buildInappWorkouts() {
        ArrayList<WorkoutData> workoutDatas = new ArrayList<WorkoutData>();
        WorkoutData workoutData;

        // Holds a 1-based category from preferences, defaulting to 1 when unset.
        int CATG = preferences.getInt("CATG", 1);

        String[] stringsArray = getResources().getStringArray(inapp_days[CATG - 1]);

        // Stored cycles for a category live under the label "Day " plus its number; for example,
        // CATG 3 reads "Day 3".
        String storedCycles = databaseOperations.getDayExcCycles("Day "+ CATG);
        JSONObject jsonObject = null;
        // Cycle counts default to zero for any position missing from the stored JSON, or when
        // nothing is stored.
        int[] excCycles = new int[stringsArray.length];
        try {

            if(storedCycles!= null)
                jsonObject = new JSONObject(storedCycles);

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < stringsArray.length; i++) {
            TypedArray typedArray = getResources().obtainTypedArray(inappExcArrays.get(stringsArray[i]));
            int[] excFrames = new int[typedArray.length()];
            workoutData = new WorkoutData();
            for (int j = 0; j < excFrames.length; j++) {
                excFrames[j] = typedArray.getResourceId(j, -1);
            }
            workoutData.setExcName(stringsArray[i]);
            workoutData.setExcDescResId(inappDescIds.get(stringsArray[i]));
            if (jsonObject != null) {
                try {
                    // Reads the cycle count for position i, such as key "0" for the first
                    // exercise. A missing key is caught and leaves zero.
                    excCycles[i] = jsonObject.getInt(String.valueOf(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            workoutData.setExcCycles(excCycles[i]);
            workoutData.setPosition(i);
            workoutData.setImageIdList(excFrames);
            workoutDatas.add(workoutData);
            // Releases the TypedArray after its frame ids have been copied into excFrames.
            typedArray.recycle();
        }

        return workoutDatas;
    }
}
