/*
 * Binds the all_day_completion_layout views: two text views plus the btnYes and btnNo buttons
 * under a LinearLayout root. inflate builds the tree and hands its root to bind. bind finds each
 * child by id in field order and throws with the resource name of the first id that is absent. An
 * instance is created only when all four children exist, and its fields are fixed at construction.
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

public final class AllDayCompletionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allExcCompletionText;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView progressDialogHeadingText;

  private AllDayCompletionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allExcCompletionText, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull TextView progressDialogHeadingText) {
    this.rootView = rootView;
    this.allExcCompletionText = allExcCompletionText;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.progressDialogHeadingText = progressDialogHeadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDayCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDayCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The root is attached in the next
    // step when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.all_day_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDayCompletionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run text, btnNo, btnYes, heading. If both buttons are missing, the message names
    // btnNo because it is checked first.
    missingId: {
      id = R.id.all_exc_completion_text;
      TextView allExcCompletionText = rootView.findViewById(id);
      if (allExcCompletionText == null) {
        break missingId;
      }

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

      id = R.id.progressDialogHeadingText;
      TextView progressDialogHeadingText = rootView.findViewById(id);
      if (progressDialogHeadingText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AllDayCompletionLayoutBinding((LinearLayout) rootView, allExcCompletionText, btnNo,
          btnYes, progressDialogHeadingText);
    }
    // For example, with btnYes absent, id is R.id.btnYes and the message reads "Missing required
    // view with ID: <package>:id/btnYes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
