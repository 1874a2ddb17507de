/*
 * Binds a list of category images and routes each tap either into the workout day screen or into
 * an unlock flow. onCreateViewHolder reads the default shared preferences and checks whether the
 * in-app table exists. When "dialog_flag_custom" is unset and "VIPMODE" is "0", it also starts
 * loading a rewarded ad. On a tap, that table check and the "purchased", "dialog_flag" and
 * "dialog_flag_custom" preferences pick one path: open the workout through setWorkout, run a
 * two-dialog purchase chain, show the subscription view, or offer a rewarded video. catgPos is
 * shared with the ad dismissal callback, which opens DayActivity for that category only when the
 * static Constants.adWatchedFully flag is set.
 */
package com.evnonex.aerobicsexercise.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.activities.DayActivity;
import com.evnonex.aerobicsexercise.database.DatabaseHelper;
import com.evnonex.aerobicsexercise.database.DatabaseOperations;
import com.evnonex.aerobicsexercise.pojo.AerobicsCategoriesData;
import com.evnonex.aerobicsexercise.subscription.Subscription;
import com.evnonex.aerobicsexercise.utils.Constants;
import com.evnonex.aerobicsexercise.utils.Library;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class AerobicsCategoriesAdapter extends RecyclerView.Adapter<AerobicsCategoriesAdapter.ViewHolder> {
    private Context context;
    private DatabaseOperations databaseOperations;

    private ArrayList<AerobicsCategoriesData> arrayList;
    private RecyclerViewAdapterInterface mInterface;
    private SharedPreferences msharedPreferences;
    private Library library;
    private Activity activity;
    /**
     * Set in every onCreateViewHolder from the database check. The click handler and
     * editquantitydialog read it to choose the purchased branch.
     */
    public boolean inappTableExists;
    private Subscription subscriptionObj;

    /**
     * Adapter position of the last tapped item. The rewarded-ad dismissal callback has no position
     * of its own, so it reads this field.
     */
    private int catgPos;
    private boolean tapsEnabled = true;
    /**
     * Holds a loaded ad or null. It is null before a load completes and after the ad fails to show
     * or is dismissed. loadRewardedAd only requests a new ad while this is null.
     */
    private RewardedAd mRewardedAd;
    /**
     * Copy of the "VIPMODE" preference taken in editquantitydialog. "1" selects the subscription
     * dialog; any other value selects the rewarded-video popup.
     */
    private String remoteVal;

    /**
     * Callback into the hosting context with an adapter position. It is called before the
     * subscription or video flow starts and from the Buy button.
     */
    public interface RecyclerViewAdapterInterface {
        void updateordelete(int position);
    }

    /**
     * The context must implement RecyclerViewAdapterInterface, or the cast throws
     * ClassCastException. The activity is kept separately because RewardedAd.show needs an
     * Activity.
     */
    public AerobicsCategoriesAdapter(Context context, ArrayList<AerobicsCategoriesData> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.context = context;
        this.mInterface = (RecyclerViewAdapterInterface) context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if (arrayList != null) {
            return arrayList.size();
        } else {

            return 0;
        }

    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, int position) {


        // imageId must be a drawable resource id, or getDrawable throws
        // Resources.NotFoundException.
        int imageId = arrayList.get(position).getImageRes();

        // Set the image drawable to the ImageView
        holder.image.setImageDrawable(context.getResources().getDrawable(imageId));

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Purchased branch: it needs both the in-app table and the "purchased" flag.
                // msharedPreferences and library are set in onCreateViewHolder, which runs before
                // any bind.
                if (inappTableExists && msharedPreferences.getBoolean("purchased", false)) {
                    catgPos = holder.getAdapterPosition();
                    Log.e("TAG", "checkTableExists adap" + inappTableExists);
                    if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                        // The image stays disabled for 1000 ms so a quick second tap cannot stack
                        // another unlock dialog.
                        holder.image.setEnabled(false);
                        editquantitydialog(holder.getAdapterPosition());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.image.setEnabled(true);
                            }
                        }, 1000);
                    } else {
                        // When dialog_flag is already set, both flags are written as true again
                        // and the workout opens directly.
                        library.saveBoolean("purchased", true, context);
                        library.saveBoolean("dialog_flag", true, context);
                        setWorkout(holder.getAdapterPosition());
                    }

                } else {

                    catgPos = holder.getAdapterPosition();
                    Log.e("TAG", "checkTableExists adap" + inappTableExists);
                    Log.e("TAG", "dialog_flag_custom: " + msharedPreferences.getBoolean("dialog_flag_custom", false));
                    // If the category has not been unlocked through the custom flow, the unlock
                    // options are shown. Otherwise the tap goes straight to the workout.
                    if (!msharedPreferences.getBoolean("dialog_flag_custom", false)) {
                        // The tapsEnabled gate drops taps for 2000 ms after a dialog opens. The
                        // reset runs on the Timer's own thread, not the main thread.
                        if (tapsEnabled) {
                            tapsEnabled = false;
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    tapsEnabled = true;
                                }
                            }, 2000);
                            editquantitydialog(holder.getAdapterPosition());
                        }

                    } else {
                        setWorkout(holder.getAdapterPosition());
                    }

                }
                // Rebinds every row after each tap, which re-attaches all click listeners.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Preferences, Library, Subscription and DatabaseOperations are recreated for each new
        // holder. The click handlers use the instances from the most recently created holder.
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(parent.getContext());
        // An ad is requested up front only for users not unlocked through dialog_flag_custom and
        // with VIPMODE "0". Since "0" is not "1", editquantitydialog will offer those users the
        // video popup.
        if (!msharedPreferences.getBoolean("dialog_flag_custom", false)
                && msharedPreferences.getString("VIPMODE", "1").equals("0")) {
            Log.e("TAG", "VIPMODE is 0");
            loadRewardedAd();
        }
        library = new Library(context);
        // Throws ClassCastException unless the context is an AppCompatActivity.
        subscriptionObj = new Subscription((AppCompatActivity) context);
        databaseOperations = new DatabaseOperations(context);
        // Refreshed only here, so a table created later by setWorkout is reflected once new
        // holders are created.
        inappTableExists = databaseOperations.tableExists(DatabaseHelper.INAPP_TABLE);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_aero_category, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bodyPartImage);

        }
    }

    /**
     * Chooses which unlock screen to show for pos. Purchased users get the in-app unlock dialog,
     * whose button leads to purchasedialog. Other users open the workout if dialog_flag_custom is
     * set, see the subscription dialog when VIPMODE is "1", and otherwise see the rewarded-video
     * popup. Branches that start an activity or the popup return early, so the final dialog.show()
     * runs only for the two dialogs built here.
     */
    private void editquantitydialog(int pos) {
        Dialog dialog;
        if (inappTableExists && msharedPreferences.getBoolean("purchased", false)) {
            dialog = new Dialog(context, R.style.Theme_Dialog);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // requestFeature must run before setContentView; otherwise the window throws an
            // AndroidRuntimeException.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.activity_inapppurchase);
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(true);
            Button unlock_btn = dialog.findViewById(R.id.unlock_btn);
            unlock_btn.setOnClickListener(v -> onUnlockClicked(pos, dialog, v));
        } else {
            remoteVal = msharedPreferences.getString("VIPMODE", "1");
            // -1 is RecyclerView.NO_POSITION, returned when the tapped holder no longer maps to an
            // item. In that case nothing is shown.
            if (pos == -1) return;
            // The host is told about the position before any dialog or activity appears.
            mInterface.updateordelete(pos);
            if (msharedPreferences.getBoolean("dialog_flag_custom", false)) {
                Log.e("TAG", "already purchased");
                library.findCatgPosition(pos);
                Intent intent = new Intent(context, DayActivity.class);
                // Saves the current exercise type again, defaulting to "beginner", before
                // DayActivity starts.
                library.saveString("Exc_type", msharedPreferences.getString("Exc_type", "beginner"), context);
                context.startActivity(intent);

                return;
            } else if (remoteVal.equals("1")) {
                dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // The Subscription object supplies the content view and receives the dialog, the
                // purchased-dialog flag and the position.
                dialog.setContentView(subscriptionObj.getView());
                subscriptionObj.setPurchasedDialog(true);
                subscriptionObj.setDialog(dialog);
                subscriptionObj.setSelectedCatID(pos);
            } else {
                showWatchVideoPopup(pos);
                return;
            }

        }
        dialog.show();
    }

    /**
     * Opens the price dialog first, then closes the unlock dialog that launched it.
     */
    private void onUnlockClicked(int pos, Dialog dialog, View v) {
        purchasedialog(pos);
        dialog.dismiss();
    }

    /**
     * Buy only reports pos to the host through updateordelete and closes the price dialog.
     */
    private void onBuyClicked(int pos, Dialog dialog, View v) {
        mInterface.updateordelete(pos);
        dialog.dismiss();
    }

    /**
     * Second step of the purchased-user flow, reached from the Unlock button. The dialog is built
     * and shown at once.
     */
    private void purchasedialog(int pos) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.inapp_price);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        Button done = dialog.findViewById(R.id.buy);
        done.setOnClickListener(v -> onBuyClicked(pos, dialog, v));
        dialog.show();
    }

    /**
     * Opens DayActivity for pos after making sure the in-app table exists and holds day data. The
     * table is created when the holder's check found it missing. It is filled through
     * insertExcALLDayDataInapp when CheckDBEmpty returns 0. An analytics event is then logged with
     * a name built from the "CATNAME" preference; for example "belly" gives "belly_yogasana".
     */
    private void setWorkout(int pos) {

        Log.e("TAG", "setWorkout");

        if (!inappTableExists) {
            databaseOperations.createInappTable();
        }
        if (databaseOperations.CheckDBEmpty(DatabaseHelper.INAPP_TABLE) == 0) {
            databaseOperations.insertExcALLDayDataInapp();
        }


        library.findCatgPosition(pos);
        Bundle bundle = new Bundle();
        bundle.putString("open_category", msharedPreferences.getString("CATNAME", "belly"));
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(msharedPreferences.getString("CATNAME", "belly") + "_yogasana", bundle);
        Intent intent = new Intent(context, DayActivity.class);
        context.startActivity(intent);

    }

    /**
     * Asks whether to watch a rewarded video to open pos. Yes shows the ad when one is loaded and
     * leaves navigation to the dismissal callback. With no ad loaded, Yes still opens DayActivity
     * with a toast and starts a new load. No only closes the popup.
     */
    private void showWatchVideoPopup(int pos) {

        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);

        // Window setup failures are printed and ignored, and the popup is still shown.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_watchvideo);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call replaces the WRAP_CONTENT size set above with full width and height.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        Button watchVideoYes, watchVideoNo;
        watchVideoYes = dialog.findViewById(R.id.vediobtnYes);
        watchVideoNo = dialog.findViewById(R.id.vediobtnNo);

        watchVideoYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mRewardedAd != null) {
                    // In this branch, navigation happens in onAdDismissedFullScreenContent using
                    // catgPos, not pos.
                    showRewardedAd();
                    library.saveString("Exc_type", msharedPreferences.getString("Exc_type", "beginner"), context);

                    dialog.dismiss();
                } else {
                    Log.e("TAG", "mRewardedAd is null");
                    // Ad did not load.
                    dialog.dismiss();
                    library.findCatgPosition(pos);
                    Toast.makeText(context, R.string.presentlyvideoads, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, DayActivity.class);
                    library.saveString("Exc_type", msharedPreferences.getString("Exc_type", "beginner"), context);
                    context.startActivity(intent);
                    loadRewardedAd();
                }
            }
        });
        watchVideoNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Requests an ad only when none is held, so calls made while an ad is loaded do nothing. On
     * load it attaches two handlers. A paid-event listener reports the ad value through Library. A
     * full-screen callback clears mRewardedAd after a show failure or a dismissal and reloads
     * after a dismissal.
     */
    private void loadRewardedAd() {
        if (mRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(context, Constants.REWARDED_VIDEO_AD_ID,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            mRewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(@NonNull AdValue adValue) {

                                    library.Paid_Ad_Impression(adValue, Constants.REWARDED_VIDEO_AD_ID);
                                    library.Daily_Ads_Revenue(adValue);

                                }
                            });

                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    mRewardedAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.e("TAG", "Ad was dismissed.");
                                    mRewardedAd = null;
                                    // adWatchedFully is a static flag set by the reward listener
                                    // in showRewardedAd. When it is set, the workout for catgPos
                                    // opens. Otherwise a toast asks the user to watch the video.
                                    if (Constants.adWatchedFully) {
                                        library.findCatgPosition(catgPos);
                                        Intent intent = new Intent(context, DayActivity.class);
                                        library.saveString("Exc_type", msharedPreferences.getString("Exc_type", "beginner"), context);
                                        context.startActivity(intent);

                                    } else {
                                        Toast.makeText(context, R.string.plzwatchvideo, Toast.LENGTH_LONG).show();
                                    }
                                    // Starts loading the next ad after each dismissal so the popup
                                    // can offer one next time.
                                    loadRewardedAd();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("TAG", "onAdFailedToLoad");
                            // A failed load leaves mRewardedAd null. The next Yes tap then takes
                            // the no-ad path and opens the workout anyway.
                            mRewardedAd = null;


                        }
                    });
        }
    }

    /**
     * Shows the held ad on the stored activity. The reward callback only sets
     * Constants.adWatchedFully, which the dismissal callback reads.
     */
    private void showRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Constants.adWatchedFully = true;
                }
            });

        }

    }

}
