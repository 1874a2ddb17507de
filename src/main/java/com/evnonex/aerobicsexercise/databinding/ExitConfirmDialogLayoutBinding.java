/*
 * Gives direct access to the views of a dialog layout rooted at a RelativeLayout: a confirm
 * button, a RecyclerView and two text views. Both inflate methods go through bind, which checks
 * the four IDs in order. It either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first ID it could not find.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ExitConfirmDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final RecyclerView recyclerAdd;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview2;

  private ExitConfirmDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnYes,
      @NonNull RecyclerView recyclerAdd, @NonNull TextView textview, @NonNull TextView textview2) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.recyclerAdd = recyclerAdd;
    this.textview = textview;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and without a parent, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand returns the same root either way;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exit_confirm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitConfirmDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // With several views absent, only btnYes, the earliest in this order, is reported.
      id = R.id.btnYes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.recyclerAdd;
      RecyclerView recyclerAdd = rootView.findViewById(id);
      if (recyclerAdd == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the RecyclerView is passed on as found, and
      // nothing here sets an adapter or layout manager on it.
      return new ExitConfirmDialogLayoutBinding((RelativeLayout) rootView, btnYes, recyclerAdd,
          textview, textview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
