/*
 * Walks Day 1 of the beginner plan through its screens under Robolectric. openDay seeds the plan
 * tables and builds the day screen, and startWorkout presses Start and builds the exercise screen
 * from the intent that press started. follow repeats that build step for whichever screen comes
 * next. Time moves only through idleMainLooper, so the countdown, exercise and rest timers tick in
 * the seconds each test idles. Progress, cycles and counters written by the screens are read back
 * through the db field, which openDay sets; tests that seed their own tables set it themselves.
 */
package com.evnonex.aerobicsexercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.activities.CompletionExcActivity;
import com.evnonex.aerobicsexercise.activities.DayActivity;
import com.evnonex.aerobicsexercise.activities.ExcDetailsActivity;
import com.evnonex.aerobicsexercise.activities.MainActivity;
import com.evnonex.aerobicsexercise.activities.MainExcerciseActivity;
import com.evnonex.aerobicsexercise.activities.RestDayActivity;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * A day's list, an exercise's details, the workout's countdown, exercise and rest
 * timers, leaving it, the completion screen and the rest day, started as the user starts them:
 * Day 1 of the plan (four two-frame exercises of 10, 12, 14 and 10 cycles), with ads on.
 */
public class WorkoutTest extends AppHost {

    /**
     * Set by openDay, or by a test that seeds the in-app table, before any read; the screens write
     * through their own instances, and this one reads the results.
     */
    private DatabaseOperations db;

    /** MainActivity's day tap: the plan is seeded, and Day 1 opens with its stored progress. */
    private DayActivity openDay(float progress) {
        // Exc_type beginner makes the day screen read the plan tables rather than the in-app
        // category table.
        prefs().edit().putString("Exc_type", "beginner").commit();
        db = new DatabaseOperations(app);
        db.insertExcALLDayData();
        // Day 1's progress is written after every day is seeded; 25 per finished exercise, so 25
        // resumes at the second exercise and 75 at the fourth.
        db.insertExcDayData("Day 1", progress);
        Intent intent = new Intent(app, DayActivity.class)
                .putExtra("day", "Day 1").putExtra("day_num", 0).putExtra("progress", progress);
        return Robolectric.buildActivity(DayActivity.class, intent).setup().get();
    }

    /** The day's Start button, through the ad stand-ins' no-fill path. */
    private MainExcerciseActivity startWorkout(float progress) {
        DayActivity day = openDay(progress);
        // One idle second lets the day screen's ad loading settle, so the Start click goes
        // straight to the workout.
        idleMainLooper(1, SECONDS);
        day.findViewById(R.id.buttonTwo).performClick();
        return follow(day, MainExcerciseActivity.class);
    }

    /** Starts Day 1 at the given progress, which resumes at its last exercise, and lets it end. */
    private MainExcerciseActivity finishLastExercise(float progress) {
        MainExcerciseActivity workout = startWorkout(progress);
        // Skip ends the ready-to-go countdown, and eleven seconds cover the last exercise's 10
        // cycles, after which the workout saves progress and starts the completion screen.
        workout.findViewById(R.id.skip).performClick();
        idleMainLooper(11, SECONDS);
        return workout;
    }

    private static void tapRow(RecyclerView list, int row) {
        tapMiddle(list, list.getChildAt(row));
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Consumes the next started intent, checks its target class, and builds and sets up that
        // screen from it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int frame(ImageView view) {
        // The resource the current drawable was made from; a change shows the animation moved to
        // another frame.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private List<String> spoken() {
        // The last TextToSpeech created, which is the workout screen's when that screen has
        // spoken.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getSpokenTextList();
    }

