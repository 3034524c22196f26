/*
 * Binds the item_goods_discount_discount layout, which has a LinearLayout root, to typed fields
 * for a nested LinearLayout, three TextViews and a plain View. Its shape matches the
 * item_goods_discount binding, except that tv_discount_type takes the place of tv_goods_title.
 * inflate builds the tree and hands the root to bind. bind verifies every ID before constructing
 * the object and otherwise throws, naming the first missing one.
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

public final class ItemGoodsDiscountDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by searching this binding's own root, so sharing the ll_goods_coupon ID with another
   * layout causes no conflict.
   */
  @NonNull
  public final LinearLayout llGoodsCoupon;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvGoodsCoupon;

  @NonNull
  public final TextView tvGoodsReduce;

  @NonNull
  public final View viewGoods;

  private ItemGoodsDiscountDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsCoupon, @NonNull TextView tvDiscountType,
      @NonNull TextView tvGoodsCoupon, @NonNull TextView tvGoodsReduce, @NonNull View viewGoods) {
    this.rootView = rootView;
    this.llGoodsCoupon = llGoodsCoupon;
    this.tvDiscountType = tvDiscountType;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsReduce = tvGoodsReduce;
    this.viewGoods = viewGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDiscountDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDiscountDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. The caller's attachToParent
    // choice is applied afterwards, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_discount_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDiscountDiscountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    // With ll_goods_coupon and tv_discount_type found but tv_goods_coupon absent, id equals
    // tv_goods_coupon when the break jumps out, so that name appears in the exception.
    missingId: {
      id = R.id.ll_goods_coupon;
      LinearLayout llGoodsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tv_discount_type;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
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

      id = R.id.view_goods;
      View viewGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewGoods == null) {
        break missingId;
      }

      return new ItemGoodsDiscountDiscountBinding((LinearLayout) rootView, llGoodsCoupon,
          tvDiscountType, tvGoodsCoupon, tvGoodsReduce, viewGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
