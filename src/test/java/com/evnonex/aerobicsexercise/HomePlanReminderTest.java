/*
 * Drives the home screen, the 30-day plan, the reminder alarm and push handling through
 * Robolectric activities, a service and a broadcast. Each test checks visible views, started
 * intents, stored day progress, preferences, scheduled alarms or posted notifications. Any state
 * an activity reads when it is created is put in place first, through prefs() or seed, and the
 * activity is built afterwards. Row taps go through tap, which lays the row out and sends a
 * down/up pair, so the activity's item touch listener sees a real single tap.
 */
package com.evnonex.aerobicsexercise;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.Firebase.MyFirebaseMessagingService;
import com.evnonex.aerobicsexercise.activities.AerobicsCategoriesInApp;
import com.evnonex.aerobicsexercise.activities.DayActivity;
import com.evnonex.aerobicsexercise.activities.MainActivity;
import com.evnonex.aerobicsexercise.activities.RestDayActivity;
import com.evnonex.aerobicsexercise.activities.SuperMainActivity;
import com.evnonex.aerobicsexercise.adapters.WorkoutData;
import com.evnonex.aerobicsexercise.crosspromo.CrossPromoMainActivity;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.receiver.NotificationReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, the 30-day plan, the reminder and the push message. */
public class HomePlanReminderTest extends AppHost {

    // ---- Home (SuperMainActivity) ----

    @Test
    public void firstLaunchPickerSetSchedulesTheDailyReminderAtThePickedTime() {
        // No first_time_notification flag is stored yet, so the home screen opens with the time
        // picker showing.
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        View picker = home.findViewById(R.id.notification_layout);
        assertEquals(View.VISIBLE, picker.getVisibility());

        // The test sets the activity's own picker, then presses Set; assertReminderAt then expects
        // a single daily alarm for 07:45.
        home.timePicker.setHour(7);
        home.timePicker.setMinute(45);
        home.findViewById(R.id.set).performClick();

        assertEquals(View.GONE, picker.getVisibility());
        assertReminderAt(7, 45);
    }

