/*
 * Gives typed access to the views of the item_activity_coupon layout: a ConstraintLayout root
 * holding title, discount and fee-rule texts, a status icon, a status action text and a goods
 * RecyclerView. Either inflate overload builds the tree from that layout and passes its root to
 * bind. bind finds every child once, throws if one is absent, and only then creates the instance
 * through the private constructor. The fields are final, so an instance stays tied to the one tree
 * it was bound to. bind may also be called directly on a tree inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemActivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponFeerule;

  /**
   * Only the reference is held; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView couponGoodsList;

  @NonNull
  public final TextView couponStatusAction;

  @NonNull
  public final ImageView couponStatusIcon;

  @NonNull
  public final TextView couponTitle;

  /**
   * The constructor is private, so bind is the only way in, and every field is set from a lookup
   * that already passed its null check.
   */
  private ItemActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCouponLayout, @NonNull TextView couponDiscount,
      @NonNull TextView couponFeerule, @NonNull RecyclerView couponGoodsList,
      @NonNull TextView couponStatusAction, @NonNull ImageView couponStatusIcon,
      @NonNull TextView couponTitle) {
    this.rootView = rootView;
    this.activityCouponLayout = activityCouponLayout;
    this.couponDiscount = couponDiscount;
    this.couponFeerule = couponFeerule;
    this.couponGoodsList = couponGoodsList;
    this.couponStatusAction = couponStatusAction;
    this.couponStatusIcon = couponStatusIcon;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root, which bind needs. A given
    // parent still supplies the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_activity_coupon, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true. The one-argument inflate
      // passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException even if every child exists.
      ConstraintLayout activityCouponLayout = (ConstraintLayout) rootView;

      id = R.id.coupon_discount;
      // findChildViewById is generic, so a view with this id but of another class never reaches
      // the null check. It fails with ClassCastException on this assignment instead.
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_feerule;
      TextView couponFeerule = ViewBindings.findChildViewById(rootView, id);
      if (couponFeerule == null) {
        break missingId;
      }

      id = R.id.coupon_goods_list;
      RecyclerView couponGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (couponGoodsList == null) {
        break missingId;
      }

      id = R.id.coupon_status_action;
      TextView couponStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusAction == null) {
        break missingId;
      }

      id = R.id.coupon_status_icon;
      ImageView couponStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponStatusIcon == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      return new ItemActivityCouponBinding((ConstraintLayout) rootView, activityCouponLayout,
          couponDiscount, couponFeerule, couponGoodsList, couponStatusAction, couponStatusIcon,
          couponTitle);
    }
    // For a layout without coupon_title, id holds R.id.coupon_title here and the message reads
    // "Missing required view with ID: com.alnolio.app:id/coupon_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
