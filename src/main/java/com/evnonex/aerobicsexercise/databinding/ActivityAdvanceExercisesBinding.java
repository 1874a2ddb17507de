/*
 * Inflates the advance-exercises layout and keeps typed references to its RelativeLayout root, app
 * bar, RecyclerView, toolbar and toolbar title. Both inflate overloads lead into bind, which finds
 * each required child by id and throws on the first one that is absent. The private constructor
 * runs only after every lookup has succeeded, so no field is ever null.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class ActivityAdvanceExercisesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView listInappYoga;

  @NonNull
  public final Toolbar mtoolbar;

  @NonNull
  public final TextView mtoolbarTitle;

  private ActivityAdvanceExercisesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView listInappYoga,
      @NonNull Toolbar mtoolbar, @NonNull TextView mtoolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.listInappYoga = listInappYoga;
    this.mtoolbar = mtoolbar;
    this.mtoolbarTitle = mtoolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advance_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceExercisesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order, so when several views are absent only the first is reported; for
    // example, if both list_inapp_yoga and mtoolbar are missing, the message names
    // list_inapp_yoga.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.list_inapp_yoga;
      RecyclerView listInappYoga = rootView.findViewById(id);
      if (listInappYoga == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityAdvanceExercisesBinding((RelativeLayout) rootView, appBarLayout,
          listInappYoga, mtoolbar, mtoolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
