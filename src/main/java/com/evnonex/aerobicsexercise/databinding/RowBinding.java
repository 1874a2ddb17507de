/*
 * Binds a card-shaped row layout, exposing an image, two text views and the card itself as fields.
 * inflate builds the tree from the row layout and hands the root to bind. bind requires the root
 * to be a CardView and finds absW, free and tv1 beneath it. If one of them is absent, it throws a
 * NullPointerException naming that ID.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView absW;

  /**
   * Same object as the root: bind assigns the cast root view here instead of searching for it.
   */
  @NonNull
  public final CardView crossPromoTwo;

  @NonNull
  public final TextView free;

  @NonNull
  public final TextView tv1;

  private RowBinding(@NonNull CardView rootView, @NonNull ImageView absW,
      @NonNull CardView crossPromoTwo, @NonNull TextView free, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.absW = absW;
    this.crossPromoTwo = crossPromoTwo;
    this.free = free;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The card cast needs no lookup and leaves id unchanged. Only the three findViewById results
    // can trigger the jump to the throw, and they are checked in the order absW, free, tv1.
    missingId: {
      id = R.id.absW;
      ImageView absW = rootView.findViewById(id);
      if (absW == null) {
        break missingId;
      }

      CardView crossPromoTwo = (CardView) rootView;

      id = R.id.free;
      TextView free = rootView.findViewById(id);
      if (free == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new RowBinding((CardView) rootView, absW, crossPromoTwo, free, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
