/*
 * Gives typed access to the coupon row layout. inflate builds the tree and passes it to bind,
 * which casts the root to LinearLayout, finds the two coupon text views and constructs the
 * binding. If either text view is missing, bind throws with that view's resource name.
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

public final class ItemOrderCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final TextView titleCoupon;

  @NonNull
  public final TextView tvCoupon;

  /**
   * Private. bind is the only caller, and it passes the same root object twice.
   */
  private ItemOrderCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodContainer, @NonNull TextView titleCoupon,
      @NonNull TextView tvCoupon) {
    this.rootView = rootView;
    this.itemGoodContainer = itemGoodContainer;
    this.titleCoupon = titleCoupon;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the coupon row and not the parent. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_coupon, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first step does no lookup and cannot break out of the block. A root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.title_coupon;
      TextView titleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (titleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      return new ItemOrderCouponBinding((LinearLayout) rootView, itemGoodContainer, titleCoupon,
          tvCoupon);
    }
    // Only the first missing of the two text views, checked in order, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
