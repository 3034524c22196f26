/*
 * Binds the item_goods_discount_goods layout, whose LinearLayout root holds one required TextView,
 * tv_goods_price. With only one lookup, bind checks it directly instead of using a labelled block.
 * It either throws naming the ID or returns the holder; inflate builds the tree and defers to
 * bind.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemGoodsDiscountGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemGoodsDiscountGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_discount_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDiscountGoodsBinding bind(@NonNull View rootView) {
    int id = R.id.tv_goods_price;
    TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsPrice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeded, so a missing price view is reported before a
    // wrong root type.
    return new ItemGoodsDiscountGoodsBinding((LinearLayout) rootView, tvGoodsPrice);
  }
}
