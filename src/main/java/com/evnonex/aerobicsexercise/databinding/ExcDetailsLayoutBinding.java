/*
 * Holds typed references to the views of a layout rooted at a CoordinatorLayout: an app bar with
 * toolbar and title, an image, a description text, a container, a library NumberPicker and a
 * cycles label. Both inflate methods inflate the layout and end in bind, and a caller may also
 * pass an already inflated view straight to bind. bind resolves each view by ID once, in a fixed
 * order, and hands them all to the private constructor, so every public field on a returned
 * instance is set once and is non-null.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;
import com.travijuu.numberpicker.library.NumberPicker;

/**
 * The constructor is private, so bind is the only way to get an instance; the final fields keep
 * pointing at the same views even if the hierarchy later changes.
 */
public final class ExcDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView animationExDetail;

  @NonNull
  public final TextView descriptionExDetail;

  @NonNull
  public final AppBarLayout excDetailsLayoutAppBarLayout;

  @NonNull
  public final Toolbar excDetailsLayoutMtoolbar;

  @NonNull
  public final TextView excDetailsLayoutToolbarTitle;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView numberpickerCycles;

  private ExcDetailsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView animationExDetail, @NonNull TextView descriptionExDetail,
      @NonNull AppBarLayout excDetailsLayoutAppBarLayout, @NonNull Toolbar excDetailsLayoutMtoolbar,
      @NonNull TextView excDetailsLayoutToolbarTitle, @NonNull LinearLayout nativeAdContainer,
      @NonNull NumberPicker numberPicker, @NonNull TextView numberpickerCycles) {
    this.rootView = rootView;
    this.animationExDetail = animationExDetail;
    this.descriptionExDetail = descriptionExDetail;
    this.excDetailsLayoutAppBarLayout = excDetailsLayoutAppBarLayout;
    this.excDetailsLayoutMtoolbar = excDetailsLayoutMtoolbar;
    this.excDetailsLayoutToolbarTitle = excDetailsLayoutToolbarTitle;
    this.nativeAdContainer = nativeAdContainer;
    this.numberPicker = numberPicker;
    this.numberpickerCycles = numberpickerCycles;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent. Parent is still passed so the inflater can build layout parameters for that
    // container. When attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.exc_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Example: if only description_exDetail is absent, the image is found, id is then set to
      // R.id.description_exDetail, that lookup returns null, and the break skips the return. The
      // exception names that ID, and the remaining six views are never searched.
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

      id = R.id.exc_details_layout_appBarLayout;
      AppBarLayout excDetailsLayoutAppBarLayout = rootView.findViewById(id);
      if (excDetailsLayoutAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exc_details_layout_mtoolbar;
      Toolbar excDetailsLayoutMtoolbar = rootView.findViewById(id);
      if (excDetailsLayoutMtoolbar == null) {
        break missingId;
      }

      id = R.id.exc_details_layout_toolbar_title;
      TextView excDetailsLayoutToolbarTitle = rootView.findViewById(id);
      if (excDetailsLayoutToolbarTitle == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      LinearLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.numberpicker_cycles;
      TextView numberpickerCycles = rootView.findViewById(id);
      if (numberpickerCycles == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; any other root type throws ClassCastException
      // here even when all eight children were found.
      return new ExcDetailsLayoutBinding((CoordinatorLayout) rootView, animationExDetail,
          descriptionExDetail, excDetailsLayoutAppBarLayout, excDetailsLayoutMtoolbar,
          excDetailsLayoutToolbarTitle, nativeAdContainer, numberPicker, numberpickerCycles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
