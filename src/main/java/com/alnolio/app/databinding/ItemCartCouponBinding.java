/*
 * Wires up the item_cart_coupon layout: a LinearLayout root with a RelativeLayout, an icon, a
 * title, an action TextView and a RecyclerView inside it. The two inflate overloads differ only in
 * whether a parent is given, and both end in bind. bind resolves the five children by ID in
 * declaration order and stops at the first miss. itemGoodContainer and getRoot refer to the same
 * LinearLayout, because bind casts the root for that field instead of looking it up.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemCartCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  /**
   * Not a child view: bind assigns the root here, so changes made through this field affect the
   * whole row.
   */
  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView tvCouponAction;

  private ItemCartCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponTitle,
      @NonNull LinearLayout itemGoodContainer, @NonNull ImageView ivCoupon,
      @NonNull RecyclerView rvCouponList, @NonNull TextView tvCouponAction) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.itemGoodContainer = itemGoodContainer;
    this.ivCoupon = ivCoupon;
    this.rvCouponList = rvCouponList;
    this.tvCouponAction = tvCouponAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout's own root, not the parent;
    // that root is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.item_cart_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // Placed after two lookups, so a missing coupon_layout or coupon_title is reported before a
      // non-LinearLayout root causes ClassCastException.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.tv_coupon_action;
      TextView tvCouponAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAction == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts yield the same object.
      return new ItemCartCouponBinding((LinearLayout) rootView, couponLayout, couponTitle,
          itemGoodContainer, ivCoupon, rvCouponList, tvCouponAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
