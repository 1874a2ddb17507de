/*
 * Binds the views of the ad_unified_dialog layout to typed final fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. The root must be a NativeAdView and is exposed
 * through getRoot. An instance exists only when all six children were found.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnonex.aerobicsexercise.R;

public final class AdUnifiedDialogBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final ImageView popupAppinstallAppIconDialog;

  @NonNull
  public final TextView popupAppinstallBodyDialog;

  @NonNull
  public final Button popupAppinstallCallToActionDialog;

  @NonNull
  public final TextView popupAppinstallHeadlineDialog;

  /**
   * The MediaView from the native-ad package. If the view at this id is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediaView popupAppinstallImageDialog;

  private AdUnifiedDialogBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout descriptionLayout, @NonNull ImageView popupAppinstallAppIconDialog,
      @NonNull TextView popupAppinstallBodyDialog,
      @NonNull Button popupAppinstallCallToActionDialog,
      @NonNull TextView popupAppinstallHeadlineDialog,
      @NonNull MediaView popupAppinstallImageDialog) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.popupAppinstallAppIconDialog = popupAppinstallAppIconDialog;
    this.popupAppinstallBodyDialog = popupAppinstallBodyDialog;
    this.popupAppinstallCallToActionDialog = popupAppinstallCallToActionDialog;
    this.popupAppinstallHeadlineDialog = popupAppinstallHeadlineDialog;
    this.popupAppinstallImageDialog = popupAppinstallImageDialog;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached, so the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred here and done by addView below, so bind sees the same tree either way. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ad_unified_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed check breaks to the throw below, with id still holding the id that failed. Checks
    // run in field order, so if several views are missing, the first one reported is
    // descriptionLayout, then the icon, then the body.
    missingId: {
      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_app_icon_dialog;
      ImageView popupAppinstallAppIconDialog = rootView.findViewById(id);
      if (popupAppinstallAppIconDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_body_dialog;
      TextView popupAppinstallBodyDialog = rootView.findViewById(id);
      if (popupAppinstallBodyDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_call_to_action_dialog;
      Button popupAppinstallCallToActionDialog = rootView.findViewById(id);
      if (popupAppinstallCallToActionDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_headline_dialog;
      TextView popupAppinstallHeadlineDialog = rootView.findViewById(id);
      if (popupAppinstallHeadlineDialog == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_image_dialog;
      MediaView popupAppinstallImageDialog = rootView.findViewById(id);
      if (popupAppinstallImageDialog == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Throws ClassCastException if the layout root
      // is not a NativeAdView.
      return new AdUnifiedDialogBinding((NativeAdView) rootView, descriptionLayout,
          popupAppinstallAppIconDialog, popupAppinstallBodyDialog,
          popupAppinstallCallToActionDialog, popupAppinstallHeadlineDialog,
          popupAppinstallImageDialog);
    }
    // getResourceName turns the int id into its full name. For example, a missing body view gives
    // "Missing required view with ID: <package>:id/popup_appinstall_body_dialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
