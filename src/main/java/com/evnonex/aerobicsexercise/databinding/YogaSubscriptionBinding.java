/*
 * Holds typed references to the views of the yoga_subscription layout: a close image, privacy and
 * terms text, a product RecyclerView, three plan buttons and a subtitle text. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the children one by one in
 * a fixed order and builds the object only when every one is found. The root ScrollView is exposed
 * twice, through getRoot and as subscrptnLayout. If any lookup returns null, bind throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.evnonex.aerobicsexercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnonex.aerobicsexercise.R;

public final class YogaSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closePurchase;

  @NonNull
  public final TextView privacypolicy;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Button startmonthly;

  @NonNull
  public final Button startweekly;

  @NonNull
  public final Button startyearly;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ScrollView subscrptnLayout;

  @NonNull
  public final TextView termsuse;

  @NonNull
  public final TextView txtSub;

  private YogaSubscriptionBinding(@NonNull ScrollView rootView, @NonNull ImageView closePurchase,
      @NonNull TextView privacypolicy, @NonNull RecyclerView productList,
      @NonNull Button startmonthly, @NonNull Button startweekly, @NonNull Button startyearly,
      @NonNull ScrollView subscrptnLayout, @NonNull TextView termsuse, @NonNull TextView txtSub) {
    this.rootView = rootView;
    this.closePurchase = closePurchase;
    this.privacypolicy = privacypolicy;
    this.productList = productList;
    this.startmonthly = startmonthly;
    this.startweekly = startweekly;
    this.startyearly = startyearly;
    this.subscrptnLayout = subscrptnLayout;
    this.termsuse = termsuse;
    this.txtSub = txtSub;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YogaSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YogaSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.yoga_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YogaSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id holds
    // the first missing one. Example: if startweekly is absent, closePurchase through startmonthly
    // succeed, id is R.id.startweekly, and the message names that resource.
    missingId: {
      id = R.id.close_purchase;
      ImageView closePurchase = rootView.findViewById(id);
      if (closePurchase == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      TextView privacypolicy = rootView.findViewById(id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.startmonthly;
      Button startmonthly = rootView.findViewById(id);
      if (startmonthly == null) {
        break missingId;
      }

      id = R.id.startweekly;
      Button startweekly = rootView.findViewById(id);
      if (startweekly == null) {
        break missingId;
      }

      id = R.id.startyearly;
      Button startyearly = rootView.findViewById(id);
      if (startyearly == null) {
        break missingId;
      }

      // Not a lookup: the root view itself is cast to ScrollView, so it cannot be missing and it
      // does not change id.
      ScrollView subscrptnLayout = (ScrollView) rootView;

      id = R.id.termsuse;
      TextView termsuse = rootView.findViewById(id);
      if (termsuse == null) {
        break missingId;
      }

      id = R.id.txt_sub;
      TextView txtSub = rootView.findViewById(id);
      if (txtSub == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and subscrptnLayout refer to
      // the same view.
      return new YogaSubscriptionBinding((ScrollView) rootView, closePurchase, privacypolicy,
          productList, startmonthly, startweekly, startyearly, subscrptnLayout, termsuse, txtSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
