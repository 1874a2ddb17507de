/*
 * Binds the alarm_activity_main layout: a LinearLayout root holding one FrameLayout, found by the
 * id sample_content_fragment. inflate builds the tree and hands it to bind, which throws with that
 * id's resource name if the child is absent. sampleMainLayout is the root itself, the same object
 * getRoot returns.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class AlarmActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sampleContentFragment;

  @NonNull
  public final LinearLayout sampleMainLayout;

  private AlarmActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sampleContentFragment, @NonNull LinearLayout sampleMainLayout) {
    this.rootView = rootView;
    this.sampleContentFragment = sampleContentFragment;
    this.sampleMainLayout = sampleMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params, so the caller must
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup can fail here, so sample_content_fragment is the only id the throw below can
    // report.
    missingId: {
      id = R.id.sample_content_fragment;
      FrameLayout sampleContentFragment = rootView.findViewById(id);
      if (sampleContentFragment == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup. Throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout sampleMainLayout = (LinearLayout) rootView;

      return new AlarmActivityMainBinding((LinearLayout) rootView, sampleContentFragment,
          sampleMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
