/*
 * Loads AdMob native ads in two ways. The refreshAd method requests an ad and, when it arrives,
 * inflates ad_unified, fills it and replaces the contents of nativeAdContainer. The
 * refreshAd_dialog method only stores the loaded ad in nativeAdAd_dialog and sets
 * admobAdLoaded_dialog; a later call to displayAdmobAdOnLoad_Dialog inflates ad_unified_dialog
 * with that stored ad into a layout the caller passes in. Both flows skip loading when no network
 * reports CONNECTED, and both forward paid events to Library. The static accessors let the
 * listener code reach instance fields through AdmobAds.this.
 */
package com.evnonex.aerobicsexercise.admob;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.Objects;

public class AdmobAds {

    /**
     * Holds the ad currently shown in nativeAdContainer; each newly loaded ad replaces it, and the
     * previous one is destroyed first.
     */
    public NativeAd nativeAd;
    private String ADMOB_AD_UNIT_ID;
    /**
     * Set only by the three-argument constructor; the refreshAd load callback uses it without a
     * null check, so the two-argument constructor suits only the dialog flow.
     */
    private LinearLayout nativeAdContainer;
    private Context context;
    private Library commonMethods;

    public String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Written by the refreshAd_dialog load and failure callbacks, so its value changes some time
     * after the request is made.
     */
    private boolean admobAdLoaded_dialog;
    private NativeAd nativeAdAd_dialog;

    public AdmobAds(Context context, LinearLayout nativeAdContainer, String ADMOB_AD_UNIT_ID) {
        this.context = context;
        this.nativeAdContainer = nativeAdContainer;
        this.ADMOB_AD_UNIT_ID = ADMOB_AD_UNIT_ID;

        this.commonMethods = new Library(context);
    }

    public AdmobAds(Context context, String ADMOB_AD_UNIT_ID) {
        this.context = context;
        this.ADMOB_AD_UNIT_ID = ADMOB_AD_UNIT_ID;

        this.commonMethods = new Library(context);
    }

