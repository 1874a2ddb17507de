/*
 * Drives the premium-category flow under Robolectric, from the home screen's premium image through
 * the subscription and watch-video dialogs. Most tests build the home screen, click the image, and
 * build the categories screen from the intent that click started. They then wait until the
 * remote-config defaults are copied into the preferences read through prefs(). Category taps go
 * through the list's view holders, and dialogs, toasts, started intents and logs are read back
 * from Robolectric's shadows. The controller field keeps the categories screen so a test can pause
 * and resume it after handing a billing result straight to the billing lifecycle singleton.
 */
package com.evnonex.aerobicsexercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.evnonex.aerobicsexercise.activities.AerobicsCategoriesInApp;
import com.evnonex.aerobicsexercise.activities.DayActivity;
import com.evnonex.aerobicsexercise.activities.SuperMainActivity;
import com.evnonex.aerobicsexercise.billinglifecycleevents.BillingClientLifecycle;
import com.evnonex.aerobicsexercise.crosspromo.CrossPromoMainActivity;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.subscription.Subscription;
import com.evnonex.aerobicsexercise.utils.Library;
import com.google.android.gms.ads.AdValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The premium categories opened from the home screen's premium image, the
 * subscription and watch-video dialogs, billing results handed in by the test, back, ad revenue.
 */
public class PremiumTest extends AppHost {

    /**
     * The categories screen last built by openCategories; one test pauses and resumes it so the
     * screen passes through onPause and onResume after a purchase arrives.
     */
    private ActivityController<AerobicsCategoriesInApp> controller;

