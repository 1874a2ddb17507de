/*
 * Binds the views of the termsandpolicy layout into final fields so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * casts the root to RelativeLayout, looks up each child by ID and builds the object. bind can also
 * be called directly on a view that is already inflated. If a child is missing, the lookup ends
 * with a NullPointerException naming that resource ID.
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
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class TermsandpolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baselayout;

  @NonNull
  public final TextView itemNavTxt;

  @NonNull
  public final ImageView policyview;

  private TermsandpolicyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baselayout,
      @NonNull TextView itemNavTxt, @NonNull ImageView policyview) {
    this.rootView = rootView;
    this.baselayout = baselayout;
    this.itemNavTxt = itemNavTxt;
    this.policyview = policyview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsandpolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsandpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters; attaching
    // happens separately on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.termsandpolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsandpolicyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID that failed, so the
    // error thrown after the block can name it.
    missingId: {
      // The root itself serves as baselayout, so no lookup is done for it; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout baselayout = (RelativeLayout) rootView;

      id = R.id.itemNav_txt;
      TextView itemNavTxt = rootView.findViewById(id);
      if (itemNavTxt == null) {
        break missingId;
      }

      id = R.id.policyview;
      ImageView policyview = rootView.findViewById(id);
      if (policyview == null) {
        break missingId;
      }

      return new TermsandpolicyBinding((RelativeLayout) rootView, baselayout, itemNavTxt,
          policyview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
