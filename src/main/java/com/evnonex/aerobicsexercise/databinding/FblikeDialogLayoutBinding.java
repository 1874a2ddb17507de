/*
 * Binds the views of a dialog layout rooted at a LinearLayout with two buttons, two text views and
 * an inner container. The inflate overloads produce the root view and delegate to bind. bind
 * resolves the five IDs in a fixed order and stops at the first missing one, so a returned binding
 * always has all five fields set.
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

public final class FblikeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView fbcontent;

  @NonNull
  public final TextView fblikeHeadingText;

  @NonNull
  public final LinearLayout layoutContainerDialog;

  /**
   * This is private, so bind is the only way to build an instance and its null checks cannot be
   * skipped.
   */
  private FblikeDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView fbcontent, @NonNull TextView fblikeHeadingText,
      @NonNull LinearLayout layoutContainerDialog) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.fbcontent = fbcontent;
    this.fblikeHeadingText = fblikeHeadingText;
    this.layoutContainerDialog = layoutContainerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FblikeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FblikeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout root. Parent, if given, only
    // supplies layout parameters unless attachToParent adds the view below, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fblike_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FblikeDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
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

      id = R.id.fbcontent;
      TextView fbcontent = rootView.findViewById(id);
      if (fbcontent == null) {
        break missingId;
      }

      id = R.id.fblikeHeadingText;
      TextView fblikeHeadingText = rootView.findViewById(id);
      if (fblikeHeadingText == null) {
        break missingId;
      }

      // This is the same ID the exit-confirm dialog binding looks up; each binding searches only
      // its own hierarchy, so the two do not clash.
      id = R.id.layoutContainer_dialog;
      LinearLayout layoutContainerDialog = rootView.findViewById(id);
      if (layoutContainerDialog == null) {
        break missingId;
      }

      return new FblikeDialogLayoutBinding((LinearLayout) rootView, btnNo, btnYes, fbcontent,
          fblikeHeadingText, layoutContainerDialog);
    }
    // id still holds the last value assigned before the break, which is the ID whose lookup
    // returned null; for example, a missing fbcontent leaves id at R.id.fbcontent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
