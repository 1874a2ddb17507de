/*
 * Binds the content_main_cross_promo layout, a LinearLayout root with a single RecyclerView, to
 * the typed recyclerViewCrosspromtion field. inflate builds the tree with no parent or with one
 * used for layout params, optionally adds it, and passes the root to bind. bind can also be called
 * on a tree inflated elsewhere, as long as that tree contains the list id and its root is a
 * LinearLayout.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ContentMainCrossPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCrosspromtion;

  private ContentMainCrossPromoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCrosspromtion) {
    this.rootView = rootView;
    this.recyclerViewCrosspromtion = recyclerViewCrosspromtion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main_cross_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainCrossPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_crosspromtion;
      // findViewById searches rootView and its descendants, so the list may sit at any depth; if
      // the id occurs more than once, the first view found is the one bound.
      RecyclerView recyclerViewCrosspromtion = rootView.findViewById(id);
      if (recyclerViewCrosspromtion == null) {
        break missingId;
      }

      return new ContentMainCrossPromoBinding((LinearLayout) rootView, recyclerViewCrosspromtion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
