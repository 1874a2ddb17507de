/*
 * Binds the views of a layout rooted at a LinearLayout: an image, a RecyclerView, a text view and
 * a nested container, plus langLay, which is the root itself. inflate hands the new root to bind.
 * bind finds the other four views by ID in order and throws on the first one absent, naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class LanguageHomescreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView donelang;

  /**
   * This is the same object as rootView, so getRoot() returns it as well.
   */
  @NonNull
  public final LinearLayout langLay;

  @NonNull
  public final LinearLayout nativeAdContainerlang;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView textLanguage;

  private LanguageHomescreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView donelang,
      @NonNull LinearLayout langLay, @NonNull LinearLayout nativeAdContainerlang,
      @NonNull RecyclerView recyclerLanguage, @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.donelang = donelang;
    this.langLay = langLay;
    this.nativeAdContainerlang = nativeAdContainerlang;
    this.recyclerLanguage = recyclerLanguage;
    this.textLanguage = textLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. Attaching happens by hand below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.language_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageHomescreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.donelang;
      ImageView donelang = rootView.findViewById(id);
      if (donelang == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot fail and id still holds
      // R.id.donelang. A missing nativeAdContainerlang is still reported under its own ID because
      // id is reassigned before that lookup.
      LinearLayout langLay = (LinearLayout) rootView;

      id = R.id.nativeAdContainerlang;
      LinearLayout nativeAdContainerlang = rootView.findViewById(id);
      if (nativeAdContainerlang == null) {
        break missingId;
      }

      id = R.id.recycler_language;
      RecyclerView recyclerLanguage = rootView.findViewById(id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = rootView.findViewById(id);
      if (textLanguage == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and langLay hold the same
      // reference.
      return new LanguageHomescreenBinding((LinearLayout) rootView, donelang, langLay,
          nativeAdContainerlang, recyclerLanguage, textLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
