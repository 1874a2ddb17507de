/*
 * Wraps the Play Billing client for three subscription SKUs and exposes their details and the
 * user's purchases through LiveData. The ON_CREATE lifecycle event runs create(), which builds the
 * client and starts connecting. Once setup succeeds, querySkuDetails and queryPurchases run, and
 * their responses fill the per-plan BillingFlowParams and publish the purchase list. buy() later
 * picks one of those params from the "sub_clicked" preference and launches the purchase flow,
 * whose result arrives in onPurchasesUpdated and goes to handlePurchase for acknowledgement.
 * Purchase outcomes are recorded as "dialog_flag_custom" and "purchaseonResume1" booleans through
 * Library.
 */
package com.evnonex.aerobicsexercise.billinglifecycleevents;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.evnonex.aerobicsexercise.database.DatabaseHelper;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One object serves as the lifecycle observer, the purchase listener given to the client builder,
 * the setup-state listener and the SKU-details listener, so every billing callback lands on the
 * methods below.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {
    private String TAG = "CollagemakerSub";

    /**
     * These three IDs are sent together in querySkuDetails, and onSkuDetailsResponse compares each
     * one against a fixed list position to decide which flow params to build.
     */
    private String sku_month = "com.evnonex.aerobicsexercise.monthly";
    private String sku_year = "com.evnonex.aerobicsexercise.yearly";
    private String sku_week = "com.evnonex.aerobicsexercise.weekly";

    public Activity activity;
    private Application app;
    private Library library;
    /**
     * Shared singleton set by getInstance; volatile so the unlocked null test in getInstance sees
     * a fully constructed object.
     */
    public static volatile BillingClientLifecycle INSTANCE;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private String excType;
    private DatabaseOperations databaseOperations;
    /**
     * Each stays null until onSkuDetailsResponse finds its SKU at the expected index, and buy
     * treats null as unavailable and shows a toast.
     */
    public BillingFlowParams monthFlowParams, yearFlowParams, weekFlowParams;
    /**
     * Assigned in create(), so any method that uses it before ON_CREATE has fired would throw
     * NullPointerException.
     */
    public BillingClient billingClient;

    /*
     * Pass-in Livedata to allow viewModels to respond to changes in the data.
     **/
    public MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();
    /**
     * Latest purchase list from queryPurchases, posted even when null so observers can tell that
     * there are none.
     */
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    /**
     * Posted with the same list as purchases on every processPurchases call, just before it.
     */
    public SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();

    public BillingClientLifecycle(Application application) {
        app = application;
    }

    /**
     * Double-checked locking: only the first call constructs the instance, and the Application
     * passed by any later call is ignored.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        Log.d("CollagemakerSub", "getInstance");
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(application);
                }
            }
        }
        return INSTANCE;
    }

    private void insertInappData(){
        // Creates the in-app table if it is missing and seeds it only when CheckDBEmpty reports 0,
        // so repeated calls don't insert the data twice.
        if (!databaseOperations.tableExists(DatabaseHelper.INAPP_TABLE)){
            databaseOperations.createInappTable();
        }

        if (databaseOperations.CheckDBEmpty(DatabaseHelper.INAPP_TABLE) == 0) {
            databaseOperations.insertExcALLDayDataInapp();
        }
    }

    /**
     * Must run before buy, queryPurchases or querySkuDetails, because it initialises the library,
     * preferences and billingClient fields they read.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.e("TAG", "ON_CREATE");
        library = new Library(app);
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        excType = preferences.getString("Exc_type", "beginner");
        databaseOperations =  new DatabaseOperations(app);
        // The Billing Library requires enablePendingPurchases before build, and setListener routes
        // purchase results to onPurchasesUpdated on this object.
        billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build();
        editor = PreferenceManager.getDefaultSharedPreferences(app).edit();

        // startConnection is asynchronous, so the SKU and purchase queries wait for
        // onBillingSetupFinished instead of running here.
        if (!billingClient.isReady()) {
            Log.e("TAG", "BillingClient: Start connection...");
            billingClient.startConnection(this);
            Log.e("TAG", "BillingClient: Start connection...");
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("TAG", "onBillingServiceDisconnected");
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

        Log.e("TAG", "onBillingSetupFinished");
        // Any non-OK setup result leaves both queries unrun, so the flow params stay null and buy
        // falls back to its toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // The billing client is ready. You can query purchases here.
            querySkuDetails();
            queryPurchases();
        }
    }

    /**
     * Reads the cached subscription purchases synchronously and passes them to processPurchases,
     * passing null when either the result or its list is missing. The readiness check only logs,
     * and the query still runs.
     */
    public void queryPurchases() {
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        Log.d(TAG, "queryPurchases: SUBS");
        // "subs" is the value of BillingClient.SkuType.SUBS, the same type used in
        // querySkuDetails.
        Purchase.PurchasesResult result = billingClient.queryPurchases("subs");
        if (result == null) {
            Log.i(TAG, "queryPurchases: null purchase result");
            processPurchases(null);
        } else {
            if (result.getPurchasesList() == null) {
                Log.i(TAG, "queryPurchases: null purchase list");
                processPurchases(null);
            } else {
                processPurchases(result.getPurchasesList());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.e("TAG", "onDestroy billing...");
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // On OK, each purchase already in PURCHASED state sets both preference flags before
        // handlePurchase. Pending items still reach handlePurchase, which acts only on PURCHASED
        // ones.
        Log.e("TAG", "onPurchasesUpdated");
        if (billingResult == null) {
            Log.e(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        // Response codes not listed here, such as ERROR or SERVICE_UNAVAILABLE, fall out of the
        // switch with no action.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        Log.e("TAG", "purchase done 1");
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            library.saveBoolean("purchaseonResume1", true, app);
                            library.saveBoolean("dialog_flag_custom", true, app);
                        }
                        handlePurchase(purchase);
                    }
                } else {
                    Log.e("TAG", "onPurchasesUpdated: null purchase list");
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.e("TAG", "USER_CANCELED");
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                Log.e("TAG", "Service Disconnected.");
                Toast.makeText(app,"Service Disconnected. Please check the internet connection.",Toast.LENGTH_SHORT).show();
                break;
            // Already owning the subscription counts as entitled, so only the dialog flag is set
            // and purchaseonResume1 is left unchanged.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.e("TAG", "ITEM_ALREADY_OWNED");
                library.saveBoolean("dialog_flag_custom", true, app);
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e("TAG", "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    /**
     * Publish the purchase list to observers.
     */
    private void processPurchases(List<Purchase> purchaseList) {
        // postValue hands the value to observers on the main thread, so publishing works from
        // whichever thread the billing callback runs on.
        if (null != purchaseList) {
            Log.d(TAG, "processPurchases: " + purchaseList.size() + " purchase(s)");
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
        }
        if (isUnchangedPurchaseList(purchaseList)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed");
            return;
        }
        purchaseUpdateEvent.postValue(purchaseList);
        purchases.postValue(purchaseList);
        // Only a non-null list updates the dialog flag, so a null result leaves the previous flag
        // value in place.
        if (null != purchaseList) {
            logAcknowledgementStatus(purchaseList);
        }
    }

    /**
     * Check whether the purchases have new state; currently always reports a change.
     */
    private boolean isUnchangedPurchaseList(List<Purchase> purchasesList) {
        // TODO: Optimize to avoid updates with identical data.
        return false;
    }

    /**
     * Log information about Acknowledgements.
     *
     * @param purchases list of purchases
     */
    private void logAcknowledgementStatus(List<Purchase> purchases) {
        // Besides logging, this sets dialog_flag_custom to true when any purchase counts as
        // acknowledged and to false when none do.
        int ack_yes = 0;
        int ack_no = 0;
        for (Purchase purchase : purchases) {
            // A purchase counts if it is acknowledged or in PURCHASED state, so an unacknowledged
            // PURCHASED item counts too. Example: one PENDING and one unacknowledged PURCHASED
            // purchase give ack_yes=1 and ack_no=1, and the flag becomes true.
            if (purchase.isAcknowledged() || purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ack_yes++;
                Log.e("TAG", "purchase.isAcknowledged(): "+purchase.isAcknowledged() );
                Log.e("TAG", "purchase.getPurchaseState(): "+purchase.getPurchaseState() );
            } else {
                ack_no++;
            }
        }
        if(ack_yes==0){
            library.saveBoolean("dialog_flag_custom", false, app);
        }else{
            library.saveBoolean("dialog_flag_custom", true, app);
        }
        Log.e("TAG", "ack_yes dialog_flag_custom: "+ack_yes);
        Log.e("TAG", "logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
    }

    private int catPosition;
    /**
     * Response code from the most recent acknowledgement callback; it keeps its default until the
     * first acknowledgement answers.
     */
    public int acknowledgeResponseCode;

    /**
     * Acknowledges only purchases that are PURCHASED and not yet acknowledged, and skips pending
     * or already acknowledged ones. Play refunds subscriptions left unacknowledged for three days,
     * so each new purchase must pass through here.
     */
    public void handlePurchase(Purchase purchase) {
        Log.e("TAG", "handlePurchase");
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // The callback runs asynchronously, so this method returns before the acknowledgement
            // completes.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {

                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    int response = billingResult.getResponseCode();
                    acknowledgeResponseCode = response;
                    Log.e("TAG", "acknowledgePurchase " + response + " " + billingResult.getDebugMessage());
                    Log.e("TAG", "purchase done ");
                    // The flag is set whatever the response code, including a failed
                    // acknowledgement.
                    library.saveBoolean("dialog_flag_custom", true, app);
                    // onDestroy only writes a log line, so the client stays connected after the
                    // acknowledgement.
                    onDestroy();
                }
            });
        }
    }

    /**
     * Chooses the plan by the "sub_clicked" preference: 0, which is also the default when unset,
     * launches the monthly flow, 1 the yearly flow, and any other value the weekly flow. Example:
     * sub_clicked=2 with weekFlowParams null skips the launch and reaches the toast.
     */
    public void buy(Activity activity) {
        this.activity = activity;
        Log.e("TAG", "buy");
        if(preferences.getInt("sub_clicked",0) == 0){
            Log.e("TAG", " new billing month buy");
            if(monthFlowParams != null){
                // The returned code is not inspected; the outcome arrives through
                // onPurchasesUpdated.
                int responseCode = billingClient.launchBillingFlow(this.activity, monthFlowParams).getResponseCode();
                return;
            }
        }else if(preferences.getInt("sub_clicked",0) == 1){
            Log.e("TAG", " new billing year buy");
            if(yearFlowParams != null){
                int responseCode = billingClient.launchBillingFlow(this.activity, yearFlowParams).getResponseCode();
                return;
            }
        } else {
                Log.e("TAG", " new billing week buy");
                if (weekFlowParams != null) {
                    Log.e("TAG", " new billing week buy inside if");
                    int responseCode = billingClient.launchBillingFlow(this.activity, weekFlowParams).getResponseCode();
                    return;
                }
        }
        // Reached only when the chosen flow params are still null, meaning the SKU details for
        // that plan were not loaded.
        Toast.makeText(activity,"Please check the internet connection.",Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests all three SKUs in one SUBS query, and the answer comes back to onSkuDetailsResponse
     * on this object.
     */
    public void querySkuDetails() {

        Log.e("TAG", "querySkuDetails");

        List<String> skuList = new ArrayList<>();
        skuList.add(sku_month);
        skuList.add(sku_year);
        skuList.add(sku_week);

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(skuList)
                .build();
        Log.e("TAG", "querySkuDetailsAsync");
        billingClient.querySkuDetailsAsync(params, this);

    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
        // Each flow param is built only if its SKU sits at a fixed index: month at 0, week at 1,
        // year at 2.
        if (billingResult == null) {
            Log.e(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        SkuDetails s1;
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // A null or empty list publishes an empty map and leaves all three flow params as
                // they were.
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    skusWithSkuDetails.postValue(Collections.<String, SkuDetails>emptyMap());
                } else {
                    // Example: a response ordered [month, week, year] passes all three checks,
                    // building every param and posting the same full map three times. A response
                    // ordered [year, month, week] passes none, so every param stays as it was.
                    if(skuDetailsList.get(0).getSku().equals(sku_month)){
                        monthFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();

                        Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                        for (SkuDetails skuDetails : skuDetailsList) {
                            s1 = skuDetails;
                            newSkusDetailList.put(s1.getSku(), s1);
                        }

                        skusWithSkuDetails.postValue(newSkusDetailList);
                        Log.e("TAG", "onSkuDetailsResponse: count " + newSkusDetailList.size());
                    }

                    // The size checks guard the fixed-index reads when fewer than three SKUs come
                    // back, and with two results only month and week can match.
                    if(skuDetailsList.size() > 2 && skuDetailsList.get(2).getSku().equals(sku_year)){
                        yearFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2)).build();

                        Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                        for (SkuDetails skuDetails : skuDetailsList) {
                            s1 = skuDetails;
                            newSkusDetailList.put(s1.getSku(), s1);
                        }

                        skusWithSkuDetails.postValue(newSkusDetailList);
                        Log.e("TAG", "onSkuDetailsResponse: count " + newSkusDetailList.size());

                    }

                    if(skuDetailsList.size() > 1 && skuDetailsList.get(1).getSku().equals(sku_week)){
                        weekFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();

                        Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                        for (SkuDetails skuDetails : skuDetailsList) {
                            s1 = skuDetails;
                            newSkusDetailList.put(s1.getSku(), s1);
                        }

                        skusWithSkuDetails.postValue(newSkusDetailList);

                    }
                }
                Log.e("TAG", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            // These failure codes only log, leaving the previous params and map untouched.
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.USER_CANCELED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e("TAG", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            // Log.wtf marks codes not expected for a details query, and depending on system
            // settings it may end the process.
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    public void setSelectedCatID(int pos) {
        this.catPosition = pos;
    }
}
