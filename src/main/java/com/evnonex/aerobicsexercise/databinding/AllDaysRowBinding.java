/*
 * Binds one all_days_row item: a CardView root holding a NumberProgressBar, an ImageView and a day
 * label, each found by id. inflate builds the tree and passes its root to bind, which throws with
 * the resource name of the first absent child. cardviewone is the root itself, so it and getRoot
 * return the same object.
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
import com.youngtr.numberprogressbar.NumberProgressBar;

public final class AllDaysRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id. bind assigns the root view here, so this is never a separate child card.
   */
  @NonNull
  public final CardView cardviewone;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final ImageView restImageView;

  @NonNull
  public final TextView rowDay;

  private AllDaysRowBinding(@NonNull CardView rootView, @NonNull CardView cardviewone,
      @NonNull NumberProgressBar progressbar, @NonNull ImageView restImageView,
      @NonNull TextView rowDay) {
    this.rootView = rootView;
    this.cardviewone = cardviewone;
    this.progressbar = progressbar;
    this.restImageView = restImageView;
    this.rowDay = rowDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDaysRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDaysRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise the parent only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.all_days_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDaysRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException even when all its children are present.
      CardView cardviewone = (CardView) rootView;

      id = R.id.progressbar;
      NumberProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.restImageView;
      ImageView restImageView = rootView.findViewById(id);
      if (restImageView == null) {
        break missingId;
      }

      id = R.id.row_day;
      TextView rowDay = rootView.findViewById(id);
      if (rowDay == null) {
        break missingId;
      }

      return new AllDaysRowBinding((CardView) rootView, cardviewone, progressbar, restImageView,
          rowDay);
    }
    // Three lookups can fail: progressbar, restImageView and row_day, checked in that order. The
    // first one absent is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
