/*
 * Shared keys and a broadcast filter string; these are public non-final statics, so any code can
 * reassign them at runtime.
 */
package com.evnonex.aerobicsexercise.utils;

public class AppUtils {

    public static String WORKOUT_BROADCAST_FILTER = "com.android.aerobicsexercise";

    public static String KEY_PROGRESS = "aerobicsexerciseProgress";

    public static String APP_PACKAGE_NAME = "app_package_name";
    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";
    public static String APP_BANNER_URL = "app_banner_url";

}
