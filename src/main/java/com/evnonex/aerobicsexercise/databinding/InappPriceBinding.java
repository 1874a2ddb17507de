/*
 * Binds a small layout rooted at a ConstraintLayout that holds a buy button and an image. bind
 * looks up the button and then the image. It returns a binding only when both exist and otherwise
 * throws with the missing ID's resource name.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class InappPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView goPremium;

  private InappPriceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buy,
      @NonNull ImageView goPremium) {
    this.rootView = rootView;
    this.buy = buy;
    this.goPremium = goPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root, then attaches it by hand if asked; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.inapp_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappPriceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Order matters only for the message: with both views absent, the exception names buy, and
      // go_premium is never searched.
      id = R.id.buy;
      Button buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.go_premium;
      ImageView goPremium = rootView.findViewById(id);
      if (goPremium == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a ConstraintLayout, even though
      // both children were found.
      return new InappPriceBinding((ConstraintLayout) rootView, buy, goPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
