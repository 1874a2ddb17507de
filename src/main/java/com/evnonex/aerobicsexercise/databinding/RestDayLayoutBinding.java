/*
 * Binds the rest_day_layout: an app bar with its toolbar and title, an icon, a text view, an OK
 * button and a LinearLayout container, all under a LinearLayout root. Either inflate overload
 * creates the tree from R.layout.rest_day_layout without attaching it first, optionally adds it to
 * the parent, and hands it to bind. bind looks up the seven children in declaration order and
 * stops at the first missing one, throwing a NullPointerException that names it. Otherwise it
 * casts the root and builds the binding, whose fields then stay fixed.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class RestDayLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout excDetailsLayoutAppBarLayout;

  @NonNull
  public final Toolbar excDetailsLayoutMtoolbarRest;

  @NonNull
  public final TextView excDetailsLayoutToolbarTitleRest;

  /**
   * Bound like the others, so the layout must hold a LinearLayout with id
   * nativeAdContainer_restday or bind fails.
   */
  @NonNull
  public final LinearLayout nativeAdContainerRestday;

  @NonNull
  public final ImageView restDayIcon;

  @NonNull
  public final Button restDayOkButton;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to get a binding, and bind passes only non-null views.
   */
  private RestDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout excDetailsLayoutAppBarLayout,
      @NonNull Toolbar excDetailsLayoutMtoolbarRest,
      @NonNull TextView excDetailsLayoutToolbarTitleRest,
      @NonNull LinearLayout nativeAdContainerRestday, @NonNull ImageView restDayIcon,
      @NonNull Button restDayOkButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.excDetailsLayoutAppBarLayout = excDetailsLayoutAppBarLayout;
    this.excDetailsLayoutMtoolbarRest = excDetailsLayoutMtoolbarRest;
    this.excDetailsLayoutToolbarTitleRest = excDetailsLayoutToolbarTitleRest;
    this.nativeAdContainerRestday = nativeAdContainerRestday;
    this.restDayIcon = restDayIcon;
    this.restDayOkButton = restDayOkButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. A
    // non-null parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.rest_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and that order decides which id is reported when several are
   * missing. If both the icon and the OK button are absent, the break happens at rest_day_icon.
   */
  @NonNull
  public static RestDayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.exc_details_layout_appBarLayout;
      AppBarLayout excDetailsLayoutAppBarLayout = rootView.findViewById(id);
      if (excDetailsLayoutAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exc_details_layout_mtoolbar_rest;
      Toolbar excDetailsLayoutMtoolbarRest = rootView.findViewById(id);
      if (excDetailsLayoutMtoolbarRest == null) {
        break missingId;
      }

      id = R.id.exc_details_layout_toolbar_title_rest;
      TextView excDetailsLayoutToolbarTitleRest = rootView.findViewById(id);
      if (excDetailsLayoutToolbarTitleRest == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer_restday;
      LinearLayout nativeAdContainerRestday = rootView.findViewById(id);
      if (nativeAdContainerRestday == null) {
        break missingId;
      }

      id = R.id.rest_day_icon;
      ImageView restDayIcon = rootView.findViewById(id);
      if (restDayIcon == null) {
        break missingId;
      }

      id = R.id.rest_day_ok_button;
      Button restDayOkButton = rootView.findViewById(id);
      if (restDayOkButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type passes the id checks
      // and only then throws ClassCastException.
      return new RestDayLayoutBinding((LinearLayout) rootView, excDetailsLayoutAppBarLayout,
          excDetailsLayoutMtoolbarRest, excDetailsLayoutToolbarTitleRest,
          nativeAdContainerRestday, restDayIcon, restDayOkButton, textView);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
