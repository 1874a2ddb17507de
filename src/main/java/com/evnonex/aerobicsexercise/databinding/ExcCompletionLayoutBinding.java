/*
 * Collects seventeen views of the exc_completion_layout screen under a LinearLayout root: an app
 * bar and a toolbar, a NestedScrollView, nine TextViews, two ImageViews and three LinearLayouts,
 * including nativeAdContainer. The constructor is private, so an instance comes only from inflate
 * or bind, and inflate creates the tree and forwards it to bind. bind resolves every id in a fixed
 * order and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id, which lets callers use every field without null
 * checks.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class ExcCompletionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView completeTxt;

  @NonNull
  public final NestedScrollView completionScroll;

  @NonNull
  public final TextView congratsTap;

  @NonNull
  public final TextView congrtsCalorie;

  @NonNull
  public final TextView congrtsComplete;

  @NonNull
  public final TextView congrtsDuration;

  @NonNull
  public final TextView congrtsExNo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView excercises;

  @NonNull
  public final Toolbar mtoolbar;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final ImageView shareimageCongrats;

  @NonNull
  public final LinearLayout someview;

  @NonNull
  public final ImageView trophy;

  /**
   * bind assigns findViewById's result to a LinearLayout local, so the view with id txt_exc_dur
   * must be a LinearLayout or a subclass, or a ClassCastException is thrown during binding.
   */
  @NonNull
  public final LinearLayout txtExcDur;

  @NonNull
  public final TextView txtTryApps;

  private ExcCompletionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView completeTxt,
      @NonNull NestedScrollView completionScroll, @NonNull TextView congratsTap,
      @NonNull TextView congrtsCalorie, @NonNull TextView congrtsComplete,
      @NonNull TextView congrtsDuration, @NonNull TextView congrtsExNo,
      @NonNull TextView duration, @NonNull TextView excercises, @NonNull Toolbar mtoolbar,
      @NonNull LinearLayout nativeAdContainer, @NonNull ImageView shareimageCongrats,
      @NonNull LinearLayout someview, @NonNull ImageView trophy, @NonNull LinearLayout txtExcDur,
      @NonNull TextView txtTryApps) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.completeTxt = completeTxt;
    this.completionScroll = completionScroll;
    this.congratsTap = congratsTap;
    this.congrtsCalorie = congrtsCalorie;
    this.congrtsComplete = congrtsComplete;
    this.congrtsDuration = congrtsDuration;
    this.congrtsExNo = congrtsExNo;
    this.duration = duration;
    this.excercises = excercises;
    this.mtoolbar = mtoolbar;
    this.nativeAdContainer = nativeAdContainer;
    this.shareimageCongrats = shareimageCongrats;
    this.someview = someview;
    this.trophy = trophy;
    this.txtExcDur = txtExcDur;
    this.txtTryApps = txtTryApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when attachToParent is false. A null
    // parent, as in the one-argument overload, leaves the root's layout_ attributes unapplied
    // until the view is added somewhere.
    View root = inflater.inflate(R.layout.exc_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcCompletionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so at a break id holds exactly the id that
    // failed. For example, if completion_scroll is absent, the block exits after three
    // assignments, the message names completion_scroll, and the remaining fourteen ids are never
    // searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.complete_txt;
      TextView completeTxt = rootView.findViewById(id);
      if (completeTxt == null) {
        break missingId;
      }

      id = R.id.completion_scroll;
      NestedScrollView completionScroll = rootView.findViewById(id);
      if (completionScroll == null) {
        break missingId;
      }

      id = R.id.congrats_tap;
      TextView congratsTap = rootView.findViewById(id);
      if (congratsTap == null) {
        break missingId;
      }

      id = R.id.congrts_calorie;
      TextView congrtsCalorie = rootView.findViewById(id);
      if (congrtsCalorie == null) {
        break missingId;
      }

      id = R.id.congrts_complete;
      TextView congrtsComplete = rootView.findViewById(id);
      if (congrtsComplete == null) {
        break missingId;
      }

      id = R.id.congrts_duration;
      TextView congrtsDuration = rootView.findViewById(id);
      if (congrtsDuration == null) {
        break missingId;
      }

      id = R.id.congrts_ExNo;
      TextView congrtsExNo = rootView.findViewById(id);
      if (congrtsExNo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.excercises;
      TextView excercises = rootView.findViewById(id);
      if (excercises == null) {
        break missingId;
      }

      // Ids shared with DayLayoutBinding, such as mtoolbar and appBarLayout, resolve
      // independently, because each lookup searches only this rootView's tree.
      id = R.id.mtoolbar;
      Toolbar mtoolbar = rootView.findViewById(id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      LinearLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.shareimage_Congrats;
      ImageView shareimageCongrats = rootView.findViewById(id);
      if (shareimageCongrats == null) {
        break missingId;
      }

      id = R.id.someview;
      LinearLayout someview = rootView.findViewById(id);
      if (someview == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = rootView.findViewById(id);
      if (trophy == null) {
        break missingId;
      }

      id = R.id.txt_exc_dur;
      LinearLayout txtExcDur = rootView.findViewById(id);
      if (txtExcDur == null) {
        break missingId;
      }

      id = R.id.txt_try_apps;
      TextView txtTryApps = rootView.findViewById(id);
      if (txtTryApps == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Since many of them are TextViews,
      // swapping two would still compile but bind the wrong views to fields.
      return new ExcCompletionLayoutBinding((LinearLayout) rootView, appBarLayout, completeTxt,
          completionScroll, congratsTap, congrtsCalorie, congrtsComplete, congrtsDuration,
          congrtsExNo, duration, excercises, mtoolbar, nativeAdContainer, shareimageCongrats,
          someview, trophy, txtExcDur, txtTryApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatched layout fail at bind time rather
    // than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
