/*
 * Inflates the loading layout and binds its RelativeLayout root, a logo ImageView and a
 * SpinKitView spinner. bind treats the root itself as adLoadingLayout, then looks up the two
 * children and throws on the first one missing.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnonex.aerobicsexercise.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLoadingLayout;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as the spinkit library's SpinKitView; bind fails if the layout has no spin_kit view.
   */
  @NonNull
  public final SpinKitView spinKit;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLoadingLayout, @NonNull ImageView logo,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.adLoadingLayout = adLoadingLayout;
    this.logo = logo;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The optional addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // adLoadingLayout is the root view itself, so it needs no lookup and cannot be missing. A
      // root that is not a RelativeLayout throws ClassCastException here, before any id check.
      RelativeLayout adLoadingLayout = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as adLoadingLayout.
      return new ActivityLoadingBinding((RelativeLayout) rootView, adLoadingLayout, logo, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
