/*
 * Binds the dialog_watchvideo layout: a LinearLayout root containing an inner LinearLayout, a
 * heading TextView and two buttons exposed as vediobtnNo and vediobtnYes. Callers reach it either
 * through inflate, which inflates without attaching and then optionally adds the root to the given
 * parent, or through bind on an existing tree. bind returns a binding only after all four views
 * are found; the first missing one aborts it with a NullPointerException carrying that view's
 * resource name.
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

public final class DialogWatchvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainerDialog;

  @NonNull
  public final TextView progressDialogHeadingText;

  @NonNull
  public final Button vediobtnNo;

  @NonNull
  public final Button vediobtnYes;

  private DialogWatchvideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainerDialog, @NonNull TextView progressDialogHeadingText,
      @NonNull Button vediobtnNo, @NonNull Button vediobtnYes) {
    this.rootView = rootView;
    this.layoutContainerDialog = layoutContainerDialog;
    this.progressDialogHeadingText = progressDialogHeadingText;
    this.vediobtnNo = vediobtnNo;
    this.vediobtnYes = vediobtnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // needs because it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_watchvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchvideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.vediobtnNo;
      Button vediobtnNo = rootView.findViewById(id);
      if (vediobtnNo == null) {
        break missingId;
      }

      id = R.id.vediobtnYes;
      Button vediobtnYes = rootView.findViewById(id);
      if (vediobtnYes == null) {
        break missingId;
      }

      return new DialogWatchvideoBinding((LinearLayout) rootView, layoutContainerDialog,
          progressDialogHeadingText, vediobtnNo, vediobtnYes);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view; for example, it ends in id/vediobtnYes when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
