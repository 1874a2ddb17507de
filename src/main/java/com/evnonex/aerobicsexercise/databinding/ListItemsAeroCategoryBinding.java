/*
 * Wraps the list_items_aero_category layout, where the root LinearLayout holds a body-part image.
 * Only one child lookup is needed, so bind checks it directly instead of walking a chain of IDs.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ListItemsAeroCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bodyPartImage;

  @NonNull
  public final LinearLayout cardViewAdvanced;

  private ListItemsAeroCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bodyPartImage, @NonNull LinearLayout cardViewAdvanced) {
    this.rootView = rootView;
    this.bodyPartImage = bodyPartImage;
    this.cardViewAdvanced = cardViewAdvanced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsAeroCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsAeroCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_items_aero_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsAeroCategoryBinding bind(@NonNull View rootView) {
    // With just one view to find, a plain null check is enough. If the lookup fails, the exception
    // names R.id.bodyPartImage through its resource name.
    ImageView bodyPartImage = rootView.findViewById(R.id.bodyPartImage);
    if (bodyPartImage == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.bodyPartImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // cardViewAdvanced is not looked up by ID. It is the root view itself, cast to LinearLayout,
    // so it and getRoot return the same object. A root of any other type fails with a
    // ClassCastException.
    LinearLayout cardViewAdvanced = (LinearLayout) rootView;

    return new ListItemsAeroCategoryBinding((LinearLayout) rootView, bodyPartImage,
        cardViewAdvanced);
  }
}
