/*
 * Inflates the top-level main layout and exposes its RelativeLayout root plus six children: an app
 * bar, two ImageViews, a toolbar, a LinearLayout and a ScrollView. Both inflate overloads end in
 * bind, which resolves the six ids one after another and throws NullPointerException naming the
 * first one that is absent. A binding is built only when all six are present.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class ActivitySuperMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imgBeg;

  @NonNull
  public final ImageView imgInapp;

  @NonNull
  public final Toolbar mtoolbar;

  /**
   * Plain LinearLayout reference; bind only guarantees that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout nativeAdContainertf;

  @NonNull
  public final ScrollView scroll;

  private ActivitySuperMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgBeg, @NonNull ImageView imgInapp,
      @NonNull Toolbar mtoolbar, @NonNull LinearLayout nativeAdContainertf,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imgBeg = imgBeg;
    this.imgInapp = imgInapp;
    this.mtoolbar = mtoolbar;
    this.nativeAdContainertf = nativeAdContainertf;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by the addView below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_super_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The six lookups run in a fixed order, so a later view's absence is reported only once every
    // earlier one is found; for example, if img_inapp and scroll are both missing, the message
    // names img_inapp.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.img_beg;
      ImageView imgBeg = rootView.findViewById(id);
      if (imgBeg == null) {
        break missingId;
      }

      id = R.id.img_inapp;
      ImageView imgInapp = rootView.findViewById(id);
      if (imgInapp == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      Toolbar mtoolbar = rootView.findViewById(id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.nativeAdContainertf;
      LinearLayout nativeAdContainertf = rootView.findViewById(id);
      if (nativeAdContainertf == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivitySuperMainBinding((RelativeLayout) rootView, appBarLayout, imgBeg, imgInapp,
          mtoolbar, nativeAdContainertf, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
