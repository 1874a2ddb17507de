/*
 * Binds the terms-and-conditions layout, exposing a frame, a start button container, its text and
 * the terms text as fields. inflate creates the tree from the terms_conditions_layout resource and
 * passes the root to bind. bind requires a RelativeLayout root and looks up the four child views
 * by ID. It either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class TermsConditionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final RelativeLayout startbutton;

  @NonNull
  public final TextView starttext;

  @NonNull
  public final TextView termstext;

  private TermsConditionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull RelativeLayout startbutton,
      @NonNull TextView starttext, @NonNull TextView termstext) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.startbutton = startbutton;
    this.starttext = starttext;
    this.termstext = termstext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater with attachToRoot false gives the root layout parameters
   * suited to that parent. addView then attaches it only when asked, and a null parent with a true
   * flag throws NullPointerException.
   */
  @NonNull
  public static TermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run fl_layout, startbutton, starttext, then termstext. A null breaks out of the
    // block with id holding that view's ID, so the throw below names the first missing view in
    // this order.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.startbutton;
      RelativeLayout startbutton = rootView.findViewById(id);
      if (startbutton == null) {
        break missingId;
      }

      id = R.id.starttext;
      TextView starttext = rootView.findViewById(id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.termstext;
      TextView termstext = rootView.findViewById(id);
      if (termstext == null) {
        break missingId;
      }

      return new TermsConditionsLayoutBinding((RelativeLayout) rootView, flLayout, startbutton,
          starttext, termstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
