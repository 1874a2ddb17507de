/*
 * Holds typed references to the image and text views of the collagecustomproductlist layout, whose
 * root must be a LinearLayout. Callers either inflate the layout, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. bind looks up each child by id and
 * fails fast with a NullPointerException naming the first missing id, so a binding object exists
 * only when both children were found.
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
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class CollagecustomproductlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prdlistimgview;

  @NonNull
  public final TextView prdlisttxtview;

  private CollagecustomproductlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView prdlistimgview, @NonNull TextView prdlisttxtview) {
    this.rootView = rootView;
    this.prdlistimgview = prdlistimgview;
    this.prdlisttxtview = prdlisttxtview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollagecustomproductlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollagecustomproductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; a true attachToParent therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.collagecustomproductlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollagecustomproductlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.prdlistimgview;
      ImageView prdlistimgview = rootView.findViewById(id);
      if (prdlistimgview == null) {
        break missingId;
      }

      id = R.id.prdlisttxtview;
      TextView prdlisttxtview = rootView.findViewById(id);
      if (prdlisttxtview == null) {
        break missingId;
      }

      return new CollagecustomproductlistBinding((LinearLayout) rootView, prdlistimgview,
          prdlisttxtview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
