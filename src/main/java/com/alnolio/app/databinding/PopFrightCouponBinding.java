/*
 * Gives typed access to the pop_fright_coupon layout: a RecyclerView of coupons, a tv_sure
 * TextView and a title TextView under a ConstraintLayout root. The inflate overloads create the
 * tree and call bind. bind resolves rv_coupon, tv_sure and tv_title in that order and constructs
 * the holder only when all three exist.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopFrightCouponBinding implements ViewBinding {
 private final ConstraintLayout rootView;

 /**
  * Only the RecyclerView reference is bound; nothing here sets its adapter or layout manager, so
  * the caller must.
  */
 public final RecyclerView rvCoupon;

 public final TextView tvSure;

 public final TextView tvTitle;

 private PopFrightCouponBinding(ConstraintLayout rootView, RecyclerView rvCoupon, TextView tvSure,
     TextView tvTitle) {
   this.rootView = rootView;
   this.rvCoupon = rvCoupon;
   this.tvSure = tvSure;
   this.tvTitle = tvTitle;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopFrightCouponBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopFrightCouponBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // When a parent is given, this step uses it only for layout params; attachToParent below
   // decides whether the root joins it.
   View root = inflater.inflate(R.layout.pop_fright_coupon, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopFrightCouponBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     id = R.id.rv_coupon;
     RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
     if (rvCoupon == null) {
       break missingId;
     }

     id = R.id.tv_sure;
     TextView tvSure = ViewBindings.findChildViewById(rootView, id);
     if (tvSure == null) {
       break missingId;
     }

     id = R.id.tv_title;
     TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvTitle == null) {
       break missingId;
     }

     // The cast requires the layout root to be a ConstraintLayout; a mismatch throws
     // ClassCastException instead of the missing-view error.
     return new PopFrightCouponBinding((ConstraintLayout) rootView, rvCoupon, tvSure, tvTitle);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
