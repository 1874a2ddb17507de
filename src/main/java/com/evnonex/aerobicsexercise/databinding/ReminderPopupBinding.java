/*
 * Binds the reminder_popup layout: a TimePicker, a set-reminder button, a text view and a plain
 * view, under a RelativeLayout root. inflate builds the tree from R.layout.reminder_popup and
 * hands it to bind. bind finds the four children by id in a fixed order and throws on the first
 * one absent. Only then does the private constructor store them.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ReminderPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimePicker datePicker1reminder;

  @NonNull
  public final Button setReminder;

  @NonNull
  public final TextView text;

  /**
   * Typed as a plain View, so whatever widget carries R.id.view is accepted without a narrower
   * type.
   */
  @NonNull
  public final View view;

  private ReminderPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TimePicker datePicker1reminder, @NonNull Button setReminder, @NonNull TextView text,
      @NonNull View view) {
    this.rootView = rootView;
    this.datePicker1reminder = datePicker1reminder;
    this.setReminder = setReminder;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind, while the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.reminder_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.datePicker1reminder;
      TimePicker datePicker1reminder = rootView.findViewById(id);
      if (datePicker1reminder == null) {
        break missingId;
      }

      id = R.id.set_reminder;
      Button setReminder = rootView.findViewById(id);
      if (setReminder == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // RelativeLayout passes the id checks and then fails with ClassCastException.
      return new ReminderPopupBinding((RelativeLayout) rootView, datePicker1reminder, setReminder,
          text, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
