/*
 * Wraps the ready_to_gocopy layout, whose only bound view is its RelativeLayout root, exposed both
 * through getRoot and as readytogoLayout. inflate builds the tree and passes it to bind, which
 * needs no id lookups.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ReadyToGocopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout readytogoLayout;

  private ReadyToGocopyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout readytogoLayout) {
    this.rootView = rootView;
    this.readytogoLayout = readytogoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadyToGocopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadyToGocopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ready_to_gocopy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadyToGocopyBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bind methods, this explicit check is the only failure path besides
    // the cast, and it throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up holding the same root object, and a root that is not a RelativeLayout
    // throws ClassCastException here.
    RelativeLayout readytogoLayout = (RelativeLayout) rootView;

    return new ReadyToGocopyBinding((RelativeLayout) rootView, readytogoLayout);
  }
}
