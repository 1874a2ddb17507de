/*
 * Binds a list-row layout whose root is a RelativeLayout, exposing an image, a container, two text
 * views and the root itself as fields. inflate creates the tree from the row_days layout and
 * passes its root to bind. bind finds the four child views by ID and builds the binding, or throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class RowDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animation;

  /**
   * Aliases the root: bind fills it by casting rootView, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout cardViewInRecycler;

  @NonNull
  public final LinearLayout dayExc;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final TextView rotation;

  private RowDaysBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animation,
      @NonNull RelativeLayout cardViewInRecycler, @NonNull LinearLayout dayExc,
      @NonNull TextView exerciseName, @NonNull TextView rotation) {
    this.rootView = rootView;
    this.animation = animation;
    this.cardViewInRecycler = cardViewInRecycler;
    this.dayExc = dayExc;
    this.exerciseName = exerciseName;
    this.rotation = rotation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; the actual attach happens
   * below and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static RowDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDaysBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // If the root is not a RelativeLayout, the cast below throws ClassCastException instead of the
    // named missing-view error.
    missingId: {
      id = R.id.animation;
      ImageView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      RelativeLayout cardViewInRecycler = (RelativeLayout) rootView;

      id = R.id.day_exc;
      LinearLayout dayExc = rootView.findViewById(id);
      if (dayExc == null) {
        break missingId;
      }

      id = R.id.exerciseName;
      TextView exerciseName = rootView.findViewById(id);
      if (exerciseName == null) {
        break missingId;
      }

      id = R.id.rotation;
      TextView rotation = rootView.findViewById(id);
      if (rotation == null) {
        break missingId;
      }

      return new RowDaysBinding((RelativeLayout) rootView, animation, cardViewInRecycler, dayExc,
          exerciseName, rotation);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
