/*
 * Inflates the interstitial backup layout and binds its RelativeLayout root, two TextViews and a
 * Button to public final fields. Callers get an instance only from inflate or bind. bind checks
 * the three ids in order and throws NullPointerException with the resource name of the first one
 * it cannot find.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ActivityInterstitialBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView level;

  @NonNull
  public final Button nextLevelButton;

  /**
   * Private, so every instance comes through bind after all three views were found non-null.
   */
  private ActivityInterstitialBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTitle, @NonNull TextView level, @NonNull Button nextLevelButton) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.level = level;
    this.nextLevelButton = nextLevelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent only supplies layout params, and the
    // addView step below is what honours attachToParent.
    View root = inflater.inflate(R.layout.activity_interstitial_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialBackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order decides which id is reported: if both level and next_level_button are missing, the
    // message names level.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.next_level_button;
      Button nextLevelButton = rootView.findViewById(id);
      if (nextLevelButton == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, else this throws ClassCastException.
      return new ActivityInterstitialBackupBinding((RelativeLayout) rootView, appTitle, level,
          nextLevelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
