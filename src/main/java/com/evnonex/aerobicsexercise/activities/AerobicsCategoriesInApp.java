/*
 * Shows a vertical list of five premium workout-category banners and handles buying and opening
 * them. A tap reaches updateordelete, which stores the row in the position field and, when the
 * conditions are met, starts the Play billing flow. The billing result arrives in
 * onPurchasesUpdated, which uses that stored position to pick a category id and name. It then
 * saves purchase flags, fills the in-app workout table, logs an analytics event and opens
 * DayActivity. When the "dialog_flag_custom" preference is false, leaving through the toolbar or
 * Back shows the loaded interstitial, or the backup one. onResume fetches remote config each time
 * and also handles a pending "purchaseonResume1" flag.
 */
package com.evnonex.aerobicsexercise.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.adapters.AerobicsCategoriesAdapter;
import com.evnonex.aerobicsexercise.billinglifecycleevents.BillingClientLifecycle;
import com.evnonex.aerobicsexercise.database.DatabaseHelper;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.pojo.AerobicsCategoriesData;
import com.evnonex.aerobicsexercise.utils.AbsWomenApplication;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.ArrayList;
import java.util.List;

public class AerobicsCategoriesInApp extends InterstitialBackupActivity implements AerobicsCategoriesAdapter.RecyclerViewAdapterInterface, PurchasesUpdatedListener {
    private static final String TAG = "TAG";
    private ArrayList<AerobicsCategoriesData> arrayList;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Refreshed from the "purchased" preference only inside insertInappData.
     */
    private boolean userPurchased;
    /**
     * Captured in onCreate before the table is created, so it stays false for the rest of that
     * session when the table had to be made.
     */
    public boolean inappTableExists;
    private DatabaseOperations databaseOperations;
    private String exctype,catg_name;
    private Library library;
    /**
     * Written by updateordelete before billing starts and read later by onPurchasesUpdated. Values
     * 0 to 4 select a category; any other value leaves the category name null.
     */
    private int position;

    //variables related to inapp purchases
    private BillingClientLifecycle billingClientLifecycle;
    private BillingClient billingClient;
    private List skuList = new ArrayList();
    private String sku = "com.evnonex.aerobicsexercise.premium";
    /**
     * Stays null until a product query returns an entry whose id equals sku. While it is null,
     * updateordelete shows the connection toast instead of launching billing.
     */
    private SkuDetails mSkuDetails;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Null when no ad is loaded or after the ad is dismissed or fails to show. showInterstitialAd
     * uses null to fall back to the backup interstitial.
     */
    private InterstitialAd interstitial;

