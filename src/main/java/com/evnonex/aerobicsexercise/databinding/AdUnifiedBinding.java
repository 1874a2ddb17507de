/*
 * Inflates a native ad layout whose root is a NativeAdView and binds seven children: a close
 * image, a description RelativeLayout, an app icon, body and headline TextViews, a call-to-action
 * Button and a MediaView. Both inflate overloads end in bind, which checks all seven ids in a
 * fixed order and throws NullPointerException naming the first absent one. The fields only
 * reference the views; nothing here registers them with the NativeAdView or fills them with ad
 * content.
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

public final class AdUnifiedBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as NativeAdView so callers can use it as the ad view
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView closeAdPopup;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final ImageView popupAppinstallAppIcon;

  @NonNull
  public final TextView popupAppinstallBody;

  @NonNull
  public final Button popupAppinstallCallToAction;

  @NonNull
  public final TextView popupAppinstallHeadline;

  /**
   * Typed as the ads library's MediaView; bind requires popup_appinstall_image to be present.
   */
  @NonNull
  public final MediaView popupAppinstallImage;

  private AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull ImageView closeAdPopup,
      @NonNull RelativeLayout descriptionLayout, @NonNull ImageView popupAppinstallAppIcon,
      @NonNull TextView popupAppinstallBody, @NonNull Button popupAppinstallCallToAction,
      @NonNull TextView popupAppinstallHeadline, @NonNull MediaView popupAppinstallImage) {
    this.rootView = rootView;
    this.closeAdPopup = closeAdPopup;
    this.descriptionLayout = descriptionLayout;
    this.popupAppinstallAppIcon = popupAppinstallAppIcon;
    this.popupAppinstallBody = popupAppinstallBody;
    this.popupAppinstallCallToAction = popupAppinstallCallToAction;
    this.popupAppinstallHeadline = popupAppinstallHeadline;
    this.popupAppinstallImage = popupAppinstallImage;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. The addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The seven lookups run from close_ad_popup to popup_appinstall_image, and only the earliest
    // missing view is reported; for example, if both body and headline are absent, the message
    // names popup_appinstall_body.
    missingId: {
      id = R.id.close_ad_popup;
      ImageView closeAdPopup = rootView.findViewById(id);
      if (closeAdPopup == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_app_icon;
      ImageView popupAppinstallAppIcon = rootView.findViewById(id);
      if (popupAppinstallAppIcon == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_body;
      TextView popupAppinstallBody = rootView.findViewById(id);
      if (popupAppinstallBody == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_call_to_action;
      Button popupAppinstallCallToAction = rootView.findViewById(id);
      if (popupAppinstallCallToAction == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_headline;
      TextView popupAppinstallHeadline = rootView.findViewById(id);
      if (popupAppinstallHeadline == null) {
        break missingId;
      }

      id = R.id.popup_appinstall_image;
      MediaView popupAppinstallImage = rootView.findViewById(id);
      if (popupAppinstallImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NativeAdView; any other root throws
      // ClassCastException instead of the missing-view error.
      return new AdUnifiedBinding((NativeAdView) rootView, closeAdPopup, descriptionLayout,
          popupAppinstallAppIcon, popupAppinstallBody, popupAppinstallCallToAction,
          popupAppinstallHeadline, popupAppinstallImage);
    }
    // getResourceName converts the failed int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
