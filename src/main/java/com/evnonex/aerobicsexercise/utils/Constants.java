/*
 * Holds the app-wide ad unit and placement ids for each screen, grouped by ad network and format,
 * plus workout timing settings and a progress key. Most interstitial slots come in pairs of a
 * primary id and a backup id. Fields without final are mutable shared state that any class can
 * change while the app runs.
 */
package com.evnonex.aerobicsexercise.utils;

public class Constants {

    /**
     * Facebook placement ids, one per screen where an ad appears; only the first is final.
     */
    public static final String FACEBOOK_AT_DAY_LIST_ID = "YOUR_FACEBOOK_AT_DAY_LIST_PLACEMENT_ID";
    public static String FACEBOOK_ALL_EXE_COMPLETED_AD_ID = "YOUR_FACEBOOK_ALL_EXE_COMPLETED_PLACEMENT_ID";
    public static String FACEBOOK_EXE_IN_DETAIL_AD_ID = "YOUR_FACEBOOK_EXE_IN_DETAIL_PLACEMENT_ID";
    public static String FACEBOOK_SINGLE_EXE_COMPLETED_AD_ID = "YOUR_FACEBOOK_SINGLE_EXE_COMPLETED_PLACEMENT_ID";
    /**
     * AdMob ad units for the same four screens as the Facebook ids above.
     */
    public static String ADMOB_AD_UNIT_AT_DAY_LIST_ID = "YOUR_ADMOB_AT_DAY_LIST_AD_UNIT_ID";
    public static String ADMOB_AD_UNIT_ALL_EXE_COMPLETED_AD_ID = "YOUR_ADMOB_ALL_EXE_COMPLETED_AD_UNIT_ID";
    public static String ADMOB_AD_UNIT_EXE_IN_DETAIL_AD_ID = "YOUR_ADMOB_EXE_IN_DETAIL_AD_UNIT_ID";
    public static String ADMOB_AD_UNIT_SINGLE_EXE_COMPLETED_AD_ID = "YOUR_ADMOB_SINGLE_EXE_COMPLETED_AD_UNIT_ID";

    /**
     * Mutable global flag, false at startup, for whether a rewarded ad was watched to the end;
     * every reader sees the last value written by any class.
     */
    public static boolean adWatchedFully = false;

    public static String REWARDED_VIDEO_AD_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    /**
     * Kept as a separate constant from REWARDED_VIDEO_AD_ID so callers choose which id to load.
     */
    public static String TEST_VIDEO_AD_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Both default to 30 and are non-final, so code can change them at runtime.
     */
    public static int REST_TIME = 30, TOTAL_DAYS = 30;
    public static long READY_TO_GO_TIME = 10;
    /**
     * Holds a different string from AppUtils.KEY_PROGRESS, so the two keys point at different
     * stored values and cannot be swapped.
     */
    public static String KEY_PROGRESS = "Progress";

    //ads

    public static final String ADMOB_AD_native_home = "YOUR_NATIVE_HOME_AD_UNIT_ID";
    /**
     * Native ad units for the home and language screens.
     */
    public static final String ADMOB_AD_native_language = "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID";
    /**
     * Splash interstitial with its backup id, in the primary/backup pattern used by the
     * interstitial ids below.
     */
    public static final String Inter_Splash = "YOUR_INTER_SPLASH_AD_UNIT_ID";
    public static final String inter_splash_backup = "YOUR_INTER_SPLASH_BACKUP_AD_UNIT_ID";
    /**
     * Each pair below covers one screen or back-press event; the lowercase name is the backup for
     * the uppercase one above it.
     */
    public static final String INTERSTITIAL_EXC_DETAILS = "YOUR_INTERSTITIAL_EXC_DETAILS_AD_UNIT_ID";
    public static final String interstitial_exc_details_backup = "YOUR_INTERSTITIAL_EXC_DETAILS_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_INAPP_BACK_PRESS = "YOUR_INTERSTITIAL_INAPP_BACK_PRESS_AD_UNIT_ID";
    public static final String interstitial_inapp_back_press_backup = "YOUR_INTERSTITIAL_INAPP_BACK_PRESS_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_SUPER_MAIN_ACTIVITY_BACK_PRESS = "YOUR_INTERSTITIAL_SUPER_MAIN_BACK_PRESS_AD_UNIT_ID";
    public static final String interstitial_super_main_activity_back_press_backup = "YOUR_INTERSTITIAL_SUPER_MAIN_BACK_PRESS_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_MAIN_ACTIVITY_BACK_PRESS = "YOUR_INTERSTITIAL_MAIN_BACK_PRESS_AD_UNIT_ID";
    public static final String interstitial_main_activity_back_press_backup = "YOUR_INTERSTITIAL_MAIN_BACK_PRESS_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_AT_START_EXE = "YOUR_INTERSTITIAL_AT_START_EXE_AD_UNIT_ID";
    public static final String interstitial_at_start_exe_backup = "YOUR_INTERSTITIAL_AT_START_EXE_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_AT_MAIN_EXE_BACK_PRESS = "YOUR_INTERSTITIAL_AT_MAIN_EXE_BACK_PRESS_AD_UNIT_ID";
    public static final String interstitial_at_main_exe_back_press_backup = "YOUR_INTERSTITIAL_AT_MAIN_EXE_BACK_PRESS_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_AT_SHOPPING_LIST_BACK_PRESS = "YOUR_INTERSTITIAL_AT_SHOPPING_LIST_BACK_PRESS_AD_UNIT_ID";
    public static final String interstitial_at_shopping_list_back_press_backup = "YOUR_INTERSTITIAL_AT_SHOPPING_LIST_BACK_PRESS_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_AT_DAY_EXE_COMPLETE = "YOUR_INTERSTITIAL_AT_DAY_EXE_COMPLETE_AD_UNIT_ID";
    public static final String interstitial_at_day_exe_complete_backup = "YOUR_INTERSTITIAL_AT_DAY_EXE_COMPLETE_BACKUP_AD_UNIT_ID";

    public static final String INTERSTITIAL_TEST_ID = "ca-app-pub-3940256099942544/1033173712";


    /**
     * A single launch interstitial with no backup id.
     */
    public static final String INTERSTITIAL_AT_LAUNCH = "YOUR_INTERSTITIAL_AT_LAUNCH_AD_UNIT_ID";

}
