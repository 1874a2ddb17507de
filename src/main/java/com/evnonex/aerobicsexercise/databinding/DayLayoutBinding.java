/*
 * Gives typed access to six views of the day_layout screen, all under a CoordinatorLayout root: an
 * app bar, a toolbar and a TextView, a button, a LinearLayout container and a RecyclerView.
 * inflate creates the tree and delegates to bind. bind looks each view up by id in a fixed order,
 * stops at the first one not found and reports it in a NullPointerException. The binding keeps the
 * view references it was given and does no further lookups.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class DayLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar mtoolbar;

  @NonNull
  public final TextView mtoolbarTitle;

  @NonNull
  public final RecyclerView recyclerAllDaysList;

  private DayLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button buttonTwo, @NonNull LinearLayout container, @NonNull Toolbar mtoolbar,
      @NonNull TextView mtoolbarTitle, @NonNull RecyclerView recyclerAllDaysList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonTwo = buttonTwo;
    this.container = container;
    this.mtoolbar = mtoolbar;
    this.mtoolbarTitle = mtoolbarTitle;
    this.recyclerAllDaysList = recyclerAllDaysList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several ids are absent only the earliest is named.
    // For example, with both mtoolbar and recyclerAllDaysList missing, the block exits at mtoolbar
    // and the message reports that id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      Button buttonTwo = rootView.findViewById(id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      Toolbar mtoolbar = rootView.findViewById(id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.mtoolbar_title;
      TextView mtoolbarTitle = rootView.findViewById(id);
      if (mtoolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerAllDaysList;
      RecyclerView recyclerAllDaysList = rootView.findViewById(id);
      if (recyclerAllDaysList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to pass, unlike the LinearLayout roots
      // expected by the other bindings here.
      return new DayLayoutBinding((CoordinatorLayout) rootView, appBarLayout, buttonTwo, container,
          mtoolbar, mtoolbarTitle, recyclerAllDaysList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
