/*
 * Wraps the mainexcercise_layout screen: an app bar, an animation image, the exercise name and a
 * top timer, previous, skip, pause and resume controls, and a progress area with a ProgressBar and
 * two progress labels. Inflating goes through bind, which looks up sixteen child views in a fixed
 * order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing ID. Every field is final, so a binding keeps
 * the same view references for as long as it lives.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.aerobicsexercise.R;

/**
 * The constructor is private and only bind calls it, after all sixteen lookups have passed. That
 * is why every field here can be marked non-null.
 */
public final class MainexcerciseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animImageFull;

  /**
   * This is an AppBarLayout from the Material Components library. The generic findViewById casts
   * whatever view it finds to this type, so a view with this ID but a different class fails with a
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomProgress;

  @NonNull
  public final TextView excName;

  @NonNull
  public final LinearLayout hLayoutprogress;

  @NonNull
  public final ImageView help;

  @NonNull
  public final RelativeLayout mainExcLayout;

  @NonNull
  public final ImageView pauseMainExcersise;

  @NonNull
  public final FrameLayout playPauseHandle;

  @NonNull
  public final ImageView prevExe;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ImageView resumeMainExcersise;

  @NonNull
  public final ImageView skipExe;

  @NonNull
  public final TextView timerTop;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressMax;

  /**
   * The parameters follow the same order as the lookups in bind and the arguments at its return.
   * If a view is added or removed, the field, this constructor, the lookup and the call must all
   * change together.
   */
  private MainexcerciseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animImageFull, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout bottomProgress, @NonNull TextView excName,
      @NonNull LinearLayout hLayoutprogress, @NonNull ImageView help,
      @NonNull RelativeLayout mainExcLayout, @NonNull ImageView pauseMainExcersise,
      @NonNull FrameLayout playPauseHandle, @NonNull ImageView prevExe,
      @NonNull ProgressBar progressOne, @NonNull ImageView resumeMainExcersise,
      @NonNull ImageView skipExe, @NonNull TextView timerTop, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressMax) {
    this.rootView = rootView;
    this.animImageFull = animImageFull;
    this.appBarLayout = appBarLayout;
    this.bottomProgress = bottomProgress;
    this.excName = excName;
    this.hLayoutprogress = hLayoutprogress;
    this.help = help;
    this.mainExcLayout = mainExcLayout;
    this.pauseMainExcersise = pauseMainExcersise;
    this.playPauseHandle = playPauseHandle;
    this.prevExe = prevExe;
    this.progressOne = progressOne;
    this.resumeMainExcersise = resumeMainExcersise;
    this.skipExe = skipExe;
    this.timerTop = timerTop;
    this.tvProgress = tvProgress;
    this.tvProgressMax = tvProgressMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainexcerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainexcerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params, because attaching is always false
    // here. A true attachToParent then adds the root by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.mainexcercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainexcerciseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, then breaks out of the labeled block on null. After
    // a break, id is exactly the view that was not found. For example, if the first fifteen views
    // exist but tv_progress_max does not, id ends as R.id.tv_progress_max and the lookups up to it
    // have all run.
    missingId: {
      id = R.id.animImageFull;
      ImageView animImageFull = rootView.findViewById(id);
      if (animImageFull == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      FrameLayout bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.excName;
      TextView excName = rootView.findViewById(id);
      if (excName == null) {
        break missingId;
      }

      id = R.id.hLayoutprogress;
      LinearLayout hLayoutprogress = rootView.findViewById(id);
      if (hLayoutprogress == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.main_exc_layout;
      RelativeLayout mainExcLayout = rootView.findViewById(id);
      if (mainExcLayout == null) {
        break missingId;
      }

      id = R.id.pauseMainExcersise;
      ImageView pauseMainExcersise = rootView.findViewById(id);
      if (pauseMainExcersise == null) {
        break missingId;
      }

      id = R.id.play_pause_handle;
      FrameLayout playPauseHandle = rootView.findViewById(id);
      if (playPauseHandle == null) {
        break missingId;
      }

      id = R.id.prevExe;
      ImageView prevExe = rootView.findViewById(id);
      if (prevExe == null) {
        break missingId;
      }

      id = R.id.progress_one;
      ProgressBar progressOne = rootView.findViewById(id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.resumeMainExcersise;
      ImageView resumeMainExcersise = rootView.findViewById(id);
      if (resumeMainExcersise == null) {
        break missingId;
      }

      id = R.id.skipExe;
      ImageView skipExe = rootView.findViewById(id);
      if (skipExe == null) {
        break missingId;
      }

      id = R.id.timerTop;
      TextView timerTop = rootView.findViewById(id);
      if (timerTop == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_max;
      TextView tvProgressMax = rootView.findViewById(id);
      if (tvProgressMax == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. The root view must be a
      // RelativeLayout for the cast to work.
      return new MainexcerciseLayoutBinding((RelativeLayout) rootView, animImageFull, appBarLayout,
          bottomProgress, excName, hLayoutprogress, help, mainExcLayout, pauseMainExcersise,
          playPauseHandle, prevExe, progressOne, resumeMainExcersise, skipExe, timerTop,
          tvProgress, tvProgressMax);
    }
    // The message uses the full resource name from Resources, not the raw integer ID, so it points
    // to the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
