/*
 * Wraps the nav_header_main layout, which has no child views with IDs, so the binding holds only
 * its RelativeLayout root. The inflate overloads pass through to bind.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would touch rootView. Without this check, a null
    // view would pass the cast and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the header's root to be a RelativeLayout.
    return new NavHeaderMainBinding((RelativeLayout) rootView);
  }
}
