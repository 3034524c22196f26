/*
 * Gives typed access to the pop_store_coupon layout: the QR code image and four text views for
 * category title, description, used tag and validity time. inflate turns the resource into a view
 * tree, adds it to the parent when asked, and passes the root to bind. bind then fetches the five
 * views one by one by id. The constructor is private, so instances come only from bind, and only
 * once all five views are found; the fields are final and are not reassigned.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopStoreCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponQrCode;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponUsedTag;

  @NonNull
  public final TextView tvCouponValidTime;

  private PopStoreCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCouponQrCode,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponUsedTag, @NonNull TextView tvCouponValidTime) {
    this.rootView = rootView;
    this.ivCouponQrCode = ivCouponQrCode;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponUsedTag = tvCouponUsedTag;
    this.tvCouponValidTime = tvCouponValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while still returning the inflated root; attaching happens on the next line.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_store_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStoreCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // A missing view breaks out of this block to the throw below and skips the remaining lookups.
    // For example, with tv_coupon_desc absent, id still holds that id, and tv_coupon_used_tag and
    // tv_coupon_valid_time are never searched.
    missingId: {
      id = R.id.iv_coupon_qr_code;
      ImageView ivCouponQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponQrCode == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_used_tag;
      TextView tvCouponUsedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUsedTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_valid_time;
      TextView tvCouponValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidTime == null) {
        break missingId;
      }

      return new PopStoreCouponBinding((LinearLayout) rootView, ivCouponQrCode, tvCategoryTitle,
          tvCouponDesc, tvCouponUsedTag, tvCouponValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
