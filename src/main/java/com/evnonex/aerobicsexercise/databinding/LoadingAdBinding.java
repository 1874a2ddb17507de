/*
 * Wraps the loading_ad layout: a SpinKitView spinner from the SpinKit library and a text label,
 * inside a RelativeLayout root. Callers get a binding either from inflate, which inflates the
 * layout and then calls bind, or by passing an existing view straight to bind.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnonex.aerobicsexercise.R;

public final class LoadingAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView logoad;

  @NonNull
  public final TextView textloading;

  private LoadingAdBinding(@NonNull RelativeLayout rootView, @NonNull SpinKitView logoad,
      @NonNull TextView textloading) {
    this.rootView = rootView;
    this.logoad = logoad;
    this.textloading = textloading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdBinding bind(@NonNull View rootView) {
    int id;
    // The spinner is looked up first, then the label. The id variable keeps whichever ID failed.
    // If logoad is present but textloading is missing, the exception reports textloading.
    missingId: {
      id = R.id.logoad;
      SpinKitView logoad = rootView.findViewById(id);
      if (logoad == null) {
        break missingId;
      }

      id = R.id.textloading;
      TextView textloading = rootView.findViewById(id);
      if (textloading == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast.
      return new LoadingAdBinding((RelativeLayout) rootView, logoad, textloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
