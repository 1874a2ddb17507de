/*
 * Binds a cross-promotion card layout, exposing the card, a text label, an image, a title text and
 * a container layout as fields. inflate builds the tree from the row_firstscreen_crosspromo layout
 * and passes the root to bind. bind takes the root itself as the card and finds the other four
 * views by ID beneath it. A missing view makes bind throw a NullPointerException that names its
 * ID, so a returned binding has no null fields.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class RowFirstscreenCrosspromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root view itself, stored under this name as well as in rootView.
   */
  @NonNull
  public final CardView crossPromoFirst;

  @NonNull
  public final TextView free;

  @NonNull
  public final ImageView imageCrossPromoFirst;

  @NonNull
  public final TextView tvCrossPromoFirst;

  @NonNull
  public final RelativeLayout urlLayout;

  private RowFirstscreenCrosspromoBinding(@NonNull CardView rootView,
      @NonNull CardView crossPromoFirst, @NonNull TextView free,
      @NonNull ImageView imageCrossPromoFirst, @NonNull TextView tvCrossPromoFirst,
      @NonNull RelativeLayout urlLayout) {
    this.rootView = rootView;
    this.crossPromoFirst = crossPromoFirst;
    this.free = free;
    this.imageCrossPromoFirst = imageCrossPromoFirst;
    this.tvCrossPromoFirst = tvCrossPromoFirst;
    this.urlLayout = urlLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static RowFirstscreenCrosspromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstscreenCrosspromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_firstscreen_crosspromo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstscreenCrosspromoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The cast comes first and sets no id; if the root is not a CardView, it throws
    // ClassCastException. After it, lookups run free, imageCrossPromoFirst, tvCrossPromoFirst,
    // then urlLayout, and the first null breaks out with id naming that view.
    missingId: {
      CardView crossPromoFirst = (CardView) rootView;

      id = R.id.free;
      TextView free = rootView.findViewById(id);
      if (free == null) {
        break missingId;
      }

      id = R.id.imageCrossPromoFirst;
      ImageView imageCrossPromoFirst = rootView.findViewById(id);
      if (imageCrossPromoFirst == null) {
        break missingId;
      }

      id = R.id.tvCrossPromoFirst;
      TextView tvCrossPromoFirst = rootView.findViewById(id);
      if (tvCrossPromoFirst == null) {
        break missingId;
      }

      id = R.id.urlLayout;
      RelativeLayout urlLayout = rootView.findViewById(id);
      if (urlLayout == null) {
        break missingId;
      }

      return new RowFirstscreenCrosspromoBinding((CardView) rootView, crossPromoFirst, free,
          imageCrossPromoFirst, tvCrossPromoFirst, urlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
