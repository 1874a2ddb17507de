/*
 * Context-bound helpers used across the app. They make an activity full screen, schedule a daily
 * notification broadcast, check connectivity, open links and save values to the default
 * SharedPreferences. Revenue reporting does not use the stored context: it goes through
 * AbsWomenApplication's static sharedPref and mFirebaseAnalytics, which must be set up before
 * Daily_Ads_Revenue or Paid_Ad_Impression is called.
 */
package com.evnonex.aerobicsexercise.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evnonex.aerobicsexercise.receiver.NotificationReceiver;

import java.util.Calendar;

public class Library {

    private Context context;

    public Library(Context context) {
        this.context = context;
    }

    /**
     * requestWindowFeature has to run before the activity's setContentView, so call this early in
     * onCreate.
     */
    public void settingWindowFeature(AppCompatActivity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The calendar keeps today's date and sets only the given hour, minute and second. For
     * setAlarm(8, 0, 0) called at 10:00, the first trigger time is already past, so AlarmManager
     * fires at once and then repeats about every day from that time.
     */
    public void setAlarm(int hours, int min, int sec) {
        AlarmManager alarmService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);
        Intent intent = new Intent(context, NotificationReceiver.class);
        // Both PendingIntents use request code 100 and the same receiver, so they match. Calling
        // setAlarm again replaces the single daily alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmService != null) {
            alarmService.cancel(pendingIntent);
        }
        Intent i = new Intent(context.getApplicationContext(), NotificationReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), 100, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. No service, no network list or any
     * exception gives false.
     */
    public boolean isConnectedToInternet(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }

            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * The link opens only when the connectivity check passes. Failures from startActivity, such as
     * no app to handle the link, are printed, and offline gives only a toast.
     */
    public void actionView(String link) {
        if (isConnectedToInternet(context)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps list positions 0–4 to CATG 1–5 with a matching CATNAME, so position 2 stores CATG 3 and
     * "butt". Any other position writes nothing and leaves the earlier values in place.
     */
    public void findCatgPosition(int position) {
        switch (position) {
            case 0:
                this.saveInt("CATG", 1, context);
                this.saveString("CATNAME", "belly", context);
                break;
            case 1:
                this.saveInt("CATG", 2, context);
                this.saveString("CATNAME", "thigh", context);
                break;
            case 2:
                this.saveInt("CATG", 3, context);
                this.saveString("CATNAME", "butt", context);
                break;
            case 3:
                this.saveInt("CATG", 4, context);
                this.saveString("CATNAME", "bodyweight", context);
                break;
            case 4:
                this.saveInt("CATG", 5, context);
                this.saveString("CATNAME", "fullbody", context);
                break;
        }
    }

    /**
     * Uses the context argument, not the field; apply() writes in the background, so a read right
     * after gets the new in-memory value even before it reaches disk.
     */
    public void saveString(String key, String value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveInt(String key, Integer value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void saveBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The currency is fixed to USD no matter which currency the AdValue that fed the cache
     * reported.
     */
    private void LogTroasFirebaseAdRevenueEvent(float Troas) {
        Bundle bundle = new Bundle();
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, Troas);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        firebaseLogEvents("Daily_Ads_Revenue", bundle);
        Log.e("revenue", "LogTroasFirebaseAdRevenueEvent Daily_Ads_Revenue :" + bundle);
    }

    /**
     * Adds each impression's revenue to a float cache and logs it only when the total reaches
     * 0.01. Example: 4500 micros gives 0.0045; with 0.007 cached the total is 0.0115 ≥ 0.01, so
     * 0.0115 is logged and the cache resets to 0. A total below the threshold is stored for the
     * next call. commit() writes synchronously.
     */
    public void Daily_Ads_Revenue(AdValue adValue) {

        SharedPreferences.Editor editor = AbsWomenApplication.sharedPref.edit();
        double currentImpressionRevenue = adValue.getValueMicros() / 1000000.0;
        float currentTroasCache = AbsWomenApplication.sharedPref.getFloat("TroasCache", 0);
        currentTroasCache = (float) (currentTroasCache + currentImpressionRevenue);

        Log.e("revenue", "currentImpressionRevenue :" + currentImpressionRevenue);
        Log.e("revenue", "currentTroasCache :" + currentTroasCache);

        if (currentTroasCache >= 0.01) {
            LogTroasFirebaseAdRevenueEvent(currentTroasCache);
            editor.putFloat("TroasCache", 0f);
        } else {
            editor.putFloat("TroasCache", currentTroasCache);
        }
        editor.commit();
    }

    /**
     * Logs every impression at once with revenue in currency units (micros ÷ 1,000,000), the ad's
     * own currency and the precision type as a string. The network is always recorded as Admob.
     */
    public void Paid_Ad_Impression(AdValue adValue, String adUnitId) {
        Bundle bundle = new Bundle();
        double revenue = adValue.getValueMicros() / 1000000.0;
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        Log.e("TAG", "Paid_Ad_Impression revenue: " + revenue);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
        bundle.putString("adunitid", adUnitId);
        bundle.putString("network", "Admob");
        firebaseLogEvents("paid_ad_impression", bundle);
    }

    /**
     * Depends on AbsWomenApplication.mFirebaseAnalytics being set before either revenue method
     * runs.
     */
    private void firebaseLogEvents(String eventName, Bundle bundle) {
        AbsWomenApplication.mFirebaseAnalytics.logEvent(eventName, bundle);

    }

}
