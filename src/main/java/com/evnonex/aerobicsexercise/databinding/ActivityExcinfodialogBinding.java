/*
 * Inflates the exercise-info dialog layout and exposes its RelativeLayout root together with an
 * ImageView and two TextViews as final fields. Each inflate overload ends in bind, which looks up
 * the three children by id in a fixed order and throws NullPointerException naming the first one
 * missing. A returned binding therefore always holds all three views.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ActivityExcinfodialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationExDetail;

  @NonNull
  public final TextView descriptionExDetail;

  @NonNull
  public final TextView dialogexcName;

  private ActivityExcinfodialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationExDetail, @NonNull TextView descriptionExDetail,
      @NonNull TextView dialogexcName) {
    this.rootView = rootView;
    this.animationExDetail = animationExDetail;
    this.descriptionExDetail = descriptionExDetail;
    this.dialogexcName = dialogexcName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcinfodialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcinfodialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only shapes the layout params, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_excinfodialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcinfodialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // findViewById searches rootView and all its descendants, so the children may sit at any depth
    // of the layout.
    missingId: {
      id = R.id.animation_exDetail;
      ImageView animationExDetail = rootView.findViewById(id);
      if (animationExDetail == null) {
        break missingId;
      }

      id = R.id.description_exDetail;
      TextView descriptionExDetail = rootView.findViewById(id);
      if (descriptionExDetail == null) {
        break missingId;
      }

      id = R.id.dialogexcName;
      TextView dialogexcName = rootView.findViewById(id);
      if (dialogexcName == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityExcinfodialogBinding((RelativeLayout) rootView, animationExDetail,
          descriptionExDetail, dialogexcName);
    }
    // The value left in id is the lookup that failed; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
