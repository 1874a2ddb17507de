/*
 * Binds the app_bar_main_cross_promo layout: a CoordinatorLayout root holding an app bar, a
 * collapsing layout, a toolbar, image views, two LinearLayouts and a text view. inflate builds the
 * tree and passes its root to bind. bind looks up nine children by id in field order, stops at the
 * first absent one, and throws with its resource name. parentlayout is the root itself, so it
 * needs no lookup and is the same object getRoot returns. An instance exists only when every
 * lookup succeeded.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnonex.aerobicsexercise.R;

public final class AppBarMainCrossPromoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ImageView menubutton;

  /**
   * There must be a LinearLayout at this id. Any other view class there makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout nativeAdContainercross;

  /**
   * The same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout parentlayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tryMore;

  @NonNull
  public final TextView txtTryApp;

  private AppBarMainCrossPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull ImageView logoImg, @NonNull ImageView menubutton,
      @NonNull LinearLayout nativeAdContainercross, @NonNull CoordinatorLayout parentlayout,
      @NonNull ImageView start, @NonNull Toolbar toolbar, @NonNull LinearLayout tryMore,
      @NonNull TextView txtTryApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingLayout = collapsingLayout;
    this.logoImg = logoImg;
    this.menubutton = menubutton;
    this.nativeAdContainercross = nativeAdContainercross;
    this.parentlayout = parentlayout;
    this.start = start;
    this.toolbar = toolbar;
    this.tryMore = tryMore;
    this.txtTryApp = txtTryApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainCrossPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainCrossPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind runs on the same tree whether or not attachToParent is
    // set. addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main_cross_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainCrossPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check breaks out with id set to that view's id. For example, if menubutton and
    // start are both missing, the throw names menubutton, since it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.menubutton;
      ImageView menubutton = rootView.findViewById(id);
      if (menubutton == null) {
        break missingId;
      }

      id = R.id.nativeAdContainercross;
      LinearLayout nativeAdContainercross = rootView.findViewById(id);
      if (nativeAdContainercross == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, even though the five earlier lookups succeeded.
      CoordinatorLayout parentlayout = (CoordinatorLayout) rootView;

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryMore;
      LinearLayout tryMore = rootView.findViewById(id);
      if (tryMore == null) {
        break missingId;
      }

      id = R.id.txt_try_app;
      TextView txtTryApp = rootView.findViewById(id);
      if (txtTryApp == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast again to serve as the
      // rootView argument.
      return new AppBarMainCrossPromoBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingLayout, logoImg, menubutton, nativeAdContainercross, parentlayout, start,
          toolbar, tryMore, txtTryApp);
    }
    // For example, with tryMore absent, the message reads "Missing required view with ID:
    // <package>:id/tryMore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
