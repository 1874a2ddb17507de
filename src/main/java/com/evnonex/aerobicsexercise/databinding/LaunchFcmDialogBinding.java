/*
 * Wraps the launch_fcm_dialog layout: two image views and a FrameLayout container inside a
 * FrameLayout root. The inflate overloads and bind all end in one constructor, and it runs only
 * after every lookup has found its view.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class LaunchFcmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutContainerDialog;

  private LaunchFcmDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView adClose,
      @NonNull ImageView image, @NonNull FrameLayout layoutContainerDialog) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.image = image;
    this.layoutContainerDialog = layoutContainerDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchFcmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchFcmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attaching set to false, the parent only shapes the root's layout params.
    // Adding the root to the parent is done separately below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.launch_fcm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchFcmDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one first stores its ID in id. If ad_close and
    // image are present but layoutContainer_dialog is not, the block exits with id set to
    // R.id.layoutContainer_dialog, and that is the name put into the exception.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutContainer_dialog;
      FrameLayout layoutContainerDialog = rootView.findViewById(id);
      if (layoutContainerDialog == null) {
        break missingId;
      }

      // The root view must itself be a FrameLayout, or this cast fails.
      return new LaunchFcmDialogBinding((FrameLayout) rootView, adClose, image,
          layoutContainerDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
