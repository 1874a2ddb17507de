/*
 * Runs the cross-promotion home screen. While termsncondonce is unset it opens a full-screen terms
 * dialog first; after that, each launch races two interstitial ads against a countdown, and
 * whichever ends the wait calls setLanguageOnAdClosed, which can open a one-time language picker.
 * A grid of promoted apps comes from a network list cached as JSON in the "user" preferences file,
 * refetched only when stored version numbers mark the cache as stale; back press offers an exit
 * dialog built from a second cached list. Flags in the default preferences, such as inter_splash,
 * dialog_flag_custom, languageselection and native_home, switch ads and screens on or off. Fields
 * like interResult, countdownStart and loadingDialog carry state between the ad callbacks and the
 * timer, and the static accessors at the end expose fields to the anonymous callbacks and helper
 * classes.
 */
package com.evnonex.aerobicsexercise.crosspromo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnonex.aerobicsexercise.Firebase.AppInstalledReciever;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.activities.FirebaseRemote;
import com.evnonex.aerobicsexercise.activities.SuperMainActivity;
import com.evnonex.aerobicsexercise.adapters.LanguageAdapter;
import com.evnonex.aerobicsexercise.adapters.ListPopupWindowAdapter;
import com.evnonex.aerobicsexercise.adapters.MyAdapter;
import com.evnonex.aerobicsexercise.admob.AdmobAds;
import com.evnonex.aerobicsexercise.api.RetroClient;
import com.evnonex.aerobicsexercise.billinglifecycleevents.BillingClientLifecycle;
import com.evnonex.aerobicsexercise.crosspromotion.AppsList;
import com.evnonex.aerobicsexercise.crosspromotion.AppsListDialog;
import com.evnonex.aerobicsexercise.crosspromotion.CrossPromotionList;
import com.evnonex.aerobicsexercise.crosspromotion.VersionList;
import com.evnonex.aerobicsexercise.listners.RecyclerItemClickListener;
import com.evnonex.aerobicsexercise.model.Menuitems;
import com.evnonex.aerobicsexercise.utils.AbsWomenApplication;
import com.evnonex.aerobicsexercise.utils.AppUtils;
import com.evnonex.aerobicsexercise.utils.Library;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrossPromoMainActivity extends AppCompatActivity {

    /**
     * Package name of the promoted app carried by a push intent; MarketClickListener reads it to
     * build the store link, so it must be set before the banner image is tapped.
     */
    public String appPackageFromFcm = null;
    /**
     * Set true when an ad has loaded, or when both have failed, so that the next onTick cancels
     * the fallback timer; onFinish resets it to false.
     */
    public boolean countdownStart = false;
    /**
     * Set true only when the fallback timer runs its full length without being cancelled.
     */
    public boolean countDownFinished = false;
    /**
     * Records which interstitial failed to load first, "Inter1Failed" or "Inter2Failed". Each
     * failure callback checks for the other value to tell when both have failed, and the second ad
     * is only shown while this reads "Inter1Failed".
     */
    public String interResult;
    /**
     * Copy of the languageOnce flag, read again from preferences before each use; true means the
     * language picker has not been shown yet.
     */
    public boolean isLanguageOnce;
    /**
     * Fallback countdown from startTimer; it ends the loading screen if no ad settles the wait
     * first.
     */
    public CountDownTimer loadingTimer;
    /**
     * Latest full-screen "Loading ad" dialog. showLoadingAdDialog replaces this reference on each
     * call, and the ad callbacks and the timer dismiss whatever it points to.
     */
    public Dialog loadingDialog;
    /**
     * Radio button of the last tapped language row, unchecked when another row is tapped so that
     * only one row shows as chosen.
     */
    public RadioButton selectedRadioButton = null;
    public RecyclerView crossPromoRecycler;
    public CollapsingToolbarLayout collapsingLayout;
    public AppBarLayout appBarLayout;
    /**
     * Screen size in pixels, taken in onCreate; width sets the popup menu width.
     */
    public int width, height;
    public LinearLayoutManager dialogLayoutManager;
    public MyAdapter dialogAdapter;
    public LinearLayout languageLayout;
    public TextView tryAppText;
    /**
     * Receiver for package-install broadcasts, registered in onCreate and unregistered in
     * onDestroy; it stays null when onCreate exits early.
     */
    public AppInstalledReciever appInstalledReceiver;
    public RecyclerView dialogRecyclerView;
    public AdmobAds nativeAds;
    public AlertDialog termsDialog;
    /**
     * Banner image address from a push intent; showFcmBannerDialog loads it with Picasso.
     */
    public String appBannerUrl = null;
    public ImageView menuButton;
    /**
     * Promoted apps for the grid, parsed from the network response or from the cached
     * "json_string".
     */
    private List<AppsList> appsLists;
    /**
     * Apps for the exit dialog, parsed from the network response or from the cached
     * "json_string_dialog".
     */
    private List<AppsListDialog> appsListDialogs;
    /**
     * Three-column grid manager created in onCreate and attached to crossPromoRecycler by
     * showSavedCrossPromoList.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * First interstitial; non-null from the moment it loads until it is dismissed or fails to
     * show.
     */
    private InterstitialAd interstitial;
    /**
     * Second interstitial, shown only when the first one failed to load.
     */
    private InterstitialAd mInterAd2;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String languageToLoad;
    private FirebaseRemote remoteConfig;
    private RelativeLayout adLoadingLayout;
    private Context context;
    private BillingClientLifecycle billingClientLifecycle;
    private ImageView start;
    /**
     * Default shared preferences holding the feature flags; this is a separate file from "user",
     * which caches the promotion lists and versions.
     */
    private SharedPreferences preferences;
    private Library library;
    /**
     * Promotion list version read from the "user" file and compared with server_version_health to
     * decide whether to refetch.
     */
    private int fbhealthwVersion;

    /**
     * Opens the store details page for the tapped exit-dialog app through actionView, so nothing
     * opens while offline. The list must hold AppsListDialog items, because each item is cast to
     * that type.
     */
    private void openPlayStoreListing(List list, View child, int position) {

        actionView("https://play.google.com/store/apps/details?id=" + ((AppsListDialog) list.get(position)).getAppPackage());
    }


    /**
     * Only the start image triggers navigation. The launch of SuperMainActivity is posted to the
     * main thread 10 ms later instead of starting inside the click.
     */
    private void onStartButtonClick(View view) {
        if (view == start) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CrossPromoMainActivity.this, SuperMainActivity.class);
                    startActivity(intent);
                }
            }, 10);
        }
    }

    /**
     * Runs the splash ad step chosen by inter_splash. With "0" it clears any loading UI and goes
     * straight to setLanguageOnAdClosed. With "1" and ads allowed (dialog_flag_custom false) it
     * starts both interstitial loads and the fallback timer, then returns; the ad callbacks or the
     * timer call setLanguageOnAdClosed later. With "1" but ads off it dismisses the loading dialog
     * and continues to the language step. Any other value returns without touching the screen.
     */
    private void loadInterstitialAdsWithTimer() {
        String ads_chooser_splash = preferences.getString("inter_splash", "1");
        switch (ads_chooser_splash) {
            case "0":
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (adLoadingLayout != null) {
                    adLoadingLayout.setVisibility(View.GONE);
                }
                break;
            case "1":
                if (!preferences.getBoolean("dialog_flag_custom", false))
                {
                    // Both loads run in parallel, and interResult decides which ad is shown.
                    setAdMobAds();
                    setInterAd2();
                    // The timer caps the wait: whichever comes first, an ad result or the end of
                    // the countdown, ends the loading screen.
                    startTimer();
                    return;
                }
                else
                {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
                break;
            default:
                return;
        }
        // Reached for "0", and for "1" with ads off, after the loading UI is cleared.
        setLanguageOnAdClosed();
    }

    /**
     * Fetches the current promotion version and stores it as fbhealthwVersion in the "user" file.
     * The call is asynchronous, so the comparison in onCreate uses a value saved by an earlier
     * run.
     */
    private void loadVersion() {
        Call<VersionList> versionJsonCall = RetroClient.getApiService().getVersion();
        versionJsonCall.enqueue(new Callback<VersionList>() {
            @Override
            public void onResponse(Call<VersionList> call, Response<VersionList> response) {
                SharedPreferences prefs = getAppContext(CrossPromoMainActivity.this).getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // A null body, as on an error response, leaves the stored version unchanged; apply
                // then commits an empty edit.
                if (response.body() != null) {
                    editor.putInt("fbhealthwVersion", response.body().getHealthwVersion());
                }
                editor.apply();
            }

            @Override
            public void onFailure(Call<VersionList> call, Throwable t) {
                // A failed fetch keeps the old version, so the cache decision in onCreate stays as
                // it was.
                Log.w("AppVersion", "Firebase Version Failure");
            }
        });

    }
    /**
     * Opens the link with whatever app handles ACTION_VIEW. Exceptions, such as no app matching,
     * are printed and ignored; when offline it only shows a toast.
     */
    private void actionView(String link) {
        if (isConnectedToInternet()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true if any network the system lists is in the CONNECTED state. A missing service, a
     * null list or any exception gives false.
     */
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Shows the full-screen terms dialog and prepares what follows it. When online, with ads
     * allowed and inter_splash "1", the loading-ad dialog is shown before the terms dialog, so it
     * is already up when the start button begins the ad step. When offline it opens the language
     * picker at once, but only while languageOnce is still true. The start button clears
     * termsncondonce so later launches skip this dialog. It also marks privacy_start_clicked so
     * the ad callbacks don't add a second loading dialog, then runs loadInterstitialAdsWithTimer.
     */
    private void showTermsAndConditionsDialog() {

        if (library.isConnectedToInternet(context)) {

            if (!preferences.getBoolean
                    ("dialog_flag_custom", false)) {
                if (preferences.getString("inter_splash", "1").equals("1")) {
                    showLoadingAdDialog();
                }
            }

        } else {

            isLanguageOnce = preferences.getBoolean("languageOnce", true);

            if (isLanguageOnce) {
                setLanguageDialog();
                library.saveBoolean("languageOnce", false, context);
            }
        }

        // Built with a full-screen, no-title theme so the terms layout covers the whole screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.terms_conditions_layout, null);
        builder.setView(customLayout);
        termsDialog = builder.create();

        termsDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Consume the back key release so the terms dialog stays open
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP;
            }
        });

        builder.setCancelable(false);


        RelativeLayout startButton = customLayout.findViewById(R.id.startbutton);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // commit writes the flag synchronously, so termsncondonce is already false in
                // storage before the ad step starts.
                getAppPreferences(CrossPromoMainActivity.this)
                        .edit().putBoolean("termsncondonce", false)
                        .commit();

                // Tells the interstitial onAdLoaded callbacks that a loading dialog is already up.
                // They reset this flag to false when their ad closes, fails to show or is shown.
                getLibrary(CrossPromoMainActivity.this).saveBoolean("privacy_start_clicked", true, getAppContext(CrossPromoMainActivity.this));

                if (termsDialog != null && termsDialog.isShowing()) {
                    termsDialog.dismiss();
                }

                // The same ad step that later launches start directly from onCreate.
                showInterstitialWithTimer(CrossPromoMainActivity.this);


            }
        });

        TextView termsText = customLayout.findViewById(R.id.termstext);
        customTextView(termsText);
        termsDialog.show();

    }

    /**
     * Builds the consent sentence with two tappable links. The string lengths fix the span ranges:
     * the 30-character lead plus the 16-character terms text end at 46, so the first white span
     * covers 0 to 46 and the terms link covers 30 to 46. " and acknowledge of our" adds 23
     * characters to reach 69, and the privacy link covers the last 15 characters, 69 to 84.
     */
    private void customTextView(TextView termsText) {
        String terms = "Term of services";
        String privacy = " Privacy Policy";
        SpannableStringBuilder ssb = new SpannableStringBuilder("By Continuing, you accept our ");
        ssb.append(terms);
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), 0);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse
                        ("https://studio.example/p/terms-and-conditions.html")));

            }
        }, ssb.length() - (terms.length()), ssb.length(), 0);
        ssb.append(" and acknowledge of our");
        // The hard-coded 46 is the lead (30 characters) plus the terms text (16), so editing
        // either string means this start index must change too.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 46, ssb.length(), 0);
        ssb.append(privacy);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse
                        ("https://studio.example/p/privacy-policy.html")));
            }
        }, ssb.length() - privacy.length(), ssb.length(), 0);
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it the
        // links don't respond.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Creates AdmobAds for the language screen's container and calls refreshAd. This replaces any
     * earlier nativeAds reference, including the home ad's.
     */
    private void displayLanguageNativeAd() {
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainerlang);
        nativeAds = new AdmobAds(this, nativeAdContainer, "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID");
        nativeAds.refreshAd();
    }

    /**
     * Same as the language variant, but for the home screen's container.
     */
    private void displayHomeNativeAd() {
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainercross);
        nativeAds = new AdmobAds(this, nativeAdContainer, "YOUR_NATIVE_HOME_AD_UNIT_ID");
        nativeAds.refreshAd();
    }


    /**
     * Listener given to PushDownAnim in onResume; it routes every click to onStartButtonClick.
     */
    @NonNull
    private View.OnClickListener getClickListener() {
        return view -> {
            onStartButtonClick(view);
        };
    }

    /**
     * Reads the cached grid list from "user". An empty cache turns the screen into a full-height
     * locked header: the grid and its caption are hidden, the collapsing layout gets the full
     * background and is stretched to the display height, and dragging is refused so the header
     * can't be scrolled away. Otherwise the JSON is parsed, this app's own entry is removed, and
     * the grid is attached with the three-column layoutManager. Parse and adapter errors are
     * printed and skip the adapter step.
     */
    private void showSavedCrossPromoList() {

        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("json_string", "");
        try {


            if (json.isEmpty()) {
                Log.e("TAG", "getSavedCrossPrmtList json empty");
                crossPromoRecycler.setVisibility(View.GONE);
                tryAppText.setVisibility(View.GONE);
                collapsingLayout.setBackgroundResource(R.drawable.full_bg);
                ViewGroup.LayoutParams layoutParams = collapsingLayout.getLayoutParams();
                layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;
                collapsingLayout.setLayoutParams(layoutParams);
                collapsingLayout.setTitleEnabled(false);

                // A new Behavior is installed before the drag callback is set, so the callback
                // applies to the behavior actually in use.
                CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) appBarLayout
                        .getLayoutParams();
                param.setBehavior(new AppBarLayout.Behavior() {
                });
                AppBarLayout.Behavior behaviour = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout
                        .getLayoutParams()).getBehavior();

                if (behaviour != null) {
                    behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }


            } else {
                crossPromoRecycler.setVisibility(View.VISIBLE);

                // The TypeToken keeps the generic element type, so Gson builds AppsList objects
                // rather than maps.
                appsLists = gson.fromJson(json, new TypeToken<List<AppsList>>() {
                }.getType());


                try {
                    removeExistingAppsListPkgName(appsLists);

                    FirstScreenCrossPromoAdapter firstScreenCrossPromoAdapter = new FirstScreenCrossPromoAdapter(context, appsLists);
                    crossPromoRecycler.setAdapter(firstScreenCrossPromoAdapter);
                    crossPromoRecycler.setLayoutManager(layoutManager);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Removes entries whose package equals this app's package name, ignoring case, so the app
     * doesn't advertise itself. An entry with a null package makes the comparison throw.
     */
    private void removeExistingAppsListPkgName(List<AppsList> appsLists) {
        for (int i = 0; i < appsLists.size(); i++) {

            if (appsLists.get(i).getAppPackage().equalsIgnoreCase(context.getPackageName())) {
                appsLists.remove(i);
            }
        }
    }

    /**
     * Same filter for the exit-dialog list; it runs on the network response, before the list is
     * cached.
     */
    private void removeExistingAppsListDialogPkgName(List<AppsListDialog> appsListDialogs) {
        for (int i = 0; i < appsListDialogs.size(); i++) {

            if (appsListDialogs.get(i).getAppPackage().equalsIgnoreCase(context.getPackageName())) {
                appsListDialogs.remove(i);
            }
        }
    }

    /**
     * Fetches both promotion lists, drops this app from the exit dialog list and saves both lists
     * as JSON in the "user" file. The grid list is filtered later, when showSavedCrossPromoList
     * reads it.
     */
    private void loadCrossPromotion() {
        Log.e("TAG", "loadCrossPromotion" );
        Call<CrossPromotionList> crossPromotionListCall = RetroClient.getApiService().getCrossPromotionList();
        crossPromotionListCall.enqueue(new Callback<CrossPromotionList>() {
            @Override
            public void onResponse(Call<CrossPromotionList> call, Response<CrossPromotionList> response) {
                // Unsuccessful HTTP responses do nothing here: neither list is saved and the grid
                // is not refreshed.
                if (response.isSuccessful()) {
                    int serverVersionHealth = 0;
                    Gson gson;
                    String json, jsonDialog;
                    SharedPreferences prefs, prefs1;
                    // With a null body, the fields keep whatever lists they held before, which may
                    // be null.
                    if (response.body() != null) {
                        serverVersionHealth = response.body().getHealthwVersion();
                        appsLists = response.body().getAppsList();
                        appsListDialogs = response.body().getAppsListDialog();
                    }

                    if (appsListDialogs != null) {
                        removeCurrentAppFromDialogList(CrossPromoMainActivity.this, appsListDialogs);
                    }
                    gson = new Gson();
                    jsonDialog = gson.toJson(appsListDialogs);
                    json = gson.toJson(appsLists);

                    prefs = getAppContext(CrossPromoMainActivity.this).getSharedPreferences("user", Context.MODE_PRIVATE);
                    // Same file as prefs. The read below sees any value loadVersion has
                    // saved since onCreate.
                    prefs1 = getAppContext(CrossPromoMainActivity.this).getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    // A missing list is not saved, so no screen reads a stored "null" as its list.
                    if (appsLists != null) {
                        editor.putString("json_string", json);
                    }
                    if (appsListDialogs != null) {
                        editor.putString("json_string_dialog", jsonDialog);
                    }
                    editor.apply();
                    // The comparison below uses this reloaded value, not the one onCreate read.
                    CrossPromoMainActivity.setFbhealthwVersion(CrossPromoMainActivity.this, prefs1.getInt("fbhealthwVersion", 0));

                    // The cache is marked current only when the response's version is not newer
                    // than the stored one, and it is the stored one that gets saved. Example:
                    // response version 5 with stored 5 saves 5, so the next onCreate finds 5 < 5
                    // false and reuses the cache. Response 6 with stored 5 saves nothing, so the
                    // next launch fetches again.
                    if (serverVersionHealth <= CrossPromoMainActivity.getFbhealthwVersion(CrossPromoMainActivity.this)) {
                        editor.putInt("server_version_health", CrossPromoMainActivity.getFbhealthwVersion(CrossPromoMainActivity.this));
                        editor.apply();
                    }
                    try {
                        // Redraws the grid from the list just saved; apply has already updated the
                        // in-memory preferences, so the read sees it.
                        refreshSavedCrossPromoList(CrossPromoMainActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<CrossPromotionList> call, Throwable t) {
                // On a network failure, the grid falls back to whatever list an earlier fetch
                // cached.
                refreshSavedCrossPromoList(CrossPromoMainActivity.this);
            }
        });

    }

    /**
     * Shows a full-screen "Loading ad" dialog with a transparent background. Each call builds a
     * new Dialog and stores it in loadingDialog; the dialog is cancelable, so back closes it
     * without stopping the ad loads.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingDialog = new Dialog(context,
                R.style.AppTheme);

        try {
            loadingDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.setContentView(R.layout.loading_ad);
        TextView textView = loadingDialog.findViewById(R.id.textloading);
        textView.setText("Loading ad");
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * Loads the first interstitial. Once loaded, it is shown one second later whatever the second
     * ad is doing; if it fails to load, it only ends the wait when the second ad has already
     * failed. When the ad is shown or cannot be shown, its callbacks clear privacy_start_clicked
     * and move on to setLanguageOnAdClosed.
     */
    private void setAdMobAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // load a interstitial ad
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_1_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", " cross inter 1 ad failed");
                        interstitial = null;


                            // Both ads have failed only when the second one has already stored
                            // "Inter2Failed". In that case the loading UI is cleared, the timer is
                            // told to stop, and the language step runs.
                            if (interResult != null && interResult.equalsIgnoreCase("Inter2Failed"))
                            {
                                if (loadingDialog != null && loadingDialog.isShowing())
                                {
                                    loadingDialog.dismiss();
                                }
                                adLoadingLayout.setVisibility(View.GONE);
                                countdownStart = true;
                                setLanguageOnAdClosed();
                            }


                        // Written after the check, so when this is the first failure the second
                        // ad's callback will see it.
                        interResult = "Inter1Failed";
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);

                        // When the start button was used, a loading dialog is already on screen,
                        // so only launches that come straight from onCreate add one here.
                        if (!getAppPreferences
                                (CrossPromoMainActivity.this).
                                getBoolean("privacy_start_clicked", false)) {

                            showLoadingAdDialog();
                        }

                        interstitial = ad;
                        Log.e("TAG", "cross inter 1 onAdLoaded");

                        // Each paid impression is passed to Library's Paid_Ad_Impression and
                        // Daily_Ads_Revenue with this ad's value.
                        getInterstitial(CrossPromoMainActivity.this).setOnPaidEventListener(new OnPaidEventListener() {
                            public void onPaidEvent(AdValue adValue) {
                                getLibrary(CrossPromoMainActivity.this).Paid_Ad_Impression(adValue, "YOUR_INTERSTITIAL_1_AD_UNIT_ID");

                                getLibrary(CrossPromoMainActivity.this).Daily_Ads_Revenue(adValue);
                            }
                        });

                        // Stops the fallback timer on its next tick, since this ad will be shown.
                        countdownStart = true;

                        getInterstitial(CrossPromoMainActivity.this).setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        // By the time the ad is dismissed,
                                        // onAdShowedFullScreenContent has already set up the next
                                        // screen, so this only clears state.
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        getLibrary(CrossPromoMainActivity.this).saveBoolean
                                                ("privacy_start_clicked", false, getAppContext(CrossPromoMainActivity.this));
                                        interstitial = null;
                                        Log.e("TAG", "cross inter 1 onAdDismissedFullScreenContent");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                                        // If the ad cannot be shown, the flag is cleared and the
                                        // wait ends here, the same as when loading fails.
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        getLibrary(CrossPromoMainActivity.this)
                                                .saveBoolean("privacy_start_clicked", false, getAppContext(CrossPromoMainActivity.this));
                                        adLoadingLayout.setVisibility(View.GONE);
                                        setLanguageOnAdClosed();

                                        interstitial = null;
                                        Log.e("TAG", "cross inter 1 onAdFailedToShowFullScreenContent");
                                    }


                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.e("TAG", "cross inter 1 onAdShowedFullScreenContent");


                                        // The loading dialog and layout are removed half a second
                                        // after the ad appears, while the ad covers them.
                                        // setLanguageOnAdClosed runs right away, so the next
                                        // screen is already in place under the ad when it closes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (loadingDialog != null &&
                                                        loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }

                                                getLibrary(CrossPromoMainActivity.this).saveBoolean("privacy_start_clicked", false, getAppContext(CrossPromoMainActivity.this));

                                                adLoadingLayout.setVisibility(View.GONE);

                                            }
                                        }, 500);


                                        setLanguageOnAdClosed();


                                        Log.e("TAG", "cross ad was shown.");
                                    }
                                });

                        // Displaying the ads
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getInterstitial(CrossPromoMainActivity.this).show(CrossPromoMainActivity.this);

                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Loads the second interstitial alongside the first. It is shown only if the first ad has
     * failed to load by the time this one loads, checked again one second later; otherwise it
     * stays loaded and unused. Its failure callback mirrors the first ad's: only the second
     * failure of the pair ends the wait.
     */
    private void setInterAd2() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // load a interstitial ad
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_2_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        Log.e("TAG", " cross inter2 failed ");
                        mInterAd2 = null;

                        if (interResult != null && interResult.equalsIgnoreCase("Inter1Failed"))

                        {


                            if (loadingDialog != null && loadingDialog.isShowing())
                            {
                                loadingDialog.dismiss();
                            }
                            adLoadingLayout.setVisibility(View.GONE);
                            countdownStart = true;
                            setLanguageOnAdClosed();
                        }


                        // Stored after the check, so a later failure of the first ad can see that
                        // this one failed.
                        interResult = "Inter2Failed";
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        Log.e("TAG", "cross inter 2 onAdLoaded getInterAdResult: " + interResult);


                        // A loading dialog is added only when no start-button dialog is up and
                        // this ad is the one that will be shown.
                        if (!getAppPreferences
                                (CrossPromoMainActivity.this).
                                getBoolean("privacy_start_clicked", false))

                        {

                            if (interResult != null && interResult.equals("Inter1Failed")) {

                                showLoadingAdDialog();
                            }
                        }


                        mInterAd2 = interstitialAd;

                        // The fallback timer is cancelled only when this ad is going to be shown.
                        // Otherwise it still ends the loading screen if interstitial 1 fails later.
                        if (interResult != null && interResult.equals("Inter1Failed")) {
                            countdownStart = true;
                        }

                        getSecondInterstitial(CrossPromoMainActivity.this).setOnPaidEventListener(new OnPaidEventListener() {
                            public void onPaidEvent(AdValue adValue) {
                                getLibrary(CrossPromoMainActivity.this).Paid_Ad_Impression(adValue, "YOUR_INTERSTITIAL_2_AD_UNIT_ID");

                                getLibrary(CrossPromoMainActivity.this).Daily_Ads_Revenue(adValue);
                            }
                        });

                        getSecondInterstitial(CrossPromoMainActivity.this)
                                .setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        mInterAd2 = null;
                                        getLibrary(CrossPromoMainActivity.this).saveBoolean("privacy_start_clicked", false, getAppContext(CrossPromoMainActivity.this));

                                        Log.e("TAG", "The inter2 ad was dismissed");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }

                                        getLibrary(CrossPromoMainActivity.this).saveBoolean("privacy_start_clicked", false, getAppContext(CrossPromoMainActivity.this));

                                        adLoadingLayout.setVisibility(View.GONE);
                                        setLanguageOnAdClosed();

                                        mInterAd2 = null;
                                        Log.e("TAG", "The inter2 ad failed to show ");
                                    }


                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (loadingDialog != null && loadingDialog.isShowing())
                                                {
                                                    loadingDialog.dismiss();
                                                }


                                                adLoadingLayout.setVisibility(View.GONE);
                                            }
                                        }, 500);

                                        // As with the first ad, the next screen is set up while
                                        // this ad is on screen.
                                        setLanguageOnAdClosed();
                                        getLibrary(CrossPromoMainActivity.this).saveBoolean
                                                ("privacy_start_clicked", false, getAppContext(CrossPromoMainActivity.this));
                                        Log.e("TAG", "The inter2 ad was shown ");
                                    }


                                });


                        // The condition is read again after the delay. If the first ad fails
                        // during this second, interResult becomes "Inter1Failed" and this ad is
                        // shown even though it loaded first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (interResult != null && interResult.equals("Inter1Failed")) {

                                    getSecondInterstitial(CrossPromoMainActivity.this).show(CrossPromoMainActivity.this);

                                }
                            }
                        }, 1000);


                    }
                });


    }

    /**
     * Starts the fallback countdown. Its length in milliseconds comes from the loadingad
     * preference, 20000 by default, and parseInt throws if the stored text is not a whole number.
     * With 20000 it ticks about once a second, about 20 times; if countdownStart turns true, say
     * at 3 s, the next tick cancels the timer. Left to run out, onFinish sets countDownFinished,
     * runs setLanguageOnAdClosed, and clears the loading dialog and layout.
     */
    private void startTimer() {
        String loadingTime = preferences.getString("loadingad", "20000");
        int loadingad = Integer.parseInt(loadingTime);
        Log.e("TAG", "loadingTime---" + loadingad);
        loadingTimer = new CountDownTimer(loadingad, 1000) {
            @Override
            public void onFinish() {
                Log.e("TAG", "OnFinish");

                countDownFinished = true;

                setLanguageOnAdClosed();
                countdownStart = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (getAdLoadingLayout(CrossPromoMainActivity.this) != null) {
                    getAdLoadingLayout(CrossPromoMainActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
               Log.e("TAG", "onTick " + countdownStart);
                if (countdownStart) {
                    Log.e("TAG", "adloaded inside: tick countdowm " + countdownStart);
                    loadingTimer.cancel();
                }

                Log.e("TAG", "inter milisec: " + millisUntilFinished + " sec: " + millisUntilFinished / 1000);
            }
        }.start();
    }

    /**
     * Turns the home screen into the language picker: the toolbar, title, grid and caption are
     * hidden, and langLay shows one row per name in R.array.languagenames. A tap checks that row
     * and stores its code and position through Library; the done button restores the home screen
     * according to connectivity. It first saves languageOnce as false through Library.
     */
    public void setLanguageDialog() {

        library.saveBoolean("languageOnce", false, context);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        languageToLoad = preferences.getString("languageToLoad", "en"); // Loading english as the first language
        collapsingLayout.setTitleEnabled(false);
        findViewById(R.id.toolbar).setVisibility(View.GONE);

        tryAppText.setVisibility(View.GONE);
        crossPromoRecycler.setVisibility(View.GONE);

        ImageView doneButton = findViewById(R.id.donelang);

        languageLayout = findViewById(R.id.langLay);
        languageLayout.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = findViewById(R.id.recycler_language);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        String[] languageNames = context.getResources().getStringArray(R.array.languagenames);
        TypedArray languageFlags = getResources().obtainTypedArray(R.array.languageflags);
        // The row position indexes this array, so its codes must follow the same order and count
        // as R.array.languagenames; a tap on a row past the 13th would throw.
        final String[] languageArray = {"en", "zh", "ru", "fr", "es", "ar", "ja", "de", "ko", "pt", "it", "in", "nl"}; // Languages available in English, Chinese, Russian, French, Spanish, Arabic, Japanese, German, Korean, Portuguese, Italian, Indonesian and Dutch.
        final LanguageAdapter languageAdapter = new LanguageAdapter(languageNames, languageFlags, context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(languageAdapter);

        /* An internet connection is required for the native ad to show at the bottom of the RecyclerView
         Checking for internet connection using the library method, along with the dialog switch
         If both are true, the bottom margin is increased by the size of the ad so that the RecyclerView
         is completely visible instead of being behind the small ad at the bottom*/

        if (library.isConnectedToInternet(context) && !preferences.getBoolean("dialog_flag_custom", false)) {

            Log.e("internet", "internet connected");
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(recyclerView.getLayoutParams());
            frameLayoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen450));
            recyclerView.setLayoutParams(frameLayoutParams);
        }
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Acts as single item click after an item in the recyclerView is clicked
                RadioButton radioButton = view.findViewById(R.id.radio_button);
                // Checks the tapped row, unchecks the previous one, and rebinds every row through
                // notifyDataSetChanged.
                radioButton.setChecked(true);
                if (selectedRadioButton != null) {
                    selectedRadioButton.setChecked(false);
                }

                languageAdapter.notifyDataSetChanged();
                // The chosen code is kept in the field and saved as languageToLoad; the row
                // position is saved as radiobtnposition.
                setLanguageToLoad(CrossPromoMainActivity.this, languageArray[position]);
                Log.e("TAGLANG", getLanguageToLoad(CrossPromoMainActivity.this) + position);
                getLibrary(CrossPromoMainActivity.this).saveInt("radiobtnposition", position, getAppContext(CrossPromoMainActivity.this));
                getLibrary(CrossPromoMainActivity.this)
                        .saveString("languageToLoad", getLanguageToLoad(CrossPromoMainActivity.this),
                                getAppContext(CrossPromoMainActivity.this));
                radioButton.setChecked(true);
                selectedRadioButton = radioButton;
            }
        }));



        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // INVISIBLE hides the picker but keeps its space in the layout; the loading layout
                // is removed in both branches below.
                languageLayout.setVisibility(View.INVISIBLE);
                getAdLoadingLayout(CrossPromoMainActivity.this).setVisibility(View.GONE);

                /* The elements of the screen are made visible depending on internet connection*/
                if (getLibrary(CrossPromoMainActivity.this).isConnectedToInternet(getAppContext(CrossPromoMainActivity.this))) {

                    // A fresh Behavior is installed each time so the drag callback is set on the
                    // behavior in use. Dragging is allowed here and refused in the offline branch,
                    // which also keeps the grid, caption and toolbar hidden.
                    CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) appBarLayout
                            .getLayoutParams();
                    param.setBehavior(new AppBarLayout.Behavior() {

                    });
                    AppBarLayout.Behavior behaviour = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout
                            .getLayoutParams()).getBehavior();

                    if (behaviour != null) {
                        behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return true;
                            }
                        });
                    }


                    tryAppText.setVisibility(View.VISIBLE);
                    crossPromoRecycler.setVisibility(View.VISIBLE);
                    findViewById(R.id.toolbar).setVisibility(View.VISIBLE);


                } else {
                    CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) appBarLayout
                            .getLayoutParams();
                    param.setBehavior(new AppBarLayout.Behavior() {

                    });
                    AppBarLayout.Behavior behaviour = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout
                            .getLayoutParams()).getBehavior();
                    if (behaviour != null) {
                        behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return false;
                            }
                        });
                    }


                    tryAppText.setVisibility(View.GONE);
                    crossPromoRecycler.setVisibility(View.GONE);
                    findViewById(R.id.toolbar).setVisibility(View.GONE);

                }

            }
        });

    }

    /* Once the final ad has finished loading/displaying, the language dialog or not is shown to the user */
    public void setLanguageOnAdClosed() {
        // languageselection "1" enables the picker and languageOnce limits it to once; any other
        // value, or a picker already shown, just removes the loading layout.
        String languageSelectionSwitch = preferences.getString("languageselection", "1");
        isLanguageOnce = preferences.getBoolean("languageOnce", true);

        if (languageSelectionSwitch.equals("1") && isLanguageOnce) {
            setLanguageDialog();
        } else {
            adLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the full-screen exit dialog: the given apps scroll horizontally through MyAdapter, a
     * tap on one opens its store page, and the yes button leaves the app. The later
     * setCancelable(true) is the setting in force, so back closes the dialog and keeps the app
     * open.
     */
    public void showExitConfirmDialog(List<AppsListDialog> appsListDialogs) {
        final Dialog dialog = new Dialog(this,
                R.style.AppTheme);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.exit_confirm_dialog_layout);
        dialog.setCancelable(false);


        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);


        dialogRecyclerView = dialog.findViewById(R.id.recyclerAdd);
        dialogLayoutManager = new LinearLayoutManager((this), LinearLayoutManager.HORIZONTAL, false);
        dialogAdapter = new MyAdapter(this, appsListDialogs);
        dialogRecyclerView.setAdapter(dialogAdapter);
        dialogRecyclerView.setLayoutManager(dialogLayoutManager);


        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> onExitConfirmed(dialog, view));


        dialogRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> openPlayStoreListing(appsListDialogs, view, position)));

        dialog.show();
    }

    /**
     * super.onBackPressed finishes the activity through the default path, bypassing this class's
     * onBackPressed override, and System.exit(0) then ends the whole process.
     */
    private void onExitConfirmed(Dialog dialog, View view) {
        dialog.dismiss();
        super.onBackPressed();
        System.exit(0);
    }

    /**
     * Back first dismisses the loading screen if it is up. Otherwise the cached exit list is read
     * again on each press and the exit dialog is shown. With no cached list and none from this
     * session's fetch, back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (adLoadingLayout != null && adLoadingLayout.getVisibility() == View.VISIBLE) {
            adLoadingLayout.setVisibility(View.GONE);
        } else {

            SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            Gson gson = new Gson();

            String json_dialog = prefs.getString("json_string_dialog", "");
            if (!json_dialog.isEmpty()) {
                appsListDialogs = gson.fromJson(json_dialog, new TypeToken<List<AppsListDialog>>() {
                }.getType());

            }

            if (appsListDialogs != null) {
                showExitConfirmDialog(appsListDialogs);
            } else {
                super.onBackPressed();
            }

        }
    }

    /**
     * Sets up the screen in a fixed order: window flags, layout and views, preferences and
     * Library, the task-root check, the menu, then the terms dialog or the ad step, native ads,
     * push extras, the version fetch, and finally the grid. Whether the grid refetches or shows
     * the cache depends on the stored versions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        remoteConfig = new FirebaseRemote(this);
        remoteConfig.fetchRemoteConfig();

        // Both window requests come before setContentView, which requestWindowFeature requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_bar_main_cross_promo);
        adLoadingLayout = findViewById(R.id.ad_loading_layout);
        context = CrossPromoMainActivity.this;

        // Get the billing client instance and observe it with the activity lifecycle
        billingClientLifecycle = ((AbsWomenApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        library = new Library(context);


        // When this activity was started on top of an existing task, it closes itself at once. The
        // early return skips receiver registration, so onDestroy finds appInstalledReceiver null.
        if (!isTaskRoot()) {
            finish();
            return;
        }


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;


        collapsingLayout = findViewById(R.id.collapsingLayout);
        appBarLayout = findViewById(R.id.appBarLayout);
        tryAppText = findViewById(R.id.txt_try_app);
        crossPromoRecycler = findViewById(R.id.recycler_view_crosspromtion);
        menuButton = findViewById(R.id.menubutton);

        start = findViewById(R.id.start);
        // The popup is created once and reused on each menu tap; its width is width / 2, so a
        // 1080-pixel-wide display gives 540 pixels.
        final ListPopupWindow popupWindow = new ListPopupWindow(getApplicationContext());
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_toolabr)));
        /* Dropdown menu is set to half the possible screen width depending on which device is being used */
        popupWindow.setWidth(width / 2);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        List<Menuitems> menuItems = new ArrayList<>();
        menuItems.add(new Menuitems("Privacy Policy", R.drawable.privacy)); // Dropdown options
        menuItems.add(new Menuitems("Terms & Conitions", R.drawable.termsncond));
        menuItems.add(new Menuitems("UnSubscribe", R.drawable.unsubscribe));
        final ListAdapter popupAdapter = new ListPopupWindowAdapter(this, menuItems);


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The anchor, adapter and item listener are set again on every tap before the
                // popup is shown.
                popupWindow.setAnchorView(view);
                popupWindow.setAdapter(popupAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // After one of the options has been selected, the dropdown menu disappears
                        if (popupWindow != null && popupWindow.isShowing())
                            popupWindow.dismiss();
                        // Positions follow the order of menuItems: 0 privacy, 1 terms, 2
                        // unsubscribe.
                        switch (position) {
                            case 0:
                                // Launches the privacy policy website
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW, Uri.parse
                                        ("https://studio.example/p/privacy-policy.html")));
                                break;
                            case 1:
                                // Launches the terms and conditions website
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW, Uri.parse
                                        ("https://studio.example/p/terms-and-conditions.html")));
                                break;
                            case 2:
                                // Queries subscription purchases on the billing client held by
                                // BillingClientLifecycle; with none, a toast is shown and nothing
                                // opens.
                                Purchase.PurchasesResult purchase = getBillingClientLifecycle2(CrossPromoMainActivity.this).billingClient.queryPurchases(BillingClient.SkuType.SUBS);

                                if (purchase.getPurchasesList() == null || purchase.getPurchasesList().size() == 0) {
                                    Toast.makeText(getApplicationContext(), "Not purchased", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // Opens the store's subscription management page for this package
                                // and the first product of the first purchase.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(
                                        "http://play.google.com/store/account/subscriptions" +
                                                "?package=" + getApplicationContext().getPackageName() +
                                                "&sku=" + purchase.getPurchasesList().get(0).getSkus().get(0))
                                );
                                startActivity(intent);
                                break;
                        }
                    }
                });
                popupWindow.show();
            }
        });




        // termsncondonce stays true until the terms start button clears it, so until then the
        // terms dialog is the entry point; afterwards each launch shows the loading layout and
        // runs the ad step directly.
        if (preferences.getBoolean("termsncondonce", true))
        {
           showTermsAndConditionsDialog();

        }
        else
            {
            adLoadingLayout.setVisibility(View.VISIBLE);
            loadInterstitialAdsWithTimer();
        }

        // native_home "1" shows the home native ad, but only when ads are allowed. "0", or ads
        // switched off by dialog_flag_custom, gives the half background with a centered title
        // instead; any other value changes neither.
        String native_chooser_home = preferences.getString("native_home", "1");
        if (!preferences.getBoolean("dialog_flag_custom", false)) {
            switch (native_chooser_home) {
                case "0":
                    collapsingLayout.setBackgroundResource(R.drawable.half_bg);
                    collapsingLayout.setCollapsedTitleGravity(Gravity.CENTER);
                    break;
                case "1":
                    displayHomeNativeAd();
                    break;
            }
        } else {
            collapsingLayout.setBackgroundResource(R.drawable.half_bg);
            collapsingLayout.setCollapsedTitleGravity(Gravity.CENTER);
        }
        // The language-screen native ad is loaded only while the picker has not been shown, ads
        // are allowed, and nativelanguage is "1".
        String native_chooser_language = preferences.getString("nativelanguage", "1");

        if (preferences.getBoolean("languageOnce", true)) {
            if (!preferences.getBoolean("dialog_flag_custom", false)) {
                if (native_chooser_language.equals("1")) {
                    displayLanguageNativeAd();
                }
            }
        }

        // Shows the push banner dialog if this launch carries both the package and the banner
        // extras.
        handleIncomingIntent();

        loadVersion();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must be created before showSavedCrossPromoList below, which attaches it to the grid.
        layoutManager = new GridLayoutManager(context, 3);

        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        int serverVersionHealth = prefs.getInt("server_version_health", 0);
        fbhealthwVersion = prefs.getInt("fbhealthwVersion", 0);

        // Refetch when no version has been marked current yet (0), or when the stored list version
        // is newer than the cached one. Example: server_version_health 3 with fbhealthwVersion 4
        // fetches; 4 with 4 shows the cache.
        if (serverVersionHealth == 0 || serverVersionHealth < fbhealthwVersion) {
            loadCrossPromotion();

        } else {
            showSavedCrossPromoList();

        }


        // Listens for package-added and package-install broadcasts. addDataScheme("package") is
        // needed because these broadcasts carry a package: data URI, which a filter without that
        // scheme does not match.
        appInstalledReceiver = new AppInstalledReciever();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        intentFilter.addDataScheme("package");
        registerReceiver(appInstalledReceiver, intentFilter);

        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so the call is wrapped and
        // the error printed.
        try {
            if (appInstalledReceiver != null) {
                unregisterReceiver(appInstalledReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a push tap while the activity is already running. A "test type" message is shown as
     * a toast, and package plus banner extras open the banner dialog as in handleIncomingIntent.
     * It reads the passed intent, because getIntent() still returns the one the activity was
     * started with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // gets the data sent from notifications
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("type")) {
                String type = extras.getString("type");
                if (type != null) {
                    if (type.equals("test type")) {
                        Toast.makeText(this, extras.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
            }


            appPackageFromFcm = intent.getStringExtra(AppUtils.APP_PACKAGE_NAME);
            appBannerUrl = intent.getStringExtra(AppUtils.APP_BANNER_URL);
            Log.d("onNewIntent", "appPackageNameFromFCM: " + appPackageFromFcm);
            if (appPackageFromFcm != null && appBannerUrl != null) {
                SharedPreferences prefs = getApplicationContext().getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("appPackageNameFromFCM", appPackageFromFcm);
                editor.apply();
                showFcmBannerDialog();
            }
        }


    }

    /**
     * Reattached on every resume. The click listener is set through PushDownAnim, so the start
     * image gets both the press animation and the navigation.
     */
    @Override
    public void onResume() {
        super.onResume();

        PushDownAnim.setPushDownAnimTo(start)
                .setScale(PushDownAnim.MODE_STATIC_DP, 4)
                .setDurationPush(50)
                .setDurationRelease(50)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());

    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Reads push extras from the launch intent; the fields are overwritten even when the extras
     * are absent. Only when both the package and the banner are present is the package saved under
     * appPackageNameFromFCM in the FCM_CROSS_PROMO_PREF file and the banner dialog shown.
     */
    public void handleIncomingIntent() {

        Intent intent = getIntent();

        if (intent != null) {
            appPackageFromFcm = intent.getStringExtra(AppUtils.APP_PACKAGE_NAME);
            appBannerUrl = intent.getStringExtra(AppUtils.APP_BANNER_URL);

            if (appPackageFromFcm != null && appBannerUrl != null) {
                SharedPreferences prefs = getApplicationContext().getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("appPackageNameFromFCM", appPackageFromFcm);
                editor.apply();
                showFcmBannerDialog();

            }


        }

        Log.d("onCreate", "appPackageUrlFromFCM: " + appPackageFromFcm);


    }

    /**
     * Shows the pushed app's banner: a tap on it opens that app's store page, ad_close closes it.
     */
    private void showFcmBannerDialog() {
        // A plain dialog with no title. The image stays invisible until PicassoImageCallback
        // reveals it once the load succeeds or fails.
        Dialog fcmDialog = new Dialog(this);
        fcmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fcmDialog.setContentView(R.layout.launch_fcm_dialog);
        PicassoImageCallback imageCallback = new PicassoImageCallback();
        imageCallback.imageView = fcmDialog.findViewById(R.id.image);
        imageCallback.imageView.setVisibility(View.INVISIBLE);
        // MarketClickListener needs both fields: the dialog to dismiss, and the activity whose
        // appPackageFromFcm it links to.
        MarketClickListener marketClickListener = new MarketClickListener();
        marketClickListener.dialog = fcmDialog;
        marketClickListener.activity = this;
        imageCallback.imageView.setOnClickListener(marketClickListener);
        fcmDialog.findViewById(R.id.ad_close).setOnClickListener(view -> fcmDialog.dismiss());
        // The callback runs when loading ends, whether or not the image arrived.
        Picasso.with(this).load(appBannerUrl).into(imageCallback.imageView, imageCallback);
        fcmDialog.show();
    }

    /**
     * These static accessors expose private fields and methods to the anonymous callbacks and to
     * MarketClickListener; each reads or writes the given activity's field directly, and each
     * setter returns the value it stored.
     */
    public static BillingClientLifecycle getBillingClientLifecycle2(CrossPromoMainActivity activity) {
        return activity.billingClientLifecycle;
    }

    public static SharedPreferences getAppPreferences(CrossPromoMainActivity activity) {
        return activity.preferences;
    }

    public static List getAppsLists(CrossPromoMainActivity activity) {
        return activity.appsLists;
    }

    public static List setAppsLists(CrossPromoMainActivity activity, List appsLists) {
        activity.appsLists = appsLists;
        return appsLists;
    }

    public static List getAppsListDialogs(CrossPromoMainActivity activity) {
        return activity.appsListDialogs;
    }

    public static List setAppsListDialogs(CrossPromoMainActivity activity, List appsListDialogs) {
        activity.appsListDialogs = appsListDialogs;
        return appsListDialogs;
    }

    public static void removeCurrentAppFromDialogList(CrossPromoMainActivity activity, List list) {
        activity.removeExistingAppsListDialogPkgName(list);
    }

    public static int getFbhealthwVersion(CrossPromoMainActivity activity) {
        return activity.fbhealthwVersion;
    }

    public static int setFbhealthwVersion(CrossPromoMainActivity activity, int fbhealthwVersion) {
        activity.fbhealthwVersion = fbhealthwVersion;
        return fbhealthwVersion;
    }

    public static void refreshSavedCrossPromoList(CrossPromoMainActivity activity) {
        activity.showSavedCrossPromoList();
    }

    /**
     * Goes straight to the default back handling, bypassing this class's onBackPressed override.
     */
    public static void callSuperOnBackPressed(CrossPromoMainActivity activity) {
        activity.superOnBackPressed();
    }

    public static Context getAppContext(CrossPromoMainActivity activity) {
        return activity.context;
    }

    public static Library getLibrary(CrossPromoMainActivity activity) {
        return activity.library;
    }

    /**
     * Entry point the terms start button uses to run loadInterstitialAdsWithTimer.
     */
    public static void showInterstitialWithTimer(CrossPromoMainActivity activity) {
        activity.loadInterstitialAdsWithTimer();
    }

    public static RelativeLayout getAdLoadingLayout(CrossPromoMainActivity activity) {
        return activity.adLoadingLayout;
    }

    public static String getLanguageToLoad(CrossPromoMainActivity activity) {
        return activity.languageToLoad;
    }

    public static String setLanguageToLoad(CrossPromoMainActivity activity, String languageToLoad) {
        activity.languageToLoad = languageToLoad;
        return languageToLoad;
    }

    /**
     * Null before the first ad loads and after it is dismissed or fails to show.
     */
    public static InterstitialAd getInterstitial(CrossPromoMainActivity activity) {
        return activity.interstitial;
    }

    public static InterstitialAd setInterstitial(CrossPromoMainActivity activity, InterstitialAd interstitial) {
        activity.interstitial = interstitial;
        return interstitial;
    }

    /**
     * Null unless the second ad has loaded and has not yet been dismissed or failed to show.
     */
    public static InterstitialAd getSecondInterstitial(CrossPromoMainActivity activity) {
        return activity.mInterAd2;
    }

    public static InterstitialAd setSecondInterstitial(CrossPromoMainActivity activity, InterstitialAd mInterAd2) {
        activity.mInterAd2 = mInterAd2;
        return mInterAd2;
    }

    public static FirebaseAnalytics getFirebaseAnalytics(CrossPromoMainActivity activity) {
        return activity.mFirebaseAnalytics;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
