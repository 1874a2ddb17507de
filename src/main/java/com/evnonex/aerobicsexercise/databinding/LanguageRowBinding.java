/*
 * Wraps the language_row layout, giving typed handles to its flag image, an inner RelativeLayout,
 * a name label and a radio button. Both inflate overloads end in bind, so the views are checked
 * the same way whether the layout is inflated here or was built elsewhere.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final RelativeLayout langrl;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RadioButton radioButton;

  private LanguageRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFlag,
      @NonNull RelativeLayout langrl, @NonNull TextView languageName,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.langrl = langrl;
    this.languageName = languageName;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attaching set to false, and a given parent only supplies
    // layout params. Attaching happens on its own line below. When attachToParent is true, the
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    // The id variable always holds the ID being looked up. After a break it therefore names the
    // first missing view. For example, if img_flag is found but langrl is not, the lookup stops
    // there and the exception reports langrl.
    int id;
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.langrl;
      RelativeLayout langrl = rootView.findViewById(id);
      if (langrl == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = rootView.findViewById(id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LanguageRowBinding((RelativeLayout) rootView, imgFlag, langrl, languageName,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
