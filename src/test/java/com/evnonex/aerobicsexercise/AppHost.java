package com.evnonex.aerobicsexercise;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.aerobicsexercise.billinglifecycleevents.BillingClientLifecycle;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.IOException;
import java.util.Collections;

import promoserver.PromoServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android does and Robolectric does not, done once for the start and every
 * test: the manifest's providers are created (Robolectric creates none), and the running task reports the activity on top.
 * The promo server's stand-in runs on this machine, and the app is pointed at it; Retrofit, as on
 * Android, calls back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected static PromoServer promoServer;
    protected Application app;

    @Before
    public void startHost() throws IOException, ClassNotFoundException {
        // Retrofit calls back on the main thread where the VM is Android's, as the app expects
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        if (promoServer == null) {
            promoServer = new PromoServer();
            promoServer.apps.put("com.example.stretching", "Daily Stretching");
            promoServer.apps.put("com.evnonex.aerobicsexercise", "Aerobics Exercise");
            promoServer.apps.put("com.example.waterreminder", "Water Reminder");
            promoServer.apps.put("com.example.sleepsounds", "Sleep Sounds");
        }
        System.setProperty("promo.server.url", promoServer.url());
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        ShadowActivityManager activityManager =
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                task.baseActivity = task.topActivity;
                activityManager.setTasks(Collections.singletonList(task));
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    protected SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** A single tap in the middle of a laid-out row of the list, as the finger gives it. */
    protected static void tapMiddle(RecyclerView list, View row) {
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The SDKs' singletons outlive Robolectric's application, which is new for every test. */
    @After
    public void stopHost() {
        FirebaseApp.clearInstancesForTest();
        BillingClientLifecycle.INSTANCE = null;
    }
}