    /**
     * Returns true at the first network whose state is CONNECTED. A null ConnectivityManager, an
     * empty array or any exception gives false, and callers then skip loading entirely.
     */
    private boolean isConnectedToInternet() {
        try {

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The Objects.requireNonNull calls throw NullPointerException if the ad has no media content
     * or the layout lacks a headline, body or call-to-action view. The icon view is hidden with
     * GONE when the ad has no icon.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent).getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });

        // The media view height is a quarter of the screen height; a 2400 px tall screen gives 600
        // px.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);


        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        params.height = (int) (screenHeight / 4.0f);
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        View cancelBtn = adView.findViewById(R.id.close_ad_popup);
        // INVISIBLE hides the close button but keeps its space in the layout.
        cancelBtn.setVisibility(View.INVISIBLE);

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());


        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Does the same binding as populateNativeAdView but uses the _dialog view IDs and does not
     * touch a close button.
     */
    private void populateNativeAdView_dialog(NativeAd nativeAd, NativeAdView adView) {

        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent).getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image_dialog);


        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        params.height = (int) (screenHeight / 4.0f);
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline_dialog));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body_dialog));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action_dialog));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon_dialog));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());


        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }


    /**
     * Nulls the field after destroying it, so repeated calls do nothing.
     */
    public void destroyAdObject() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }


    /**
     * Precondition: a dialog ad must already have loaded. If nativeAdAd_dialog is still null,
     * populateNativeAdView_dialog throws on nativeAd.getMediaContent(). Existing children of
     * adLayout are not removed, so calling this twice stacks two ad views.
     */
    public void displayAdmobAdOnLoad_Dialog(LinearLayout adLayout) {


        adLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root layout_ attributes in the XML are not applied;
        // addView then gives it default layout params.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified_dialog, null);

        populateNativeAdView_dialog(nativeAdAd_dialog, adView);
        adLayout.addView(adView);

    }

    /**
     * Returns at once and does nothing while offline. Otherwise the ad arrives later in the
     * forNativeAd callback.
     */
    public void refreshAd() {

        if (isConnectedToInternet()) {


            AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
            builder.forNativeAd((@NonNull final NativeAd nativeAd) -> {
                // OnNativeAdLoadedListener implementation.

                LayoutInflater inflater = LayoutInflater.from(getContext(AdmobAds.this));
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified, null);
                // Destroys the previously shown ad before storing the new one, so the class holds
                // at most one container ad.
                destroyAdObject();
                AdmobAds.this.nativeAd = nativeAd;
                populateAdView(AdmobAds.this, nativeAd, adView);
                getNativeAdContainer(AdmobAds.this).setVisibility(View.VISIBLE);
                getNativeAdContainer(AdmobAds.this).setBackgroundResource(R.drawable.shape_roundedwhite);
                // Clears the container so it shows only the new ad view.
                getNativeAdContainer(AdmobAds.this).removeAllViews();
                getNativeAdContainer(AdmobAds.this).addView(adView);


                // Each paid event is sent to Library twice: once with the ad unit ID for the
                // impression, and once for daily revenue.
                nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        getCommonMethods(AdmobAds.this).Paid_Ad_Impression(adValue, getAdUnitId(AdmobAds.this));
                        getCommonMethods(AdmobAds.this).Daily_Ads_Revenue(adValue);
                    }
                });


            });

            // Video ads start muted in both loading flows.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build());

            // On failure this flow changes no state, so the container keeps whatever ad it last
            // showed.
            AdLoader adLoader = builder.withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {



                    super.onAdFailedToLoad(loadAdError);
                }

            }).build();

            // Load the Native ads.
            adLoader.loadAd(new AdRequest.Builder().build());


        }
    }


    /**
     * Because loading finishes later in a callback, the returned flag reflects earlier requests,
     * not this one. The first call returns false even if its ad loads a moment later, and the next
     * call returns true. An offline call returns the last stored value without requesting
     * anything.
     */
    public boolean refreshAd_dialog() {

        if (isConnectedToInternet()) {


            AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull final NativeAd nativeAd) {

                    admobAdLoaded_dialog = true;
                    // Kept for displayAdmobAdOnLoad_Dialog; a newer load overwrites it without
                    // destroying the older ad.
                    nativeAdAd_dialog = nativeAd;

                    nativeAdAd_dialog.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            getCommonMethods(AdmobAds.this).Paid_Ad_Impression(adValue, getAdUnitId(AdmobAds.this));
                            getCommonMethods(AdmobAds.this).Daily_Ads_Revenue(adValue);
                        }
                    });


                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build());

            AdLoader adLoader = builder.withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Resets the flag, so an ad that loaded earlier is reported as not loaded
                    // after a later failure, even though nativeAdAd_dialog still holds it.
                    admobAdLoaded_dialog=false;
                }

            }).build();



            // Load the Native ads.
            adLoader.loadAd(new AdRequest.Builder().build());


        }

        return admobAdLoaded_dialog;

    }

    /**
     * Static accessors like this one let the lambda and the anonymous listeners read instance
     * fields through AdmobAds.this.
     */
    public static Context getContext(AdmobAds admobAds) {
        return admobAds.context;
    }

    public static void populateAdView(AdmobAds admobAds, NativeAd nativeAd, NativeAdView adView) {
        admobAds.populateNativeAdView(nativeAd, adView);
    }

    public static LinearLayout getNativeAdContainer(AdmobAds admobAds) {
        return admobAds.nativeAdContainer;
    }

    public static String getAdUnitId(AdmobAds admobAds) {
        return admobAds.ADMOB_AD_UNIT_ID;
    }

    public static Library getCommonMethods(AdmobAds admobAds) {
        return admobAds.commonMethods;
    }

    /**
     * Returns the value just stored, so callers can set the flag and test it in one expression.
     */
    public static boolean setAdmobAdLoadedDialog(AdmobAds admobAds, boolean loaded) {
        admobAds.admobAdLoaded_dialog = loaded;
        return admobAds.admobAdLoaded_dialog;
    }

    public static NativeAd getNativeAdAdDialog(AdmobAds admobAds) {
        return admobAds.nativeAdAd_dialog;
    }

    public static NativeAd setNativeAdAdDialog(AdmobAds admobAds, NativeAd nativeAdAd) {
        admobAds.nativeAdAd_dialog = nativeAdAd;
        return admobAds.nativeAdAd_dialog;
    }
}