    @Test
    public void dayListsItsExercisesAndStartsTheWorkout() {
        DayActivity day = openDay(0f);
        RecyclerView list = day.findViewById(R.id.recyclerAllDaysList);
        // getChildCount counts laid-out rows, four for Day 1; row 1 is shadow boxing at 12 cycles
        // with a two-frame animation.
        assertEquals(4, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals(app.getString(R.string.aerobics_shadow_boxing), ((TextView) row.findViewById(R.id.exerciseName)).getText());
        assertEquals("x12", ((TextView) row.findViewById(R.id.rotation)).getText());
        assertEquals(2, ((AnimationDrawable) ((ImageView) row.findViewById(R.id.animation)).getDrawable()).getNumberOfFrames());

        // A row tap starts the details screen carrying that exercise's name, cycle count and
        // description resource.
        tapRow(list, 1);
        Intent details = shadowOf(day).getNextStartedActivity();
        assertEquals(ExcDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(app.getString(R.string.aerobics_shadow_boxing), details.getStringExtra("excName"));
        assertEquals(12, details.getIntExtra("excCycle", 0));
        assertEquals(R.string.desc_shadow_boxing, details.getIntExtra("excNameDescResId", 0));

        idleMainLooper(1, SECONDS);
        // Start passes the day name and all four exercises as a serializable list, then finishes
        // the day screen.
        day.findViewById(R.id.buttonTwo).performClick();
        Intent workout = shadowOf(day).getNextStartedActivity();
        assertEquals(MainExcerciseActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals("Day 1", workout.getStringExtra("day"));
        assertEquals(4, ((List<WorkoutData>) workout.getSerializableExtra("workoutDataList")).size());
        assertTrue(day.isFinishing());
    }

    @Test
    public void aCategoryListsItsOwnExercises() {
        // Exc_type inapp with CATG 2 selects the thighs category, whose names and cycles come from
        // the aero_thighs arrays.
        prefs().edit().putString("Exc_type", "inapp").putInt("CATG", 2).commit();
        db = new DatabaseOperations(app);
        db.createInappTable();
        db.insertExcALLDayDataInapp();
        DayActivity day = Robolectric.buildActivity(DayActivity.class).setup().get();
        RecyclerView list = day.findViewById(R.id.recyclerAllDaysList);
        assertEquals(app.getResources().getStringArray(R.array.aero_thighs).length, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(app.getResources().getStringArray(R.array.aero_thighs)[0], ((TextView) row.findViewById(R.id.exerciseName)).getText());
        assertEquals("x" + app.getResources().getIntArray(R.array.aero_thighs_cycles)[0], ((TextView) row.findViewById(R.id.rotation)).getText());

        // The exercise counter is read from the category table it is written to.
        db.insertExcCounter("Day 2", 3);
        assertEquals(3, db.getDayExcCounter("Day 2"));
    }

    @Test
    public void aDayOrCategoryWithMissingCyclesStillListsEachExercise() {
        DayActivity day = openDay(0f);
        // The stored cycles, keyed by exercise index, hold only index 0; the list still has four
        // rows, and row 0 shows the stored 10.
        db.insertExcCycles("Day 1", "{\"0\":10}");
        // A new screen is built from the same intent so it reads the changed cycles.
        day = Robolectric.buildActivity(DayActivity.class, day.getIntent()).setup().get();
        RecyclerView list = day.findViewById(R.id.recyclerAllDaysList);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("x10", ((TextView) list.getChildAt(0).findViewById(R.id.rotation)).getText());

        prefs().edit().putString("Exc_type", "inapp").putInt("CATG", 2).commit();
        // The in-app table is created without rows, yet the category still lists one row per
        // aero_thighs entry.
        new DatabaseOperations(app).createInappTable();
        DayActivity category = Robolectric.buildActivity(DayActivity.class).setup().get();
        list = category.findViewById(R.id.recyclerAllDaysList);
        assertEquals(app.getResources().getStringArray(R.array.aero_thighs).length, list.getAdapter().getItemCount());
    }

    @Test
    public void detailsAnimateDescribeAndSaveTheChosenCycles() throws Exception {
        DayActivity day = openDay(0f);
        tapRow(day.findViewById(R.id.recyclerAllDaysList), 1);
        ExcDetailsActivity details = follow(day, ExcDetailsActivity.class);
        assertEquals(app.getString(R.string.desc_shadow_boxing), text(details, R.id.description_exDetail));
        ImageView animation = details.findViewById(R.id.animation_exDetail);
        // The frame is read before and after one second to show the animation plays on its own.
        int first = frame(animation);
        idleMainLooper(1, SECONDS);
        assertTrue(first != frame(animation));

        // One increment raises 12 to 13; back saves the day's cycles as JSON keyed by index, so
        // index 1 holds 13 and index 0 keeps 10.
        details.findViewById(R.id.increment).performClick();
        details.onBackPressed();
        JSONObject cycles = new JSONObject(db.getDayExcCycles("Day 1"));
        assertEquals(13, cycles.getInt("1"));
        assertEquals(10, cycles.getInt("0"));
    }

    @Test
    public void readyToGoCountsDownSpeaksPausesAndSkips() {
        MainExcerciseActivity workout = startWorkout(0f);
        // The ready-to-go screen names the first exercise aloud and on screen.
        assertTrue(spoken().contains("the exercise is bicycle squat"));
        assertEquals(app.getString(R.string.aerobics_bicycle_squat), text(workout, R.id.excNameInReadyToGo));
        idleMainLooper(2, SECONDS);
        String count = text(workout, R.id.counting);
        // floatingPlay toggles pause: five paused seconds leave the count as it was, and two
        // seconds after the second press it has moved.
        workout.findViewById(R.id.floatingPlay).performClick();
        idleMainLooper(5, SECONDS);
        assertEquals(count, text(workout, R.id.counting));
        workout.findViewById(R.id.floatingPlay).performClick();
        idleMainLooper(2, SECONDS);
        assertTrue(!count.equals(text(workout, R.id.counting)));

        // Skip ends the countdown at once, hiding the ready-to-go layout and showing the exercise
        // layout.
        workout.findViewById(R.id.skip).performClick();
        assertTrue(!shown(workout, R.id.readytogo_layout));
        assertTrue(shown(workout, R.id.main_exc_layout));
    }

    @Test
    public void exerciseCountsPausesHelpsEndsSavedAndGoesBack() {
        MainExcerciseActivity workout = startWorkout(0f);
        workout.findViewById(R.id.skip).performClick();
        idleMainLooper(3, SECONDS);
        assertEquals(app.getString(R.string.aerobics_bicycle_squat), text(workout, R.id.excName));
        String cycle = text(workout, R.id.tv_progress);
        // While paused, five seconds leave the cycle count unchanged; the help dialog shows the
        // current exercise, and resuming moves the count again.
        workout.findViewById(R.id.pauseMainExcersise).performClick();
        idleMainLooper(5, SECONDS);
        assertEquals(cycle, text(workout, R.id.tv_progress));

        workout.findViewById(R.id.help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.aerobics_bicycle_squat), ((TextView) help.findViewById(R.id.dialogexcName)).getText().toString());
        help.dismiss();
        workout.findViewById(R.id.resumeMainExcersise).performClick();
        idleMainLooper(2, SECONDS);
        assertTrue(!cycle.equals(text(workout, R.id.tv_progress)));

        // Ten more seconds finish the first exercise: the rest screen shows, progress is 25 (one
        // of four) and the counter is 1.
        idleMainLooper(10, SECONDS);
        assertTrue(shown(workout, R.id.restScreen));
        assertEquals(25f, db.getExcDayProgress("Day 1"), 0.01f);
        assertEquals(1, db.getDayExcCounter("Day 1"));

        workout.findViewById(R.id.skipRestTime).performClick();
        idleMainLooper(1, SECONDS);
        assertEquals(app.getString(R.string.aerobics_shadow_boxing), text(workout, R.id.excName));
        // Going back from the second exercise returns to the first and lowers the stored progress
        // to 0.
        workout.findViewById(R.id.prevExe).performClick();
        idleMainLooper(1, SECONDS);
        assertEquals(app.getString(R.string.aerobics_bicycle_squat), text(workout, R.id.excName));
        assertEquals(0f, db.getExcDayProgress("Day 1"), 0.01f);
    }

    @Test
    public void aResumedDayStartsAtTheNextExercise() {
        // Progress 25 means one exercise of four is done, so the workout opens at the second.
        MainExcerciseActivity workout = startWorkout(25f);
        assertEquals(app.getString(R.string.aerobics_shadow_boxing), text(workout, R.id.excNameInReadyToGo));
    }

    @Test
    public void restPreviewsTheNextExerciseCountsPausesSkipsAndPromotes() {
        // The icon URL is served by promoServer; the stored list names another app and this one,
        // and only the other is shown, so the adapter has one item.
        String icon = promoServer.url() + "icons/com.example.stretching.png";
        app.getSharedPreferences("user", 0).edit().putString("json_string",
                "[{\"app_name\":\"Daily Stretching\",\"app_package\":\"com.example.stretching\",\"icon_url\":\"" + icon + "\"},"
                        + "{\"app_name\":\"Aerobics Exercise\",\"app_package\":\"com.evnonex.aerobicsexercise\",\"icon_url\":\"" + icon + "\"}]").commit();
        MainExcerciseActivity workout = startWorkout(0f);
        RecyclerView promo = workout.findViewById(R.id.recycler_view_crosspromtion);
        assertEquals(1, promo.getAdapter().getItemCount());
        workout.findViewById(R.id.skip).performClick();
        // skipExe ends the exercise at once, and the rest screen previews the next exercise's name
        // and cycles.
        workout.findViewById(R.id.skipExe).performClick();
        idleMainLooper();
        assertTrue(shown(workout, R.id.restScreen));
        assertEquals(app.getString(R.string.aerobics_shadow_boxing), text(workout, R.id.nextExerciseName));
        assertEquals("x12", text(workout, R.id.nextExerciseCycles));
        // A promo tap opens that package's store details page.
        tapRow(promo, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stretching",
                shadowOf(workout).getNextStartedActivity().getDataString());
        // Rest starts at 24 and drops one per second: 20 after four seconds, still 20 after five
        // paused seconds, 19 one second after resume.
        assertEquals("24", text(workout, R.id.rest_counting));
        idleMainLooper(4, SECONDS);
        assertEquals("20", text(workout, R.id.rest_counting));
        workout.findViewById(R.id.pauseRestTime).performClick();
        idleMainLooper(5, SECONDS);
        assertEquals("20", text(workout, R.id.rest_counting));
        workout.findViewById(R.id.resumeRestTime).performClick();
        idleMainLooper(1, SECONDS);
        assertEquals("19", text(workout, R.id.rest_counting));

        workout.findViewById(R.id.skipRestTime).performClick();
        idleMainLooper(1, SECONDS);
        assertTrue(!shown(workout, R.id.restScreen));
        assertEquals(app.getString(R.string.aerobics_shadow_boxing), text(workout, R.id.excName));
    }

    @Test
    public void backAsksAndYesStopsTheWorkout() {
        // Progress 75 starts at the last exercise; answering Yes to the exit dialog finishes the
        // screen, and a minute later no completion screen has started and progress is still 75.
        MainExcerciseActivity workout = startWorkout(75f);
        workout.findViewById(R.id.skip).performClick();
        workout.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(workout.isFinishing());
        idleMainLooper(60, SECONDS);
        assertNull(shadowOf(workout).getNextStartedActivity());
        assertEquals(75f, db.getExcDayProgress("Day 1"), 0.01f);
    }

    @Test
    public void lastExerciseCompletesTheDayAndOffersSharing() {
        MainExcerciseActivity workout = finishLastExercise(75f);
        // Finishing the last of four exercises raises Day 1 to 100, and the completion screen is
        // started.
        assertEquals(100f, db.getExcDayProgress("Day 1"), 0.01f);
        Intent next = shadowOf(workout).getNextStartedActivity();
        // 2 min 5 s since the start, plus 58 s carried over: 3 min 3 s.
        next.putExtra("startTime", System.currentTimeMillis() - 125_000).putExtra("secondsMain", 58L);
        CompletionExcActivity done = Robolectric.buildActivity(CompletionExcActivity.class, next).setup().get();
        // The completion screen shows the day name, four exercises and the duration as minutes and
        // seconds.
        assertEquals("Day 1", text(done, R.id.congrts_complete));
        assertEquals("4", text(done, R.id.congrts_ExNo));
        assertEquals("03:03", text(done, R.id.congrts_duration));

        // Back on the completion screen shows a dialog whose share button starts an ACTION_SEND
        // intent.
        done.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareit).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(done).getNextStartedActivity().getAction());
    }

    @Test
    public void aCompletedDayDoneAgainStaysAtOneHundred() {
        // Progress already 100 resumes at the last exercise, and finishing it leaves progress at
        // 100 rather than going past it.
        finishLastExercise(100f);
        assertEquals(100f, db.getExcDayProgress("Day 1"), 0.01f);
    }

    @Test
    public void allThirtyDaysDoneRestartsThePlan() {
        MainExcerciseActivity workout = startWorkout(75f);
        for (int i = 2; i <= 30; i++) {
            // Every day from 2 to 30 that is not a multiple of 4 is set to 100; with Day 1
            // finished, the completion screen offers a restart.
            if (i % 4 != 0) db.insertExcDayData("Day " + i, 100f);
        }
        workout.findViewById(R.id.skip).performClick();
        idleMainLooper(11, SECONDS);
        CompletionExcActivity done = follow(workout, CompletionExcActivity.class);
        done.onBackPressed();
        // Yes finishes the completion screen, and the next MainActivity start resets Day 1 and Day
        // 30 to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(done.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0f, db.getExcDayProgress("Day 1"), 0.01f);
        assertEquals(0f, db.getExcDayProgress("Day 30"), 0.01f);
    }

    @Test
    public void restDayShowsATipAndDoneLeaves() {
        RestDayActivity rest = Robolectric.buildActivity(RestDayActivity.class).setup().get();
        List<String> tips = new ArrayList<>();
        // The ten tips are looked up by resource name; the screen may show any one of them.
        for (int i = 1; i <= 10; i++) {
            tips.add(app.getString(app.getResources().getIdentifier("rest_tip" + i, "string", app.getPackageName())));
        }
        assertTrue(tips.contains(text(rest, R.id.textView)));
        rest.findViewById(R.id.rest_day_ok_button).performClick();
        assertTrue(rest.isFinishing());
    }
}
