/*
 * Binds the item_pop_coupon_mutil layout, whose root is a LinearLayout holding a ConstraintLayout,
 * an image, a RecyclerView and two text views. inflate builds the tree and passes it to bind. bind
 * finds all five children by id in turn and constructs the binding only when none is missing;
 * otherwise it throws with the name of the first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemPopCouponMutilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, not the root; the views listed after it are still searched from
   * the root.
   */
  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerInner;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponType;

  private ItemPopCouponMutilBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccTop, @NonNull ImageView ivExpand,
      @NonNull RecyclerView recyclerInner, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponType) {
    this.rootView = rootView;
    this.ccTop = ccTop;
    this.ivExpand = ivExpand;
    this.recyclerInner = recyclerInner;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponType = tvCouponType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopCouponMutilBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopCouponMutilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root for bind; the manual addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pop_coupon_mutil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCouponMutilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cc_top;
      // The generic result is cast at this assignment, so a cc_top view that is not a
      // ConstraintLayout throws ClassCastException instead of taking the missing-view exit.
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.recycler_inner;
      RecyclerView recyclerInner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInner == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a root that is not a LinearLayout fails only
      // once all five children have been found.
      return new ItemPopCouponMutilBinding((LinearLayout) rootView, ccTop, ivExpand, recyclerInner,
          tvCouponAmount, tvCouponType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
