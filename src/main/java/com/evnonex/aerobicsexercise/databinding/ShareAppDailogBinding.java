/*
 * Binds the share dialog layout, exposing its close image and share button as fields. inflate
 * builds the tree from the share_app_dailog layout and passes its root to bind. bind looks both
 * views up by ID and throws a NullPointerException naming the first one missing.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ShareAppDailogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeShare;

  @NonNull
  public final Button shareit;

  private ShareAppDailogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeShare,
      @NonNull Button shareit) {
    this.rootView = rootView;
    this.closeShare = closeShare;
    this.shareit = shareit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAppDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call below.
   */
  @NonNull
  public static ShareAppDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_app_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAppDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // close_share is checked before shareit, so if both are missing the message names close_share.
    missingId: {
      id = R.id.close_share;
      ImageView closeShare = rootView.findViewById(id);
      if (closeShare == null) {
        break missingId;
      }

      id = R.id.shareit;
      Button shareit = rootView.findViewById(id);
      if (shareit == null) {
        break missingId;
      }

      return new ShareAppDailogBinding((RelativeLayout) rootView, closeShare, shareit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
