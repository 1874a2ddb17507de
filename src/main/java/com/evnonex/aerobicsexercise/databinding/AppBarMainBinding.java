/*
 * Binds the app_bar_main layout: a CoordinatorLayout root with a collapsing toolbar, a Toolbar, a
 * ProgressBar and text views. inflate builds the tree and passes its root to bind. bind looks up
 * six children by id in field order and throws with the resource name of the first absent id.
 * mainView is the root itself, so it and getRoot refer to one object.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnonex.aerobicsexercise.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final TextView daysLeft;

  /**
   * Assigned from the root in bind rather than looked up, so it is never null.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final TextView percentScore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView b,
      @NonNull CollapsingToolbarLayout collapse, @NonNull TextView daysLeft,
      @NonNull CoordinatorLayout mainView, @NonNull TextView percentScore,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.b = b;
    this.collapse = collapse;
    this.daysLeft = daysLeft;
    this.mainView = mainView;
    this.percentScore = percentScore;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the root. addView below attaches the root when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run b, collapse, daysLeft, percentScore, progress, toolbar. mainView is set between
    // them without a check, because it cannot be missing.
    missingId: {
      id = R.id.b;
      ImageView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      TextView daysLeft = rootView.findViewById(id);
      if (daysLeft == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the first
      // three lookups have already succeeded.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.percentScore;
      TextView percentScore = rootView.findViewById(id);
      if (percentScore == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, b, collapse, daysLeft,
          mainView, percentScore, progress, toolbar);
    }
    // For example, a layout without a toolbar gives "Missing required view with ID:
    // <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