    @Test
    public void backWithoutSetSchedulesTheDefaultTime() {
        // With the flag stored, the picker stays hidden, so the expected time is whatever the
        // picker holds rather than a fixed value.
        prefs().edit().putBoolean("first_time_notification", true).commit();
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.notification_layout).getVisibility());

        home.onBackPressed();

        assertReminderAt(home.timePicker.getHour(), home.timePicker.getMinute());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theTwoImagesOpenThePlanAndThePremiumCategories() {
        // The test starts from the launch screen so that the home screen is built from the intent
        // its Start button actually sent; the short idle lets the click's posted work run.
        CrossPromoMainActivity launch = Robolectric.buildActivity(CrossPromoMainActivity.class).setup().get();
        launch.findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.img_beg).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Exc_type records the branch that was chosen: "beginner" for the plan image and "inapp"
        // for the premium image.
        assertEquals("beginner", prefs().getString("Exc_type", null));

        // A second home instance is built because getNextStartedActivity hands out each started
        // intent only once.
        SuperMainActivity again = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        again.findViewById(R.id.img_inapp).performClick();
        assertEquals(AerobicsCategoriesInApp.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("inapp", prefs().getString("Exc_type", null));
    }

    @Test
    public void nativeAdIsShownWithAdsOnAndHiddenForSubscribers() {
        SuperMainActivity free = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, free.findViewById(R.id.nativeAdContainertf).getVisibility());

        // The subscriber flag is read when the activity is created, so it is stored before the
        // second activity is built.
        prefs().edit().putBoolean("dialog_flag_custom", true).commit();
        SuperMainActivity subscriber = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        assertEquals(View.GONE, subscriber.findViewById(R.id.nativeAdContainertf).getVisibility());
    }

    // ---- The 30-day plan (MainActivity) ----

    @Test
    public void firstRunSeedsThirtyDaysAndEveryFourthDayIsARestDay() {
        MainActivity plan = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first run stores exactly 30 rows, and the adapter shows all of them.
        assertEquals(30, new DatabaseOperations(app).getAllDaysProgress().size());
        assertEquals(30, plan.recyclerView.getAdapter().getItemCount());
        assertEquals("0%", plan.percentText.getText().toString());
        assertEquals("30 Days left", plan.daysLeftText.getText().toString());
        // Only the first eight rows are checked. Positions 3 and 7 give (3+1)%4 = 0 and (7+1)%4 =
        // 0, so they are rest days showing the rest image. Position 5 gives 6%4 = 2, so it shows
        // "Day 6" with a progress bar.
        for (int position = 0; position < 8; position++) {
            View row = row(plan.recyclerView, position);
            boolean rest = (position + 1) % 4 == 0;
            assertEquals(rest ? "Rest Day" : "Day " + (position + 1), ((TextView) row.findViewById(R.id.row_day)).getText().toString());
            assertEquals(rest ? View.VISIBLE : View.GONE, row.findViewById(R.id.restImageView).getVisibility());
            assertEquals(rest ? View.GONE : View.VISIBLE, row.findViewById(R.id.progressbar).getVisibility());
        }
    }

    @Test
    public void aDayOpensItsWorkoutAndARestDayTheRestScreen() {
        MainActivity plan = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Position 4 is Day 5. Its intent carries the label "Day 5" and day_num 4, which is the
        // zero-based position, not the day number.
        tap(plan.recyclerView, 4);
        Intent day = shadowOf(plan).getNextStartedActivity();
        assertEquals(DayActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("Day 5", day.getStringExtra("day"));
        assertEquals(4, day.getIntExtra("day_num", -1));

        // Position 7 is a rest day, so it opens the rest screen instead of a workout.
        tap(plan.recyclerView, 7);
        assertEquals(RestDayActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCompletedDayAsksBeforeItRepeats() {
        // Day 1 and Day 2 are stored as completed at 100.
        seed(100f, 100f);
        MainActivity plan = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Tapping the completed Day 2 starts nothing and only shows a confirmation dialog.
        tap(plan.recyclerView, 1);
        assertNull(shadowOf(plan).getNextStartedActivity());
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertTrue(repeat.isShowing());

        // Confirming sets Day 2 back to 0 and opens it, while Day 1 stays at 100, so only the
        // tapped day is reset.
        repeat.findViewById(R.id.btnYes).performClick();
        Intent day = shadowOf(plan).getNextStartedActivity();
        assertEquals(DayActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("Day 2", day.getStringExtra("day"));
        assertEquals(0f, new DatabaseOperations(app).getExcDayProgress("Day 2"), 0f);
        assertEquals(100f, new DatabaseOperations(app).getExcDayProgress("Day 1"), 0f);
    }

    @Test
    public void thePlansPercentAndDaysLeftFollowTheStoredProgress() {
        seed(100f, 100f, 100f, 0f, 50f);
        // The controller is kept so the same activity can later go through pause to resume, as
        // when the user returns from a workout.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity plan = controller.get();

        // (3 x 100 + 50) x 4.348 / 100 = 15.2; 3 completed days count 3 + 3/3 = 4.
        assertEquals("15%", plan.percentText.getText().toString());
        assertEquals(15, plan.progressBar.getProgress());
        // 30 - 4 = 26; the day at 50 is not counted as completed.
        assertEquals("26 Days left", plan.daysLeftText.getText().toString());
        assertNull("4 counted days: no rate prompt yet", ShadowDialog.getLatestDialog());

        // Day 5 is opened and finished (its workout stores 100), then the user comes back.
        tap(plan.recyclerView, 4);
        // The test stores what a finished workout would store, since DayActivity is never run; the
        // tap only queued its intent.
        new DatabaseOperations(app).insertExcDayData("Day 5", 100f);
        // Progress is read again on the way back. Days 1, 2, 3 and 5 are at 100, so 400 x 4.348 /
        // 100 = 17.4, shown as 17%. Four completed days count 4 + 4/3 = 5 with integer division,
        // which leaves 25.
        controller.pause().stop().restart().start().resume();
        assertEquals("17%", plan.percentText.getText().toString());
        assertEquals("25 Days left", plan.daysLeftText.getText().toString());
    }

    @Test
    public void drawerSetsTheReminderAndOpensShareRateAndFeedback() {
        MainActivity plan = Robolectric.buildActivity(MainActivity.class).setup().get();

        // performIdentifierAction runs the drawer item's selection handler without the drawer
        // being opened.
        plan.nav_view.getMenu().performIdentifierAction(R.id.reminder, 0);
        Dialog reminder = ShadowDialog.getLatestDialog();
        TimePicker picker = reminder.findViewById(R.id.datePicker1reminder);
        picker.setHour(21);
        picker.setMinute(5);
        // Set both schedules 21:05 and stores user_selection as true.
        reminder.findViewById(R.id.set_reminder).performClick();
        assertReminderAt(21, 5);
        assertTrue(prefs().getBoolean("user_selection", false));

        plan.nav_view.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text has to point at this package's store entry.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));

        plan.nav_view.getMenu().performIdentifierAction(R.id.rateus, 0);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(plan).getNextStartedActivity().getDataString());

        plan.nav_view.getMenu().performIdentifierAction(R.id.feedback, 0);
        // Feedback wraps a mail intent in a chooser, so the mail is read back from EXTRA_INTENT
        // and its first recipient is checked.
        Intent chooser = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void restartSetsAllThirtyDaysBackToZero() {
        // The seed includes a partly done day (40) to show that restart clears partial progress
        // too.
        seed(100f, 100f, 0f, 0f, 40f);
        MainActivity plan = Robolectric.buildActivity(MainActivity.class).setup().get();

        plan.nav_view.getMenu().performIdentifierAction(R.id.restartprogress, 0);
        // Restart takes effect only after Yes is pressed in its confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        List<WorkoutData> days = new DatabaseOperations(app).getAllDaysProgress();
        assertEquals(30, days.size());
        for (WorkoutData day : days) {
            // The day label is the assertion message, so a failure names the day that was not
            // reset.
            assertEquals(day.getDay(), 0f, day.getProgress(), 0f);
        }
        assertEquals("0%", plan.percentText.getText().toString());
        assertEquals("30 Days left", plan.daysLeftText.getText().toString());
    }

    @Test
    public void theRatePromptShowsAfterMoreThanFourCountedDays() {
        // Four completed days count 4 + 4/3 = 5, which is more than four, so building the plan
        // shows the prompt straight away.
        seed(100f, 100f, 100f, 0f, 100f);
        MainActivity plan = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's queued work run before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.evnonex.aerobicsexercise",
                shadowOf(plan).getNextStartedActivity().getDataString());

        // Clearing the dialog record means any dialog shown by the next activity would be seen, so
        // the null check proves that none was shown.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("rated: never asked again", ShadowDialog.getLatestDialog());
    }

    // ---- Reminder and push message ----

    @Test
    public void theReminderReceiverPostsANotificationThatOpensTheLauncher() {
        // The broadcast is sent straight to the receiver class, as the alarm would send it; idling
        // delivers it.
        app.sendBroadcast(new Intent(app, NotificationReceiver.class));
        ShadowLooper.idleMainLooper();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        ShadowPendingIntent tap = shadowOf(posted.get(0).contentIntent);
        assertTrue(tap.isActivityIntent());
        // Tapping the notification must open the manifest's launcher, whichever class that is.
        assertEquals(launcher(), tap.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushMessageBecomesANotificationCarryingTheTwoExtras() {
        Bundle message = new Bundle();
        // The gcm.n. keys make up the message's notification part, while app_package_name and
        // app_banner_url are its data.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New app");
        message.putString("gcm.n.body", "Try it");
        message.putString("app_package_name", "com.example.stretching");
        message.putString("app_banner_url", "http://banner.example/b.png");
        // onMessageReceived is called directly on a created service, so no messaging delivery is
        // involved.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage(message));

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // Targeting API 31+, Android refuses a PendingIntent without a mutability flag.
        assertTrue(shadowOf(posted.get(0).contentIntent).isImmutable());
        // The saved intent is what tapping the notification would start.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(launcher(), tap.getComponent().getClassName());
        assertEquals("com.example.stretching", tap.getStringExtra("app_package_name"));
        assertEquals("http://banner.example/b.png", tap.getStringExtra("app_banner_url"));

        // A second push before the first is tapped: its tap carries its own extras.
        message.putString("app_package_name", "com.example.waterreminder");
        message.putString("app_banner_url", "http://banner.example/w.png");
        // The first notification in the list is read again and has to carry the second message's
        // extras, not the first message's.
        service.onMessageReceived(new RemoteMessage(message));
        tap = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("com.example.waterreminder", tap.getStringExtra("app_package_name"));
        assertEquals("http://banner.example/w.png", tap.getStringExtra("app_banner_url"));

        // A data-only push, with no notification part, is shown too.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("app_package_name", "com.example.sleepsounds");
        // This Bundle has no gcm.n. keys, so the message has no notification part, yet a
        // notification carrying the package must still be posted.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        tap = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("com.example.sleepsounds", tap.getStringExtra("app_package_name"));
    }

    // ---- helpers ----

    private String launcher() {
        // The launcher class comes from the manifest's launch intent, so the tests do not
        // hard-code it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
    }

    /** The plan's 30 rows as the app seeds them, with the given progress for Day 1, Day 2, ... */
    private void seed(float... progress) {
        DatabaseOperations operations = new DatabaseOperations(app);
        // All 30 rows are written first, then the given values are stored in order for Day 1, Day
        // 2 and so on. For example, seed(100f, 0f) leaves Day 1 at 100, Day 2 at 0, and the other
        // days as first written.
        operations.insertExcALLDayData();
        for (int i = 0; i < progress.length; i++) {
            operations.insertExcDayData("Day " + (i + 1), progress[i]);
        }
    }

    private void assertReminderAt(int hour, int minute) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm is expected, so scheduling twice without replacing the first alarm
        // would fail here.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Together with the hour and minute checks, this means a time already past today has to
        // move to a later day.
        assertTrue("the first alarm is still to come", alarm.triggerAtTime > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The hour and minute are read in the default time zone through Calendar, the same local
        // time the picker shows.
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // The alarm has to fire the reminder receiver that
        // theReminderReceiverPostsANotificationThatOpensTheLauncher exercises.
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling gives the layout a pass to create the row; findViewByPosition
        // returns null for a row that is not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " laid out", row);
        return row;
    }

    /** A single tap in the middle of the row. */
    private static void tap(RecyclerView list, int position) {
        tapMiddle(list, row(list, position));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the next tap is no double tap
    }
}
