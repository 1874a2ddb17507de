/*
 * Wraps the restart-confirmation dialog layout in an object that exposes its two buttons, its
 * container and its heading text as fields. An inflate method builds the tree from the layout
 * resource and passes the root to bind. bind looks up each of the four views by ID and either
 * constructs the binding or throws a NullPointerException naming the first one not found. bind
 * casts the root to LinearLayout, so that layout must have a LinearLayout root.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class RestartConfirmAddialogLayoutBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike the other fields, it is not found by ID but is the view
   * given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout layoutContainerDialog;

  @NonNull
  public final TextView progressDialogHeadingText;

  private RestartConfirmAddialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull LinearLayout layoutContainerDialog,
      @NonNull TextView progressDialogHeadingText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.layoutContainerDialog = layoutContainerDialog;
    this.progressDialogHeadingText = progressDialogHeadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestartConfirmAddialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static RestartConfirmAddialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restart_confirm_addialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartConfirmAddialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run btnNo, btnYes, layoutContainer_dialog, then progressDialogHeadingText. A null
    // result breaks out to the throw with id still set to that view's ID, so only the first
    // missing view in this order is named.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.layoutContainer_dialog;
      LinearLayout layoutContainerDialog = rootView.findViewById(id);
      if (layoutContainerDialog == null) {
        break missingId;
      }

      id = R.id.progressDialogHeadingText;
      TextView progressDialogHeadingText = rootView.findViewById(id);
      if (progressDialogHeadingText == null) {
        break missingId;
      }

      return new RestartConfirmAddialogLayoutBinding((LinearLayout) rootView, btnNo, btnYes,
          layoutContainerDialog, progressDialogHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
