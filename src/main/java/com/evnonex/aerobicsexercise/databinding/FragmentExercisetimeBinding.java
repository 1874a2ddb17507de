/*
 * Holds the views of a screen rooted at a CoordinatorLayout with an app bar, toolbar and title, a
 * TimePicker, a button and a text view. inflate creates the layout and defers to bind, which looks
 * up six views by ID in order; the seventh, notificationLayout, is the root itself. A returned
 * binding has every field non-null, and a missing view aborts with an exception that names its ID.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

public final class FragmentExercisetimeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TimePicker datePicker1;

  @NonNull
  public final Toolbar exTimeToolbar;

  @NonNull
  public final TextView mtoolbarTitle;

  /**
   * This refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout notificationLayout;

  @NonNull
  public final Button set;

  @NonNull
  public final TextView text;

  private FragmentExercisetimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TimePicker datePicker1,
      @NonNull Toolbar exTimeToolbar, @NonNull TextView mtoolbarTitle,
      @NonNull CoordinatorLayout notificationLayout, @NonNull Button set, @NonNull TextView text) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.datePicker1 = datePicker1;
    this.exTimeToolbar = exTimeToolbar;
    this.mtoolbarTitle = mtoolbarTitle;
    this.notificationLayout = notificationLayout;
    this.set = set;
    this.text = text;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. Attaching is done by hand below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_exercisetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisetimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.datePicker1;
      TimePicker datePicker1 = rootView.findViewById(id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.ex_time_toolbar;
      Toolbar exTimeToolbar = rootView.findViewById(id);
      if (exTimeToolbar == null) {
        break missingId;
      }

      id = R.id.mtoolbar_title;
      TextView mtoolbarTitle = rootView.findViewById(id);
      if (mtoolbarTitle == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is reused, so this step cannot fail and leaves id
      // unchanged. The root must be a CoordinatorLayout, or this cast throws before set and text
      // are searched.
      CoordinatorLayout notificationLayout = (CoordinatorLayout) rootView;

      // Example: if set is missing, id has just changed from R.id.mtoolbar_title to R.id.set, so
      // the message names set rather than the last view found.
      id = R.id.set;
      Button set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and notificationLayout end up
      // as the same reference.
      return new FragmentExercisetimeBinding((CoordinatorLayout) rootView, appBarLayout,
          datePicker1, exTimeToolbar, mtoolbarTitle, notificationLayout, set, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