    /** Remote Config's fetch fails on its own threads in real time; its callback then copies the defaults. */
    private void awaitRemoteConfig(String key) {
        // A 30-second wall-clock cap ends the loop even if the key never lands, so a broken fetch
        // fails the caller's asserts instead of hanging the test.
        long end = System.currentTimeMillis() + 30000;
        while (!prefs().contains(key) && System.currentTimeMillis() < end) {
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
            idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Consumes the next started intent and checks its target by full class name, so a second call
     * sees the intent after it.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The home screen's premium image, then the screen it starts. */
    private AerobicsCategoriesInApp openCategories(SuperMainActivity home) {
        home.findViewById(R.id.img_inapp).performClick();
        // The click only queues an intent; the screen is then built and set up from that intent,
        // as the system would do.
        controller = Robolectric.buildActivity(AerobicsCategoriesInApp.class, next(home, AerobicsCategoriesInApp.class)).setup();
        // The dialog tests read SUBSCRIPTIONMODE at tap time, so no tap may come before the
        // defaults are copied.
        awaitRemoteConfig("SUBSCRIPTIONMODE");
        return controller.get();
    }

    private AerobicsCategoriesInApp openCategories() {
        // Without a prepared home screen, one is built straight from an explicit intent, skipping
        // the launcher.
        return openCategories(Robolectric.buildActivity(SuperMainActivity.class, new Intent(app, SuperMainActivity.class)).setup().get());
    }

    private static void tapCategory(Activity categories, int position) {
        // Lets layout and binding run first; findViewHolderForAdapterPosition returns null for a
        // row not yet laid out, and the click would then throw.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = categories.findViewById(R.id.list_inapp_yoga);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bodyPartImage).performClick();
    }

    /** What Play would hand in after a weekly subscription was bought: only this test's call. */
    private static void handInPurchase() throws Exception {
        // purchaseState 0 in the JSON reads as purchased, and acknowledged false leaves it
        // unacknowledged; the product is the weekly subscription.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.evnonex.aerobicsexercise\","
                + "\"productId\":\"com.evnonex.aerobicsexercise.weekly\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
        // The listener is called directly with an OK result, as the billing client would call it
        // after a purchase flow; callers then check dialog_flag_custom.
        BillingClientLifecycle.INSTANCE.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
    }

    @Test
    public void premiumImageOpensFiveCategoriesSeedsTableAndCopiesRemoteConfig() {
        // The package manager's launch intent starts the entry screen, so the manifest's launcher
        // entry is exercised too.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CrossPromoMainActivity launcher = Robolectric.buildActivity(CrossPromoMainActivity.class, launch).setup().get();
        awaitRemoteConfig("languageselection");
        // After the copy, loadingad holds 20000 and each of the five listed flags holds 1.
        assertEquals("20000", prefs().getString("loadingad", null));
        for (String key : new String[]{"native_home", "nativelanguage", "resumead", "inter_splash", "languageselection"}) {
            assertEquals(key, "1", prefs().getString(key, null));
        }
        launcher.findViewById(R.id.start).performClick();
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class, next(launcher, SuperMainActivity.class)).setup().get();

        AerobicsCategoriesInApp categories = openCategories(home);

        // Five categories are listed, Exc_type switches to inapp, five progress rows are seeded,
        // and VIPMODE and SUBSCRIPTIONMODE come from the defaults as 1.
        assertEquals(5, ((RecyclerView) categories.findViewById(R.id.list_inapp_yoga)).getAdapter().getItemCount());
        assertEquals("inapp", prefs().getString("Exc_type", null));
        assertEquals(5, new DatabaseOperations(app).getAllDaysProgress().size());
        assertEquals("1", prefs().getString("VIPMODE", null));
        assertEquals("1", prefs().getString("SUBSCRIPTIONMODE", null));
    }

    @Test
    public void purchaseHandedInSetsSubscriptionThenCategoryTapOpensItsExercises() throws Exception {
        AerobicsCategoriesInApp categories = openCategories();
        // Unsubscribed, a tap on row 1 shows a dialog instead of opening the category; it is
        // dismissed here.
        tapCategory(categories, 1);
        ShadowDialog.getLatestDialog().dismiss();

        handInPurchase();
        assertTrue(prefs().getBoolean("dialog_flag_custom", false));
        // After the purchase, the pause and resume lead the screen to start the category that was
        // tapped: row 1 is thigh, and CATG stores the position plus one, here 2.
        controller.pause().resume();
        assertEquals("thigh", next(categories, DayActivity.class).getStringExtra("name"));
        assertEquals(2, prefs().getInt("CATG", 0));

        // Now subscribed, a tap starts the day screen at once; row 3 gives CATG 4, and that screen
        // lists one row per entry of aero_bodyweight.
        tapCategory(categories, 3);
        DayActivity day = Robolectric.buildActivity(DayActivity.class, next(categories, DayActivity.class)).setup().get();
        assertEquals(4, prefs().getInt("CATG", 0));
        RecyclerView exercises = day.findViewById(R.id.recyclerAllDaysList);
        assertEquals(app.getResources().getStringArray(R.array.aero_bodyweight).length, exercises.getAdapter().getItemCount());
    }

    @Test
    public void vipModeOneOpensSubscriptionDialogWithProductsLinksAndClose() {
        AerobicsCategoriesInApp categories = openCategories();
        // With VIPMODE 1, a tap on a locked category shows the subscription dialog: two products
        // and the weekly, monthly and yearly buttons.
        tapCategory(categories, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.productList)).getAdapter().getItemCount());
        for (int id : new int[]{R.id.startweekly, R.id.startmonthly, R.id.startyearly}) {
            assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
        }
        // Terms of use starts an ACTION_VIEW intent; close dismisses the dialog and leaves the
        // subscription flag false.
        dialog.findViewById(R.id.termsuse).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(categories).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.close_purchase).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("dialog_flag_custom", true));
    }

    @Test
    public void subscriptionModePicksTheButtonsShown() {
        AerobicsCategoriesInApp categories = openCategories();
        // Written after the defaults are copied, so the tap reads mode 4, which shows weekly and
        // yearly and hides monthly.
        prefs().edit().putString("SUBSCRIPTIONMODE", "4").commit();
        tapCategory(categories, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.startweekly).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.startmonthly).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.startyearly).getVisibility());
    }

    @Test
    public void subscriptionButtonWithBillingUnavailableOnlyToasts() {
        AerobicsCategoriesInApp categories = openCategories();
        tapCategory(categories, 2);
        // With billing unavailable, a purchase button only shows the connection toast: nothing is
        // started and the flag stays false.
        ShadowDialog.getLatestDialog().findViewById(R.id.startmonthly).performClick();

        assertEquals("Please check the internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(categories).getNextStartedActivity());
        assertFalse(prefs().getBoolean("dialog_flag_custom", true));
    }

    @Test
    public void restoreFindingNoPurchaseClearsSubscription() throws Exception {
        AerobicsCategoriesInApp categories = openCategories();
        handInPurchase();
        assertTrue(prefs().getBoolean("dialog_flag_custom", false));

        // Building the view runs its restore; it finds no purchase, so the flag set by the
        // handed-in purchase is cleared.
        new Subscription(categories).getView();

        assertFalse(prefs().getBoolean("dialog_flag_custom", true));
    }

    @Test
    public void otherVipModeOpensWatchVideoWhichWithoutAnAdOpensTheCategory() {
        AerobicsCategoriesInApp categories = openCategories();
        // VIPMODE 0 replaces the subscription dialog with the watch-video dialog.
        prefs().edit().putString("VIPMODE", "0").commit();
        tapCategory(categories, 2);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no ad to show, Yes toasts presentlyvideoads and opens the category anyway: row 2
        // gives CATG 3.
        dialog.findViewById(R.id.vediobtnYes).performClick();

        assertEquals(app.getString(R.string.presentlyvideoads), ShadowToast.getTextOfLatestToast());
        next(categories, DayActivity.class);
        assertEquals(3, prefs().getInt("CATG", 0));
    }

    @Test
    public void backLeavesCategories() {
        AerobicsCategoriesInApp categories = openCategories();
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void adRevenueSumsBelowOneCentThenLogsAndResets() {
        // Each AdValue is 4000 micros, 0.004 USD. Paid_Ad_Impression leaves TroasCache alone, and
        // two Daily_Ads_Revenue calls cache 0.008, under one cent, with nothing logged.
        Library library = new Library(app);
        AdValue value = new AdValue(1, "USD", 4000);
        library.Paid_Ad_Impression(value, "unit");
        library.Daily_Ads_Revenue(value);
        library.Daily_Ads_Revenue(value);
        assertEquals(0.008f, prefs().getFloat("TroasCache", -1), 1e-6);
        assertTrue(ShadowLog.getLogsForTag("revenue").stream().noneMatch(l -> l.msg.contains("Daily_Ads_Revenue")));

        // The third call brings the sum to 0.012, at least one cent, so the total is logged under
        // the revenue tag and the cache is reset to 0.
        library.Daily_Ads_Revenue(value);

        assertEquals(0f, prefs().getFloat("TroasCache", -1), 0);
        assertTrue(ShadowLog.getLogsForTag("revenue").stream().anyMatch(l -> l.msg.contains("Daily_Ads_Revenue")));
    }
}