    /**
     * A minimum fetch interval of 0 means each call, one per onResume, asks the server instead of
     * reusing a cached fetch. The XML defaults apply until a fetch has been activated.
     */
    private void accessRemoteConfigVal() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        Log.e(TAG, "onComplete");
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                        }
                        // This runs whether or not the fetch succeeded, so the copied values are
                        // the fetched ones, ones activated earlier, or the defaults.
                        Log.e(TAG, "remote val after fetch: " + mFirebaseRemoteConfig.getString("vipmode"));
                        Log.e(TAG, "sub val after fetch: " + mFirebaseRemoteConfig.getString("subscriptionmode"));
                        library.saveString("VIPMODE", mFirebaseRemoteConfig.getString("vipmode"), context);
                        library.saveString("SUBSCRIPTIONMODE", mFirebaseRemoteConfig.getString("subscriptionmode"), context);

                    }
                });
    }


    private void setupBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query product details here.
                    if (library.isConnectedToInternet(context)) {
                        loadAllSKUs();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    private void loadAllSKUs() {
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    .build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
                    int response = billingResult.getResponseCode();
                    if (response == BillingClient.BillingResponseCode.OK && list.isEmpty() != true) {
                        for (SkuDetails skuDetails : list) {
                            if (skuDetails != null) {
                                if (skuDetails.getSku().equals(sku)) {
                                    mSkuDetails = skuDetails;
                                    Log.i(TAG, "skuDetails: " + skuDetails + "sku : " + sku);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles the billing result. OK copies each completed purchase into preferences and the
     * database, then opens DayActivity. ITEM_ALREADY_OWNED restores the same state without
     * acknowledging or logging an event. Cancel and service-unavailable results only show a toast.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        Log.e(TAG, "AerobicsCategoryInapp onPurchasesUpdated");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            Log.e(TAG, "AerobicsCategoryInapp onPurchasesUpdated inside if");
            for (Purchase purchase : list) {
                // Pending purchases are skipped and unlock nothing until they complete.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                library.saveBoolean("purchased", true, context);
                library.saveBoolean("dialog_flag", true, context);
                // Google Play refunds purchases that are not acknowledged within three days.
                acknowledgePurchase(purchase.getPurchaseToken());
                Toast.makeText(this,  getResources().getString(R.string.purchase_done),Toast.LENGTH_SHORT).show();
                String Catg_name = null;
                int cat_pos = position;
                // Maps the tapped row to a stored category id, which is one higher than the
                // position. For example, position 2 saves CATG 3 and opens "butt".
                switch (cat_pos) {

                    case 0:
                        library.saveInt("CATG",1, context);
                        Catg_name = "belly";


                        break;

                    case 1:

                        library.saveInt("CATG",2, context);
                        Catg_name = "thigh";

                        break;

                    case 2:
                        library.saveInt("CATG",3, context);
                        Catg_name = "butt";

                        break;

                    case 3:

                        library.saveInt("CATG",4, context);
                        Catg_name = "bodyweight";

                        break;

                    case 4:
                        library.saveInt("CATG",5, context);
                        Catg_name = "fullbody";

                        break;
                }
                // Runs after "purchased" is saved, because insertInappData only fills the table
                // when that flag reads true.
                insertInappData();

                Bundle bundle = new Bundle();
                bundle.putString("open_time", Catg_name);
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // With position 2 this logs "Purchasedbutt_workout_event". If position is outside
                // 0 to 4, Catg_name is null and the name becomes "Purchasednull_workout_event".
                mFirebaseAnalytics.logEvent("Purchased" + Catg_name + "_workout_event", bundle);

                // One DayActivity is started for each purchased item in the list.
                Intent intent = new Intent(context, DayActivity.class);
                intent.putExtra("name", Catg_name);
                startActivity(intent);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(this,  getResources().getString(R.string.cancel), Toast.LENGTH_LONG).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            //restore the purchase and notify the user that it is already owned
            Log.e(TAG, "AerobicsCategoryInapp onPurchasesUpdated ITEM_ALREADY_OWNED");
            // Restores access for an earlier purchase. The same position mapping applies, but
            // there is no acknowledgement and no analytics event.
            Toast.makeText(context, getResources().getString(R.string.welcome_back), Toast.LENGTH_SHORT).show();
            library.saveBoolean("purchased", true, context);
            library.saveBoolean("dialog_flag", true, context);

            String Catg_name = null;
            int cat_pos = position;
            switch (cat_pos) {

                case 0:
                    library.saveInt("CATG",1, context);
                    Catg_name = "belly";


                    break;

                case 1:

                    library.saveInt("CATG",2, context);
                    Catg_name = "thigh";

                    break;

                case 2:
                    library.saveInt("CATG",3, context);
                    Catg_name = "butt";

                    break;

                case 3:

                    library.saveInt("CATG",4, context);
                    Catg_name = "bodyweight";

                    break;

                case 4:
                    library.saveInt("CATG",5, context);
                    Catg_name = "fullbody";

                    break;
            }
            insertInappData();

            Intent intent = new Intent(context, DayActivity.class);
            intent.putExtra("name", Catg_name);
            startActivity(intent);

        }
        //billing service is unavailable, e.g. the device is offline
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            // No purchase state changes here, and any other response code is ignored.
            Toast.makeText(this, R.string.checkinternettoast, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The response is only logged. A failed acknowledgement is not retried here.
     */
    public void acknowledgePurchase(String purchaseToken) {
        final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                Log.d("Test", "acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            }
        });
    }

    /**
     * finish() runs straight after show(), so the activity closes whether the real ad or the
     * backup is used.
     */
    private void showInterstitialAd() {

        if (interstitial != null) {
            interstitial.show(this);
        } else {
            showBackupInterstitial();
        }
        finish();
    }

    /**
     * Each banner's array index becomes its list row. onPurchasesUpdated handles only positions 0
     * to 4, so a sixth banner would also need a case there.
     */
    private void prepareAdapterData() {

        int[] bannerdata = {R.drawable.losebelly_premium_banner, R.drawable.thinthighs_premium_banner, R.drawable.butt_premium_banner, R.drawable.bodyweight_premium_banner, R.drawable.fullbody_premium_banner};

        for (int i = 0; i < bannerdata.length; i++) {
            arrayList.add(new AerobicsCategoriesData(bannerdata[i]));
        }
    }

    /**
     * Does nothing unless the "purchased" preference is true. It creates the table if missing and
     * inserts data only when the table is empty, so repeated purchases do not add duplicate rows.
     */
    private void insertInappData() {
        //caching for inapp user
        userPurchased = preferences.getBoolean("purchased", false);

        if (userPurchased) {
            if (!databaseOperations.tableExists(DatabaseHelper.INAPP_TABLE)) {
                databaseOperations.createInappTable();
            }
            if (databaseOperations.CheckDBEmpty(DatabaseHelper.INAPP_TABLE) == 0) {
                databaseOperations.insertExcALLDayDataInapp();
            }
        }
    }

    /**
     * Runs once, in onCreate. onResume tests the exctype read here, so a later change to
     * "Exc_type" is not seen until the activity is recreated.
     */
    private void accessSharedPreferences() {
        //retrieving exc_type string
        exctype = preferences.getString("Exc_type", "beginner");
        catg_name = preferences.getString("CATNAME", "belly");
    }

    /**
     * Starts an asynchronous load. The ad is assigned only in onAdLoaded, so a back press before
     * loading finishes falls through to the backup interstitial.
     */
    private void setAdMobAds(){
        String adUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                interstitial = interstitialAd;

                Log.e(TAG,"catg inapp onAdLoaded");

                // Each paid impression is reported twice: once per ad unit and once toward daily
                // revenue.
                interstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        library.Paid_Ad_Impression(adValue,adUnitId);
                        library.Daily_Ads_Revenue(adValue);
                    }
                });

                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e(TAG, "catg inapp ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitial = null;
                        Log.e(TAG, "catg inapp ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitial = null;
                        Log.e(TAG, "catg inapp ad failed to show.");
                    }
                });


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                interstitial = null;

                Log.e(TAG,"catg inapp ad failed");

                // On a failed load, a backup interstitial is requested so showBackupInterstitial
                // has something to show.
                loadBackupInterstitialAd("YOUR_BACKUP_INTERSTITIAL_AD_UNIT_ID");

            }
        });
    }

    /**
     * Same rule as onBackPressed: users with "dialog_flag_custom" set leave without an ad.
     */
    private void onToolbarNavigationClick(View v) {
        if(!preferences.getBoolean("dialog_flag_custom",false)){
            showInterstitialAd();
        }else {
            finish();
        }
    }

    /**
     * The order matters. library must exist before remote config and purchase callbacks use it,
     * and preferences must be read before the ad check and accessSharedPreferences. arrayList must
     * be created before prepareAdapterData fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context=this;

        library = new Library(this);

        //initialising billingClientLifeCycle
        billingClientLifecycle = ((AbsWomenApplication) getApplication()).getBillingClientLifecycle();
        // onResume calls create() again, so it runs once here and again on every resume.
        billingClientLifecycle.create();



        library.settingWindowFeature(this);
        setContentView(R.layout.activity_advance_exercises);



        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        if(!preferences.getBoolean("dialog_flag_custom",false)){
            setAdMobAds();
        }


        databaseOperations = new DatabaseOperations(context);
        //for caching
        inappTableExists = databaseOperations.tableExists(DatabaseHelper.INAPP_TABLE);

        accessSharedPreferences();

        if (inappTableExists)
            if (preferences.getBoolean("purchased", false)) {
                Toast.makeText(context, getResources().getString(R.string.premium_user), Toast.LENGTH_SHORT).show();
            }


        if (!inappTableExists) {
            databaseOperations.createInappTable();

        }

        //for caching just in case data table has not yet created
        if (databaseOperations.CheckDBEmpty(DatabaseHelper.INAPP_TABLE) == 0) {
            databaseOperations.insertExcALLDayDataInapp();
        }
        arrayList = new ArrayList<>();

        //toolbar stuff
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));

        prepareAdapterData();
        //recycler view setup

        RecyclerView recyclerView =  findViewById(R.id.list_inapp_yoga);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Passing this as the adapter's interface routes row taps to updateordelete.
        AerobicsCategoriesAdapter aerobicsCategoriesAdapter = new AerobicsCategoriesAdapter(context,arrayList,this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(aerobicsCategoriesAdapter);

    }


    @Override
    public void onBackPressed() {
        // showInterstitialAd finishes the activity itself.
        if(!preferences.getBoolean("dialog_flag_custom",false)){
            showInterstitialAd();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, including after DayActivity or the billing dialog
        // closes.
        Log.e(TAG, "AerobicsCategoryInapp onResume");
        accessRemoteConfigVal();
        // Reset here and in onPause, so an ad watched on another screen is not counted for this
        // one.
        Constants.adWatchedFully = false;
        billingClientLifecycle.create();

        Log.e(TAG, "adv exc after purchase: " + preferences.getBoolean("dialog_flag_custom", false));
        Log.e(TAG, "adv exc purchaseonResume1 done: " + preferences.getBoolean("purchaseonResume1", false));
        // A one-shot flag. It is cleared once DayActivity has been started, so the next resume
        // does not open it again.
        if (preferences.getBoolean("purchaseonResume1", false)) {
            // exctype comes from onCreate, so this branch runs only if "Exc_type" was "inapp" in
            // any letter case at that time.
            if (exctype.equalsIgnoreCase("inapp")) {
                Log.e(TAG, "AerobicsCategoryInapp onResume inside if");
                library.saveString("Exc_type", exctype, context);

                library.findCatgPosition(position);
                // Read after findCatgPosition runs, so any category name that call stores is the
                // one used here.
                catg_name = preferences.getString("CATNAME", "belly");

                Bundle bundletmp = new Bundle();
                bundletmp.putString("open_time", catg_name);
                FirebaseAnalytics mFirebaseAnalyticstmp = FirebaseAnalytics.getInstance(context);
                mFirebaseAnalyticstmp.logEvent("Purchased" + catg_name + "_workout_event", bundletmp);

                Intent intent = new Intent(context, DayActivity.class);
                intent.putExtra("name", catg_name);
                startActivity(intent);

                library.saveBoolean("purchaseonResume1", false, context);
            }

        }

        super.onResume();


    }

    @Override
    public void onPause() {
        Constants.adWatchedFully = false;
        super.onPause();
    }

    /**
     * Called by the adapter with the tapped row. position is saved before any check, so a later
     * purchase result uses the last row tapped.
     */
    @Override
    public void updateordelete(int position) {

        // inapp stuff starts here

        this.position=position;

        Log.e(TAG, "updateordelete position: " + position);
        //after purchasing
        if (preferences.getBoolean("purchased", false)) {
            // The connection toast is also shown when the device is online but no product details
            // have been loaded.
            if (library.isConnectedToInternet(context) && mSkuDetails != null) {
                BillingFlowParams billingFlowParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(mSkuDetails)
                        .build();

                billingClient.launchBillingFlow(this, billingFlowParams);
            } else {
                Toast.makeText(context, R.string.checkinternettoast, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
