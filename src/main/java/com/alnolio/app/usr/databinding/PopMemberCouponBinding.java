/*
 * Binds the coupon popup, whose root is a ConstraintLayout. inflate creates the tree, and bind
 * looks up four required children in order, building the holder only when every one is present.
 * The first absent id is reported by name in a NullPointerException.
 */
package com.alnolio.app.usr.databinding;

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

import com.alnolio.app.usr.R;

public final class PopMemberCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts rootView to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Only bind constructs instances, after each lookup returned a view.
   */
  private PopMemberCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCoupons, @NonNull TextView tvAction, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCoupons = rvCoupons;
    this.tvAction = tvAction;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_member_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMemberCouponBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      // Cast to RecyclerView through the lookup's generic return, so another view class under
      // rv_coupons throws ClassCastException.
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new PopMemberCouponBinding((ConstraintLayout) rootView, ivClose, rvCoupons, tvAction,
          tvPopTitle);
    }
    // Example: if iv_close is missing, no other id is searched and the message ends with
    // package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
