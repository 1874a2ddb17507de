/*
 * Builds the subscription offer view and handles its clicks. A caller creates it with an activity,
 * may call setDialog and setSelectedCatID, then calls getView. getView inflates the layout, wires
 * the buttons to onClick and hides plans according to the SUBSCRIPTIONMODE preference. It then
 * queries owned subscriptions, records the result under dialog_flag_custom and fills the plan
 * buttons with price and trial text from the SKU details held by the shared billing lifecycle. A
 * plan click dismisses the dialog, stores which plan was chosen and starts the purchase through
 * that lifecycle.
 */
package com.evnonex.aerobicsexercise.subscription;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.billinglifecycleevents.BillingClientLifecycle;
import com.evnonex.aerobicsexercise.utils.AbsWomenApplication;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Subscription implements View.OnClickListener {
    private String title,desc;
    private AppCompatActivity context;

    //subscription
    public Dialog dialog;
    /**
     * Category id handed to the billing lifecycle before each purchase; it stays 0 unless
     * setSelectedCatID is called.
     */
    public int selectedCatID=0;
    /**
     * subscriptionView appends the three SKU ids on each call, so a second getView call adds them
     * again.
     */
    private List<String>  skuList = new ArrayList<>();
    /**
     * These ids are also the keys looked up in the skusWithSkuDetails map by callPurchaseView, so
     * each of the three must be present there once details are loaded.
     */
    private String sku_month = "com.evnonex.aerobicsexercise.monthly";
    private String sku_year = "com.evnonex.aerobicsexercise.yearly";
    private String sku_week = "com.evnonex.aerobicsexercise.weekly";
    private boolean activityFinish=true;
    private SharedPreferences msharedPreferences;
    private Library library;
    /**
     * Read through isPurchasedDialogShown; only setPurchasedDialog and closePurchase change it.
     */
    public boolean purchasedDialog=false;

    private TextView termsuse, privacypolicy;
    private ImageView close_purchase;
    private RecyclerView recyclerView;
    private List<String> productDetails;
    private BillingClientLifecycle billingClientLifecycle;

    private String remoteVal;
    private String subremoteVal;

    private Button startmonthly,startyearly,startweekly;
    /**
     * One editor is shared by every write in getPurchaseDetails; its changes reach the preferences
     * only when apply is called.
     */
    private SharedPreferences.Editor editor;
    private ScrollView purchaseView;

    /**
     * Takes the billing lifecycle held by the application and registers it as an observer of this
     * activity's lifecycle so it receives the activity's lifecycle events. The preferences,
     * library helper and editor are created once here.
     */
    public Subscription(AppCompatActivity context){
        this.context = context;
        billingClientLifecycle = ((AbsWomenApplication)context.getApplication()).getBillingClientLifecycle();
        this.context.getLifecycle().addObserver(billingClientLifecycle);
        msharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        library=new Library(context);
        editor = msharedPreferences.edit();

    }


    /**
     * Fills the feature list and the three plan buttons. getView must have run first, because
     * recyclerView, purchaseView and the buttons are only assigned there.
     */
    private void callPurchaseView(@NonNull BillingClientLifecycle billingClientLifecycle) {

                // Fixed feature lines shown as rows of ProductListBilling; the list and adapter
                // are rebuilt on every call.
                productDetails = new ArrayList<>();
                productDetails.add("Advanced Cardio Workout");
                productDetails.add("No Ads");
                LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
                recyclerView.setLayoutManager(linearLayoutManager);
                ProductListBilling productListBilling=new ProductListBilling (context,productDetails);
                recyclerView.setAdapter(productListBilling);

                // No SKU details loaded yet: fetch the lifecycle again, query purchases, keep the
                // view visible and return early, so the buttons keep the text the layout gave
                // them.
                if(billingClientLifecycle.skusWithSkuDetails.getValue() == null){

                    this.billingClientLifecycle = ((AbsWomenApplication) context.getApplication()).getBillingClientLifecycle();
                    this.context.getLifecycle().addObserver(billingClientLifecycle);
                    billingClientLifecycle.billingClient.queryPurchases(BillingClient.SkuType.SUBS);

                    Log.e("TAG","service disconnected.please login");
                    purchaseView.setVisibility(View.VISIBLE);
                    return;
                }

                // Trial and subscription periods are ISO 8601 strings such as P1W or P3D, so index
                // 1 holds the count and index 2 the unit letter. A null or empty trial leaves the
                // unit null, which leads to a null suffix below.
                String monthFreeTrialVal;
                Character unitMonth = null;
                if(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getFreeTrialPeriod() != null &&
                        !billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getFreeTrialPeriod().isEmpty()){
                     unitMonth = billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getFreeTrialPeriod().charAt(2);
                }
                // The subscription period is read without a null check, so the monthly details
                // must carry one.
                Character unitmonthlyPeriod = billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getSubscriptionPeriod().charAt(2);

                // Maps the trial unit letter to a suffix in either case; an unknown letter gives
                // null, which string concatenation prints as the word null.
                if(unitMonth != null){
                    if (unitMonth.equals('W') || unitMonth.equals('w')){
                        monthFreeTrialVal = " Week";
                    }else if (unitMonth.equals('D') || unitMonth.equals('d')){
                        monthFreeTrialVal = " Days";
                    }else if (unitMonth.equals('M') || unitMonth.equals('m')){
                        monthFreeTrialVal = " Month";
                    }else if (unitMonth.equals('Y') || unitMonth.equals('y')){
                        monthFreeTrialVal = " Year";
                    }else {
                        monthFreeTrialVal = null;
                    }
                }else {
                    monthFreeTrialVal = null;
                }

                // The monthly period handles D, M and Y; any other letter gives null.
                String monthPeriod;
                if (unitmonthlyPeriod.equals('D') || unitmonthlyPeriod.equals('d')){
                    monthPeriod = " Days";
                }else if (unitmonthlyPeriod.equals('M') || unitmonthlyPeriod.equals('m')){
                    monthPeriod = " Month";
                }else if (unitmonthlyPeriod.equals('Y') || unitmonthlyPeriod.equals('y')){
                    monthPeriod = " Year";
                }else {
                    monthPeriod = null;
                }


                // Same derivation for the yearly SKU: trial unit from index 2 when a trial exists,
                // then the period unit.
                Character unityearly = null;
                if(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getFreeTrialPeriod() != null &&
                        !billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getFreeTrialPeriod().isEmpty()){
                    unityearly = billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getFreeTrialPeriod().charAt(2);
                }

                Character unityearlyPeriod = billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getSubscriptionPeriod().charAt(2);
                String yearFreeTrialVal;
                if(unityearly != null){
                    if (unityearly.equals('W') || unityearly.equals('w')){
                        yearFreeTrialVal = " Week";
                    }else if (unityearly.equals('D') || unityearly.equals('d')){
                        yearFreeTrialVal = " Days";
                    }else if (unityearly.equals('M') || unityearly.equals('m')){
                        yearFreeTrialVal = " Month";
                    }else if (unityearly.equals('Y') || unityearly.equals('y')){
                        yearFreeTrialVal = " Year";
                    }else {
                        yearFreeTrialVal = null;
                    }
                }else {
                    yearFreeTrialVal = null;
                }

                String yearPeriod;
                if (unityearlyPeriod.equals('D') || unityearlyPeriod.equals('d')){
                    yearPeriod = " Days";
                }else if (unityearlyPeriod.equals('M') || unityearlyPeriod.equals('m')){
                    yearPeriod = " Month";
                }else if (unityearlyPeriod.equals('Y') || unityearlyPeriod.equals('y')){
                    yearPeriod = " Year";
                }else {
                    yearPeriod = null;
                }

                // The weekly plan reads only its subscription period; no trial text is built for
                // it.
                Character unitweekly = billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_week).getSubscriptionPeriod().charAt(2);
                String weekPeriod;
                if (unitweekly.equals('W') || unitweekly.equals('w')){
                    weekPeriod = " Week";
                }else if (unitweekly.equals('D') || unitweekly.equals('d')){
                    weekPeriod = " Days";
                }else if (unitweekly.equals('M') || unitweekly.equals('m')){
                    weekPeriod = " Month";
                }else if (unitweekly.equals('Y') || unitweekly.equals('y')){
                    weekPeriod = " Year";
                }else {
                    weekPeriod = null;
                }

                // Example: trial P3D, price $4.99 and period P1M give "3 Days Free Trial, then
                // $4.99/ Month". An empty trial gives "Start Now, $4.99/ Month". A null trial
                // leaves the button text unchanged.
                if(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getFreeTrialPeriod() != null){
                    if(!billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getFreeTrialPeriod().isEmpty()){
                        startmonthly.setText(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getFreeTrialPeriod()
                                .charAt(1)+ monthFreeTrialVal +" Free Trial, then "+
                                billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getPrice()+"/"+ monthPeriod);
                    }else {
                        startmonthly.setText("Start Now, "+ billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_month).getPrice()+"/"+ monthPeriod);
                    }
                }
                // Yearly button follows the same three cases as the monthly one.
                if(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getFreeTrialPeriod() != null){
                    if(!billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getFreeTrialPeriod().isEmpty()){
                        startyearly.setText(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getFreeTrialPeriod()
                                .charAt(1)+ yearFreeTrialVal +" Free Trial, then "+
                                billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getPrice()+"/"+ yearPeriod);
                    }else {
                        startyearly.setText("Start Now, "+ billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_year).getPrice()+"/"+ yearPeriod);
                    }

                }
                // The weekly button always reads Start Now with its price and period, as long as a
                // subscription period is present.
                if(billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_week).getSubscriptionPeriod() != null){
                    startweekly.setText("Start Now, "+ billingClientLifecycle.skusWithSkuDetails.getValue().get(sku_week).getPrice()+"/"+ weekPeriod);
                }
            }


    private void setSubScriptionDesc(String subScriptionDesc) {
        this.desc = subScriptionDesc;
    }

    private void setSubScriptionTitle(String subScriptionTitle) {
        this.title = subScriptionTitle;
    }

    /**
     * Queries current subscriptions, records ownership and fills the view. Both branches do the
     * same work once a billing client exists; without one a toast is shown and the host activity
     * is finished.
     */
    private void subscriptionView() {
        skuList.add(sku_month);
        skuList.add(sku_year);
        skuList.add(sku_week);
        // Normally already set by the constructor; it is fetched and registered again only when
        // null.
        if (billingClientLifecycle == null) {
            billingClientLifecycle = ((AbsWomenApplication)context.getApplication()).getBillingClientLifecycle();
            this.context.getLifecycle().addObserver(billingClientLifecycle);
            if(billingClientLifecycle.billingClient != null){
                Log.e("CollagemakerSub", "billingClientLifecycle.billingClient --null if sub ");
                // In this Play Billing API, queryPurchases(String) returns its result directly, so
                // it is passed on at once.
                Purchase.PurchasesResult purchasesResult =  billingClientLifecycle.billingClient.queryPurchases(BillingClient.SkuType.SUBS);

                getPurchaseDetails(purchasesResult);
                Log.e("CollagemakerSub", "billing client --null");
                 callPurchaseView(billingClientLifecycle);
                 return;
            }else {
                Toast.makeText(context,"service disconnected..",Toast.LENGTH_SHORT).show();
                // Finishing closes the host activity, since the view cannot be filled without a
                // client.
                context.finish();
            }

        }else {
            Log.e("CollagemakerSub", "billing client not null");
            if(billingClientLifecycle.billingClient != null){
                Log.e("CollagemakerSub", "billingClientLifecycle.billingClient not null ");
                Purchase.PurchasesResult purchasesResult =  billingClientLifecycle.billingClient.queryPurchases(BillingClient.SkuType.SUBS);

                getPurchaseDetails(purchasesResult);
                callPurchaseView(billingClientLifecycle);
                return;

            }else {
                Toast.makeText(context,"something went wrong",Toast.LENGTH_SHORT).show();
                context.finish();
            }

        }



    }

    /**
     * Only clears the flag; onClick dismisses the dialog before calling this.
     */
    public void closePurchase() {
        purchasedDialog = false;
    }



    /**
     * Takes the first purchase in PURCHASED state and skips nulls and other states. Example: a
     * list of [pending, purchased] stores true under dialog_flag_custom. A null or empty list, or
     * one with no purchased entry, stores false. apply writes the change asynchronously.
     */
    public void getPurchaseDetails(Purchase.PurchasesResult purchasesResult) {
        Purchase purchased = null;
        if(purchasesResult.getPurchasesList() != null){
            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = purchase;
                    break;
                }
            }
        }
        if(purchased != null){
            Log.e("TAG","Purchased in sub");
            Log.e("TAG","purchase original json: "+ purchased.getOriginalJson());
            editor.putBoolean("dialog_flag_custom", true);
        }else {
            Log.e("TAG","Not Purchased in sub");
            editor.putBoolean("dialog_flag_custom", false);
        }
        editor.apply();
    }

    public String getSubScriptionDesc() {
        return desc;
    }

    public String getSubScriptionTitle() {
        return title;
    }

    /**
     * Assigns every view field before calling subscriptionView, which depends on them. The layout
     * is inflated without a parent, so the caller attaches the returned view, for example as
     * dialog content.
     */
    public View getView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.yoga_subscription, null);
        purchaseView = dialogView.findViewById(R.id.subscrptnLayout);
        purchaseView.setVisibility(View.VISIBLE);
        startmonthly=dialogView.findViewById(R.id.startmonthly);
        startmonthly.setOnClickListener(this);
        startyearly=dialogView.findViewById(R.id.startyearly);
        startyearly.setOnClickListener(this);
        startweekly=dialogView.findViewById(R.id.startweekly);
        startweekly.setOnClickListener(this);

        close_purchase=dialogView.findViewById(R.id.close_purchase);
        close_purchase.setOnClickListener(this);

        termsuse = dialogView.findViewById(R.id.termsuse);
        termsuse.setOnClickListener(this);
        privacypolicy = dialogView.findViewById(R.id.privacypolicy);
        privacypolicy.setOnClickListener(this);
        recyclerView = dialogView.findViewById(R.id.productList);
        // VIPMODE is only logged; SUBSCRIPTIONMODE chooses which plan buttons stay visible. Both
        // default to 1.
        remoteVal = msharedPreferences.getString("VIPMODE","1");
        subremoteVal = msharedPreferences.getString("SUBSCRIPTIONMODE","1");

        Log.e("TAG","remote val in subscription: "+ remoteVal);
        Log.e("TAG","remote subval in subscription: "+ subremoteVal);
        Log.e("TAG","purchaseView in subscription: "+ purchaseView.getVisibility());
        // Visibility was set to VISIBLE just above, so the switch runs on every call.
        if(purchaseView.getVisibility() == View.VISIBLE){
            // 1 shows all plans, 2 only yearly, 3 only weekly, 4 weekly and yearly; any other
            // value keeps the visibility the layout sets.
            switch (subremoteVal){
                case "1" :
                    startweekly.setVisibility(View.VISIBLE);
                    startmonthly.setVisibility(View.VISIBLE);
                    startyearly.setVisibility(View.VISIBLE);
                    break;
                case "2" :
                    startweekly.setVisibility(View.GONE);
                    startmonthly.setVisibility(View.GONE);
                    startyearly.setVisibility(View.VISIBLE);
                    break;
                case "3" :
                    startweekly.setVisibility(View.VISIBLE);
                    startmonthly.setVisibility(View.GONE);
                    startyearly.setVisibility(View.GONE);
                    break;
                case "4" :
                    startweekly.setVisibility(View.VISIBLE);
                    startmonthly.setVisibility(View.GONE);
                    startyearly.setVisibility(View.VISIBLE);
                    break;
            }
        }



        // Called last so the list and buttons already exist when their adapter and text are set.
        subscriptionView();

        return dialogView;
    }



    /**
     * Returns the flag as last set by setPurchasedDialog or cleared by closePurchase.
     */
    public boolean isPurchasedDialogShown() {
        return purchasedDialog;
    }


    /**
     * The three plan buttons share one pattern: close the dialog if it is showing, store the plan
     * index under sub_clicked (0 monthly, 1 yearly, 2 weekly), hand the selected category to the
     * billing lifecycle, then call buy with the activity.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.startmonthly:
                // dialog may be null when setDialog was never called; the check lets the click go
                // on anyway.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                library.saveInt("sub_clicked",0,context);
                billingClientLifecycle.setSelectedCatID(selectedCatID);
                billingClientLifecycle.buy(context);
                break;
            case R.id.startyearly:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                library.saveInt("sub_clicked",1,context);
                billingClientLifecycle.setSelectedCatID(selectedCatID);
                billingClientLifecycle.buy(context);
                break;
            case R.id.startweekly:
                Log.e("TAG","subsc week click");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                library.saveInt("sub_clicked",2,context);
                billingClientLifecycle.setSelectedCatID(selectedCatID);
                billingClientLifecycle.buy(context);

                break;
            // Close dismisses the dialog and clears the flag without any billing call.
            case R.id.close_purchase:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                closePurchase();
                break;
            // The terms and privacy links start a view intent for a web page, handled by whatever
            // app the device picks.
            case R.id.termsuse:
                context.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://fitnessmaker.example/p/terms-and-conditions.html")));
                break;
            case R.id.privacypolicy:
                context.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://fitnessmaker.example/p/privacy-policy.html")));
                break;
        }

        return;
    }


    public void setPurchasedDialog(boolean purchasedDialog) {
        this.purchasedDialog = purchasedDialog;
    }

    /**
     * Dialog that every click dismisses except the two links; it may be left null.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Must be set before a plan is clicked, since onClick reads it at that moment.
     */
    public void setSelectedCatID(int selectedCatID){
        this.selectedCatID = selectedCatID;
    }
}
