/*
 * Binds the item_goods_discount layout, which has a LinearLayout root, to five children found by
 * ID: a nested LinearLayout, three TextViews and a plain View. inflate creates the tree and passes
 * its root to bind. bind checks each ID in turn and builds the holder only if all five are
 * present. A missing child raises NullPointerException naming its resource.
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

public final class ItemGoodsDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout under the root. The item_goods_discount_discount binding looks up the same
   * ll_goods_coupon ID, each within its own tree.
   */
  @NonNull
  public final LinearLayout llGoodsCoupon;

  @NonNull
  public final TextView tvGoodsCoupon;

  @NonNull
  public final TextView tvGoodsReduce;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Typed only as View, so bind accepts any view class under view_goods.
   */
  @NonNull
  public final View viewGoods;

  private ItemGoodsDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsCoupon, @NonNull TextView tvGoodsCoupon,
      @NonNull TextView tvGoodsReduce, @NonNull TextView tvGoodsTitle, @NonNull View viewGoods) {
    this.rootView = rootView;
    this.llGoodsCoupon = llGoodsCoupon;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsReduce = tvGoodsReduce;
    this.tvGoodsTitle = tvGoodsTitle;
    this.viewGoods = viewGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDiscountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    // Checks run in the order ll_goods_coupon, tv_goods_coupon, tv_goods_reduce, tv_goods_title,
    // view_goods. If tv_goods_reduce is absent, id still holds it at the break and the last two
    // IDs are never looked up.
    missingId: {
      id = R.id.ll_goods_coupon;
      LinearLayout llGoodsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tv_goods_coupon;
      TextView tvGoodsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tv_goods_reduce;
      TextView tvGoodsReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsReduce == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.view_goods;
      View viewGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewGoods == null) {
        break missingId;
      }

      return new ItemGoodsDiscountBinding((LinearLayout) rootView, llGoodsCoupon, tvGoodsCoupon,
          tvGoodsReduce, tvGoodsTitle, viewGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
