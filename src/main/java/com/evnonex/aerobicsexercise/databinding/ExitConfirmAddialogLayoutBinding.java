/*
 * Binds the four views of a dialog layout rooted at a LinearLayout: two buttons, an inner
 * container and a heading text. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each view by ID and builds the binding only when all four are present; otherwise
 * it throws, naming the first absent ID.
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

public final class ExitConfirmAddialogLayoutBinding implements ViewBinding {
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

  private ExitConfirmAddialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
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
  public static ExitConfirmAddialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitConfirmAddialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root; attaching
    // happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_confirm_addialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitConfirmAddialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // btnNo is searched first, so a layout lacking both buttons reports btnNo in the exception
      // message.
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

      // rootView itself must be a LinearLayout. layoutContainerDialog is a separate lookup, which
      // finds a descendant or the root itself if the root carries that ID.
      return new ExitConfirmAddialogLayoutBinding((LinearLayout) rootView, btnNo, btnYes,
          layoutContainerDialog, progressDialogHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
