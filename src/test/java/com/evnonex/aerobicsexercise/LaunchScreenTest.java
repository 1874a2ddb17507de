/*
 * Robolectric tests that start the launcher activity from the package's own launch intent and
 * check its terms dialog, ad flow, language step, promo grid, menus, push banner and app-open
 * handling. launch() builds the activity and runs it to resumed. Tests that depend on the promo
 * server's answers poll with await. goOffline sends later launches to a closed port with no
 * network. The helpers lay lists out at a fixed size, bind their rows through the adapter, and pop
 * the next started intent. The app, prefs() and promoServer are inherited from AppHost, and
 * ShadowAnalytics keeps its events in a static list that lasts across tests.
 */
package com.evnonex.aerobicsexercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.activities.MainExcerciseActivity;
import com.evnonex.aerobicsexercise.activities.RestDayActivity;
import com.evnonex.aerobicsexercise.activities.SuperMainActivity;
import com.evnonex.aerobicsexercise.crosspromo.CrossPromoMainActivity;
import com.evnonex.aerobicsexercise.utils.AbsWomenApplication;
import com.evnonex.aerobicsexercise.utils.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import promoserver.PromoServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start and its launch screen, from the manifest's launcher activity.
 */
@Config(shadows = LaunchScreenTest.ShadowAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class LaunchScreenTest extends AppHost {

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so fields
     * set in any of those callbacks are ready when this returns.
     */
    private CrossPromoMainActivity launch(Intent intent) {
        return Robolectric.buildActivity(CrossPromoMainActivity.class, intent).setup().get();
    }

    /**
     * The manifest's launch intent is used, so the test starts whatever component the launcher
     * would start.
     */
    private CrossPromoMainActivity launch() {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Idles the main looper, its clock advancing, until the promo server's answers have arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds: each advances the looper clock 100 ms and sleeps 20 ms of real time.
        // That gives background network threads time to post their results, for about 15 s of
        // looper time in all.
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // A last check after the loop, so a timeout fails with a message instead of returning as
        // if done.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void tapRow(RecyclerView list, int position) {
        // Views must be laid out first, because findViewByPosition returns only children that
        // layout has created.
        layOut(list);
        tapMiddle(list, list.getLayoutManager().findViewByPosition(position));
    }

    private static void layOut(RecyclerView list) {
        // The exact 1080x1920 specs give the list a phone-sized area, whatever the host's display
        // reports.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The text that each of the list's rows shows, bound by the list's own adapter. */
    private static List<String> rowTexts(RecyclerView list, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made and bound for each position instead of reading laid-out
            // children, so rows outside the visible area are counted too and no layout is needed.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private Uri nextViewed(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive starts in order.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getData();
    }

    /** Start on the first launch's terms dialog. */
    private static void acceptTerms(CrossPromoMainActivity activity) {
        activity.termsDialog.findViewById(R.id.startbutton).performClick();
    }

    /** Points the app at a port where nothing listens, as when the device is offline. */
    private void goOffline() throws Exception {
        // The server is started only to get a URL with a free port, then stopped, so the next
        // requests to that URL are refused.
        PromoServer gone = new PromoServer();
        String url = gone.url();
        gone.stop();
        System.setProperty("promo.server.url", url);
        // Clearing all networks and marking the default one inactive makes connectivity checks
        // report offline as well.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.clearAllNetworks();
        connectivity.setDefaultNetworkActive(false);
    }

    @Test
    public void j1_theApplicationStartsAndOpensTheLauncher() {
        ActivityController<CrossPromoMainActivity> controller = Robolectric.buildActivity(CrossPromoMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The launched activity runs inside the app's own Application subclass, which is the same
        // object as the test's app.
        assertTrue(controller.get().getApplication() instanceof AbsWomenApplication);
        AbsWomenApplication application = AbsWomenApplication.getInstance();
        assertSame(app, application);
        assertNotNull(AbsWomenApplication.sharedPref);
        assertNotNull(AbsWomenApplication.mFirebaseAnalytics);
        assertNotNull(application.getBillingClientLifecycle());
        // Speech is checked through the shadow of the last TextToSpeech instance created.
        application.speak("Ready to go");
        assertEquals("Ready to go", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertTrue(controller.get().getWindow().getDecorView().isShown());
    }

    @Test
    public void j2_firstLaunchShowsTheTermsOnce() {
        CrossPromoMainActivity first = launch();
        assertTrue(first.termsDialog.isShowing());
        Spanned text = (Spanned) ((TextView) first.termsDialog.findViewById(R.id.termstext)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms text carries exactly two links, terms first and privacy second, and each opens
        // its page as a VIEW intent.
        assertEquals(2, links.length);
        links[0].onClick(null);
        assertEquals("https://studio.example/p/terms-and-conditions.html", nextViewed(first).toString());
        links[1].onClick(null);
        assertEquals("https://studio.example/p/privacy-policy.html", nextViewed(first).toString());

        acceptTerms(first);
        assertFalse(first.termsDialog.isShowing());
        // The preference is read with a default of true, so false proves that accepting wrote it.
        assertFalse(prefs().getBoolean("termsncondonce", true));

        CrossPromoMainActivity second = launch();
        // On the second launch the dialog is never created, so the field stays null.
        assertNull(second.termsDialog);
    }

    @Test
    public void j3_theAdFlowWithNoAdMovesOnToTheLanguageStep() {
        CrossPromoMainActivity activity = launch();
        // The loading dialog is already up behind the terms dialog before the terms are accepted.
        assertTrue(activity.loadingDialog.isShowing());
        acceptTerms(activity);
        assertNotNull(activity.loadingTimer);
        // 100 ms of looper time is enough for the no-ad path to record its failure, hide the
        // loader and show the language layout.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("Inter2Failed", activity.interResult);
        assertTrue(activity.countdownStart);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_loading_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langLay).getVisibility());
        // Even 30 s of looper time later, the countdown has not reported finished.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(activity.countDownFinished);
    }

    @Test
    public void aSubscriberGetsNoAdFlow() {
        // commit() writes synchronously, so the flag is in place before the activity reads it on
        // create.
        prefs().edit().putBoolean("dialog_flag_custom", true).commit();
        CrossPromoMainActivity activity = launch();
        acceptTerms(activity);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // With the flag set, no loading timer, ad result or native ads are made at all.
        assertNull(activity.loadingTimer);
        assertNull(activity.interResult);
        assertNull(activity.nativeAds);
        assertEquals(R.drawable.half_bg, shadowOf(activity.collapsingLayout.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.langLay).getVisibility());
    }

    @Test
    public void j4_theChosenLanguageIsSavedAndBecomesTheLocale() {
        CrossPromoMainActivity activity = launch();
        acceptTerms(activity);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView languages = activity.findViewById(R.id.recycler_language);
        // The list offers 13 languages; the row at position 3 is the one saved as "fr".
        assertEquals(13, languages.getAdapter().getItemCount());
        tapRow(languages, 3);
        activity.findViewById(R.id.donelang).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.langLay).getVisibility());
        // Posted work runs before the preferences are read, since the save follows the Done click.
        ShadowLooper.idleMainLooper();
        assertEquals("fr", prefs().getString("languageToLoad", null));
        assertEquals(3, prefs().getInt("radiobtnposition", 0));

        // The workout activity is only built, while the rest-day one runs full setup, and both
        // report the saved language as their first locale.
        MainExcerciseActivity workout = Robolectric.buildActivity(MainExcerciseActivity.class).get();
        assertEquals("fr", workout.getResources().getConfiguration().getLocales().get(0).getLanguage());
        RestDayActivity restDay = Robolectric.buildActivity(RestDayActivity.class).setup().get();
        assertEquals("fr", restDay.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void j5_thePromoGridComesFromTheServerWithoutThisApp() throws Exception {
        CrossPromoMainActivity activity = launch();
        // The adapter is set only once the server's answer has been handled.
        await(() -> activity.crossPromoRecycler.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) activity.crossPromoRecycler.getLayoutManager()).getSpanCount());
        List<String> names = rowTexts(activity.crossPromoRecycler, R.id.tvCrossPromoFirst);
        assertEquals(List.of("Daily Stretching", "Water Reminder", "Sleep Sounds"), names);
        // The raw answer is cached in the "user" preferences under json_string, and it includes
        // the third app.
        String cached = app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("json_string", "");
        assertTrue(cached.contains("com.example.sleepsounds"));

        // Layout is needed so getChildAt(1), the second row, exists; its click opens that app's
        // store page.
        layOut(activity.crossPromoRecycler);
        activity.crossPromoRecycler.getChildAt(1).findViewById(R.id.urlLayout).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.waterreminder",
                nextViewed(activity).toString());
    }

    @Test
    public void anOfflineLaunchShowsTheCachedList() throws Exception {
        CrossPromoMainActivity online = launch();
        // The first, online launch fills the cache that the offline launch then shows.
        await(() -> online.crossPromoRecycler.getAdapter() != null);
        goOffline();
        CrossPromoMainActivity offline = launch();
        await(() -> offline.crossPromoRecycler.getAdapter() != null);
        assertEquals(List.of("Daily Stretching", "Water Reminder", "Sleep Sounds"),
                rowTexts(offline.crossPromoRecycler, R.id.tvCrossPromoFirst));
    }

    @Test
    public void withNothingCachedTheHeaderFillsTheScreen() throws Exception {
        goOffline();
        CrossPromoMainActivity activity = launch();
        // The wait covers both conditions, because the header's height can be set after the list
        // is hidden.
        await(() -> activity.crossPromoRecycler.getVisibility() == View.GONE
                && activity.collapsingLayout.getLayoutParams().height > 0);
        assertNull(activity.crossPromoRecycler.getAdapter());
        // With no list to show, the header takes the full display height and the full background.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels,
                activity.collapsingLayout.getLayoutParams().height);
        assertEquals(R.drawable.full_bg, shadowOf(activity.collapsingLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void anAnswerWithNoListsSavesNothingAndTheHeaderFillsTheScreen() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer noLists = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noLists.createContext("/", exchange -> {
            // A path ending in verison.json gets a version object, and every other path gets an
            // empty object with no lists.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("verison.json") ? "{\"healthw_version\":1}" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            // The body length is given up front, so the response is not chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        noLists.start();
        try {
            // The URL is built from the bound address and port, with a trailing slash so request
            // paths append to it.
            System.setProperty("promo.server.url", "http://" + noLists.getAddress().getAddress().getHostAddress()
                    + ":" + noLists.getAddress().getPort() + "/");
            CrossPromoMainActivity activity = launch();
            await(() -> activity.crossPromoRecycler.getVisibility() == View.GONE
                    && activity.collapsingLayout.getLayoutParams().height > 0);
            // json_string keeps its empty default, so the empty answer was not cached.
            assertEquals("", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("json_string", ""));
        } finally {
            // Stopped in finally with no delay, so a failing assertion does not leave the port
            // bound.
            noLists.stop(0);
        }
    }

    @Test
    public void j6_theHomeNativeAdOrItsHeaderBackground() {
        CrossPromoMainActivity withAd = launch();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // After 100 ms no native ad view has been added to the container, and the header keeps the
        // half background.
        assertEquals(0, ((ViewGroup) withAd.findViewById(R.id.nativeAdContainercross)).getChildCount());
        assertEquals(R.drawable.half_bg, shadowOf(withAd.collapsingLayout.getBackground()).getCreatedFromResId());

        // With native_home set to "0", a new launch still shows the half background.
        prefs().edit().putString("native_home", "0").commit();
        CrossPromoMainActivity withoutAd = launch();
        assertEquals(R.drawable.half_bg, shadowOf(withoutAd.collapsingLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void j7_thePopupMenuOpensThePagesAndTellsWhenNothingIsBought() {
        CrossPromoMainActivity activity = launch();
        activity.termsDialog.dismiss();
        activity.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        // The menu is the content view of the latest popup window shown by the app.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(3, menu.getAdapter().getCount());
        // Items are privacy policy, terms, then the purchase entry, which shows a toast when
        // nothing was bought.
        menu.performItemClick(null, 0, 0);
        assertEquals("https://studio.example/p/privacy-policy.html", nextViewed(activity).toString());
        menu.performItemClick(null, 1, 1);
        assertEquals("https://studio.example/p/terms-and-conditions.html", nextViewed(activity).toString());
        menu.performItemClick(null, 2, 2);
        assertEquals("Not purchased", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j8_backShowsTheExitDialogWithThePromotedApps() throws Exception {
        CrossPromoMainActivity activity = launch();
        acceptTerms(activity);
        await(() -> activity.crossPromoRecycler.getAdapter() != null);
        // Back opens an exit dialog whose list holds the same three promoted apps, in server
        // order.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        RecyclerView apps = exit.findViewById(R.id.recyclerAdd);
        assertEquals(List.of("Daily Stretching", "Water Reminder", "Sleep Sounds"), rowTexts(apps, R.id.tv1));
        // Tapping the first row opens the first app's store page.
        tapRow(apps, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stretching",
                nextViewed(activity).toString());
    }

    @Test
    public void j9_aPushedBannerShowsAndOpensItsStorePage() throws Exception {
        // The extras name a pushed app and a banner image served by the test's promo server.
        Intent intent = new Intent(app, CrossPromoMainActivity.class)
                .putExtra(AppUtils.APP_PACKAGE_NAME, "com.example.sleepsounds")
                .putExtra(AppUtils.APP_BANNER_URL, promoServer.url() + "icons/com.example.sleepsounds.png");
        CrossPromoMainActivity activity = launch(intent);
        Dialog banner = ShadowDialog.getLatestDialog();
        ImageView image = banner.findViewById(R.id.image);
        // The banner image becomes visible only after it has loaded, which happens off the main
        // thread.
        await(() -> image.getVisibility() == View.VISIBLE);
        assertNotNull(image.getDrawable());
        image.performClick();
        // Tapping the image opens the app's market link and dismisses the banner.
        assertEquals("market://details?id=com.example.sleepsounds", nextViewed(activity).toString());
        assertFalse(banner.isShowing());
    }

    @Test
    public void pushMessageExtrasReachingTheRunningLauncherAreStored() {
        CrossPromoMainActivity activity = launch();
        // onNewIntent is called directly on the running activity, as when a push reaches it while
        // it is open.
        activity.onNewIntent(new Intent().putExtra(AppUtils.APP_PACKAGE_NAME, "com.example.stretching")
                .putExtra(AppUtils.APP_BANNER_URL, promoServer.url() + "icons/com.example.stretching.png"));
        assertEquals("com.example.stretching", app.getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF,
                Context.MODE_PRIVATE).getString("appPackageNameFromFCM", null));
        Dialog banner = ShadowDialog.getLatestDialog();
        // The close button dismisses the banner without opening anything.
        banner.findViewById(R.id.ad_close).performClick();
        assertFalse(banner.isShowing());
    }

    /** Records the events that the app logs: Analytics itself collects nothing in this host. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowAnalytics {
        /**
         * Static, so it persists across tests and activities; readers clear it before the step
         * they check.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Each entry is the event name, a space and the ITEM_ID parameter.
            events.add(name + " " + params.getString(FirebaseAnalytics.Param.ITEM_ID));
        }
    }

    @Test
    public void j10_theInstallOfThePushedAppIsTracked() {
        launch(new Intent(app, CrossPromoMainActivity.class)
                .putExtra(AppUtils.APP_PACKAGE_NAME, "com.example.sleepsounds")
                .putExtra(AppUtils.APP_BANNER_URL, promoServer.url() + "icons/com.example.sleepsounds.png"));
        // Cleared after launch, so only events from the broadcasts below are counted.
        ShadowAnalytics.events.clear();
        // Installing an app other than the pushed one logs nothing; only the pushed package's
        // install is recorded.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.stretching")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.sleepsounds")));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Fcm_app_installed com.example.sleepsounds"), ShadowAnalytics.events);
    }

    @Test
    public void j11_startOpensTheHomeScreen() {
        CrossPromoMainActivity activity = launch();
        activity.findViewById(R.id.start).performClick();
        // 10 ms of looper time is enough for the Start button to start the next activity.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuperMainActivity.class.getName(), next.getComponent().getClassName());
        // The home screen is built from the exact intent the launcher sent.
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class, next).setup().get();
        assertTrue(home.getWindow().getDecorView().isShown());
    }

    @Test
    public void j12_theAppOpenAdIsTriedWhenComingBackFromHome() throws Exception {
        // The process lifecycle is reset first, so this activity's stop and restart register as
        // the app leaving and reentering the foreground.
        freshProcessLifecycle();
        ActivityController<CrossPromoMainActivity> controller = Robolectric.buildActivity(CrossPromoMainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The system-dialogs broadcast with reason "homekey" is how the app learns that Home was
        // pressed.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertTrue(AbsWomenApplication.isHomeClicked);
        controller.pause().stop();
        // One second passes in the background before the activity comes back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        // Coming back to the foreground clears the home flag.
        assertFalse(AbsWomenApplication.isHomeClicked);
    }

    /**
     * ProcessLifecycleOwner is one per process, and the earlier tests' activities, never stopped,
     * are still counted in it: it starts again from no activity started.
     */
    private static void freshProcessLifecycle() throws Exception {
        // Counters go to 0 and the sent flags to true, as if every activity had paused and
        // stopped, so the next start counts as the first.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        for (String field : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field counter = ProcessLifecycleOwner.class.getDeclaredField(field);
            counter.setAccessible(true);
            // Each field gets a boxed Boolean or Integer matching its type, which Field.set then
            // unboxes.
            counter.set(owner, field.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }
}
