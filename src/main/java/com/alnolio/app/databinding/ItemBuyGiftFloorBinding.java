/*
 * Binds the item_buy_gift_floor layout, which needs an ImageView with ID iv and a TextView with ID
 * tv under a ConstraintLayout root. inflate builds the view tree and calls bind. bind looks up
 * both children, fails on the first absent one, and returns an unchanging holder whose two root
 * fields name the same view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemBuyGiftFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemBuyGiftFloorBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView iv,
      @NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.rootView_ = rootView_;
    this.iv = iv;
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBuyGiftFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyGiftFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the addView below
    // does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_gift_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyGiftFloorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id still set to the failed lookup; if tv is missing, the
    // message reads "Missing required view with ID: com.alnolio.app:id/tv".
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemBuyGiftFloorBinding((ConstraintLayout) rootView, iv, rootView0, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
