/*
 * Binds the views of the ready_to_go layout to typed fields so callers can reach them without
 * their own lookups. Either inflate overload builds the view tree from R.layout.ready_to_go and
 * hands it to bind. bind looks up each required child by id, fails on the first one missing, and
 * passes all of them to the private constructor. The RelativeLayout root fills both rootView and
 * readytogoLayout. Once built, the binding holds fixed references and does no further lookups.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class ReadyToGoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as readytogoLayout, because bind uses the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView counting;

  @NonNull
  public final TextView excDescInReadyToGo;

  @NonNull
  public final TextView excNameInReadyToGo;

  @NonNull
  public final ImageView floatingPlay;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Toolbar mtoolbar;

  @NonNull
  public final TextView mtoolbarTitle;

  @NonNull
  public final RelativeLayout readytogoLayout;

  @NonNull
  public final RelativeLayout rlExcDescInReadyToGo;

  @NonNull
  public final RelativeLayout rlExcNameInReadyToGo;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ProgressBar timer;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once and is never null.
   */
  private ReadyToGoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView counting, @NonNull TextView excDescInReadyToGo,
      @NonNull TextView excNameInReadyToGo, @NonNull ImageView floatingPlay,
      @NonNull LinearLayout layout, @NonNull Toolbar mtoolbar, @NonNull TextView mtoolbarTitle,
      @NonNull RelativeLayout readytogoLayout, @NonNull RelativeLayout rlExcDescInReadyToGo,
      @NonNull RelativeLayout rlExcNameInReadyToGo, @NonNull TextView skip,
      @NonNull ProgressBar timer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.counting = counting;
    this.excDescInReadyToGo = excDescInReadyToGo;
    this.excNameInReadyToGo = excNameInReadyToGo;
    this.floatingPlay = floatingPlay;
    this.layout = layout;
    this.mtoolbar = mtoolbar;
    this.mtoolbarTitle = mtoolbarTitle;
    this.readytogoLayout = readytogoLayout;
    this.rlExcDescInReadyToGo = rlExcDescInReadyToGo;
    this.rlExcNameInReadyToGo = rlExcNameInReadyToGo;
    this.skip = skip;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ReadyToGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadyToGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The call then returns the layout's own top view, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.ready_to_go, parent, false);
    // Attaching is done by hand afterwards, and a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate, since findViewById
   * searches rootView and its descendants.
   */
  @NonNull
  public static ReadyToGoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before looking it up, so after a break id names the failed lookup.
    // For example, if appBarLayout is found but counting is not, id stays R.id.counting and the
    // message names that view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.counting;
      TextView counting = rootView.findViewById(id);
      if (counting == null) {
        break missingId;
      }

      id = R.id.excDescInReadyToGo;
      TextView excDescInReadyToGo = rootView.findViewById(id);
      if (excDescInReadyToGo == null) {
        break missingId;
      }

      id = R.id.excNameInReadyToGo;
      TextView excNameInReadyToGo = rootView.findViewById(id);
      if (excNameInReadyToGo == null) {
        break missingId;
      }

      id = R.id.floatingPlay;
      ImageView floatingPlay = rootView.findViewById(id);
      if (floatingPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      Toolbar mtoolbar = rootView.findViewById(id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.mtoolbar_title;
      TextView mtoolbarTitle = rootView.findViewById(id);
      if (mtoolbarTitle == null) {
        break missingId;
      }

      // The root stands in for readytogoLayout with no lookup or null check. A root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-id message.
      RelativeLayout readytogoLayout = (RelativeLayout) rootView;

      id = R.id.rl_excDescInReadyToGo;
      RelativeLayout rlExcDescInReadyToGo = rootView.findViewById(id);
      if (rlExcDescInReadyToGo == null) {
        break missingId;
      }

      id = R.id.rl_excNameInReadyToGo;
      RelativeLayout rlExcNameInReadyToGo = rootView.findViewById(id);
      if (rlExcNameInReadyToGo == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.timer;
      ProgressBar timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      return new ReadyToGoBinding((RelativeLayout) rootView, appBarLayout, counting,
          excDescInReadyToGo, excNameInReadyToGo, floatingPlay, layout, mtoolbar, mtoolbarTitle,
          readytogoLayout, rlExcDescInReadyToGo, rlExcNameInReadyToGo, skip, timer);
    }
    // Reached only through a break, where getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
