/*
 * Inflates the in-app purchase layout and holds its ConstraintLayout root plus an ImageView and a
 * Button. The inflate overloads delegate to bind, which requires both children by id and throws on
 * the first absent one before any binding is built.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class ActivityInapppurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final Button unlockBtn;

  private ActivityInapppurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unlock, @NonNull Button unlockBtn) {
    this.rootView = rootView;
    this.unlock = unlock;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInapppurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInapppurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_inapppurchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInapppurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // unlock is checked before unlock_btn, so if both are absent the message names unlock.
    missingId: {
      id = R.id.unlock;
      ImageView unlock = rootView.findViewById(id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_btn;
      Button unlockBtn = rootView.findViewById(id);
      if (unlockBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead.
      return new ActivityInapppurchaseBinding((ConstraintLayout) rootView, unlock, unlockBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
