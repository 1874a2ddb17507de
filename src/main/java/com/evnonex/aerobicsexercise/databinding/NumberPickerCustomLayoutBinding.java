/*
 * Wraps the number_picker_custom_layout layout: a decrement button, an EditText display and an
 * increment button inside a LinearLayout root. Both inflate overloads hand the inflated root to
 * bind, which finds the three views in order and stops at the first one missing.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class NumberPickerCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button decrement;

  @NonNull
  public final EditText display;

  @NonNull
  public final Button increment;

  private NumberPickerCustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button decrement,
      @NonNull EditText display, @NonNull Button increment) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches directly, and the parent only shapes the layout params. When
    // attachToParent is true, the next step adds the root to the parent, and the parent must not
    // be null.
    View root = inflater.inflate(R.layout.number_picker_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the ID now being looked up. If decrement and display are found but
    // increment is not, the break leaves id as R.id.increment, and the exception reports that
    // name.
    missingId: {
      id = R.id.decrement;
      Button decrement = rootView.findViewById(id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      EditText display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      Button increment = rootView.findViewById(id);
      if (increment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new NumberPickerCustomLayoutBinding((LinearLayout) rootView, decrement, display,
          increment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
