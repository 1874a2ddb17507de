/*
 * Wraps an inflated rest-screen layout in an object whose public fields hold each of its required
 * child views, so callers can reach them without their own lookups. Either inflate method builds
 * the view tree from the rest_layout resource and hands its root to bind. bind finds every child
 * by ID under that root and passes them all to the private constructor. If any child is absent,
 * bind stops at the first missing one and throws a NullPointerException naming its resource ID, so
 * a returned binding never holds null fields. The root must be a CoordinatorLayout, since bind
 * casts it to that type.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class RestLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as restScreen.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout1;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout nativeAdContainerrest;

  @NonNull
  public final ImageView nextExercisAnimation;

  @NonNull
  public final TextView nextExerciseCycles;

  @NonNull
  public final TextView nextExerciseName;

  @NonNull
  public final TextView nextExerciseNumber;

  @NonNull
  public final ImageView pauseRestTime;

  @NonNull
  public final TextView restCounting;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final CoordinatorLayout restScreen;

  @NonNull
  public final ProgressBar restTimer;

  @NonNull
  public final ImageView resumeRestTime;

  @NonNull
  public final NestedScrollView scrollViewRest;

  @NonNull
  public final Button skipRestTime;

  @NonNull
  public final Toolbar toolbarrest;

  @NonNull
  public final TextView txtTryApp;

  private RestLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout1,
      @NonNull FrameLayout frame, @NonNull LinearLayout layout,
      @NonNull LinearLayout nativeAdContainerrest, @NonNull ImageView nextExercisAnimation,
      @NonNull TextView nextExerciseCycles, @NonNull TextView nextExerciseName,
      @NonNull TextView nextExerciseNumber, @NonNull ImageView pauseRestTime,
      @NonNull TextView restCounting, @NonNull CoordinatorLayout restScreen,
      @NonNull ProgressBar restTimer, @NonNull ImageView resumeRestTime,
      @NonNull NestedScrollView scrollViewRest, @NonNull Button skipRestTime,
      @NonNull Toolbar toolbarrest, @NonNull TextView txtTryApp) {
    this.rootView = rootView;
    this.appBarLayout1 = appBarLayout1;
    this.frame = frame;
    this.layout = layout;
    this.nativeAdContainerrest = nativeAdContainerrest;
    this.nextExercisAnimation = nextExercisAnimation;
    this.nextExerciseCycles = nextExerciseCycles;
    this.nextExerciseName = nextExerciseName;
    this.nextExerciseNumber = nextExerciseNumber;
    this.pauseRestTime = pauseRestTime;
    this.restCounting = restCounting;
    this.restScreen = restScreen;
    this.restTimer = restTimer;
    this.resumeRestTime = resumeRestTime;
    this.scrollViewRest = scrollViewRest;
    this.skipRestTime = skipRestTime;
    this.toolbarrest = toolbarrest;
    this.txtTryApp = txtTryApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static RestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters for that parent, while the check below decides whether to attach it.
    View root = inflater.inflate(R.layout.rest_layout, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the ID that failed. Lookups run in a fixed order, so when
    // several views are missing only the first in that order is reported. For example, if both
    // frame and rest_timer are absent, the message names frame.
    missingId: {
      id = R.id.appBarLayout1;
      AppBarLayout appBarLayout1 = rootView.findViewById(id);
      if (appBarLayout1 == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nativeAdContainerrest;
      LinearLayout nativeAdContainerrest = rootView.findViewById(id);
      if (nativeAdContainerrest == null) {
        break missingId;
      }

      id = R.id.nextExercisAnimation;
      ImageView nextExercisAnimation = rootView.findViewById(id);
      if (nextExercisAnimation == null) {
        break missingId;
      }

      id = R.id.nextExerciseCycles;
      TextView nextExerciseCycles = rootView.findViewById(id);
      if (nextExerciseCycles == null) {
        break missingId;
      }

      id = R.id.nextExerciseName;
      TextView nextExerciseName = rootView.findViewById(id);
      if (nextExerciseName == null) {
        break missingId;
      }

      id = R.id.nextExerciseNumber;
      TextView nextExerciseNumber = rootView.findViewById(id);
      if (nextExerciseNumber == null) {
        break missingId;
      }

      id = R.id.pauseRestTime;
      ImageView pauseRestTime = rootView.findViewById(id);
      if (pauseRestTime == null) {
        break missingId;
      }

      id = R.id.rest_counting;
      TextView restCounting = rootView.findViewById(id);
      if (restCounting == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value from rest_counting. If the root is any other
      // type, the cast throws ClassCastException rather than the named missing-view error.
      CoordinatorLayout restScreen = (CoordinatorLayout) rootView;

      id = R.id.rest_timer;
      ProgressBar restTimer = rootView.findViewById(id);
      if (restTimer == null) {
        break missingId;
      }

      id = R.id.resumeRestTime;
      ImageView resumeRestTime = rootView.findViewById(id);
      if (resumeRestTime == null) {
        break missingId;
      }

      id = R.id.scrollViewRest;
      NestedScrollView scrollViewRest = rootView.findViewById(id);
      if (scrollViewRest == null) {
        break missingId;
      }

      id = R.id.skipRestTime;
      Button skipRestTime = rootView.findViewById(id);
      if (skipRestTime == null) {
        break missingId;
      }

      id = R.id.toolbarrest;
      Toolbar toolbarrest = rootView.findViewById(id);
      if (toolbarrest == null) {
        break missingId;
      }

      id = R.id.txt_try_app;
      TextView txtTryApp = rootView.findViewById(id);
      if (txtTryApp == null) {
        break missingId;
      }

      return new RestLayoutBinding((CoordinatorLayout) rootView, appBarLayout1, frame, layout,
          nativeAdContainerrest, nextExercisAnimation, nextExerciseCycles, nextExerciseName,
          nextExerciseNumber, pauseRestTime, restCounting, restScreen, restTimer, resumeRestTime,
          scrollViewRest, skipRestTime, toolbarrest, txtTryApp);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
