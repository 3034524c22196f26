/*
 * Binds pop_fright_coupon_detail, which holds a coupon RecyclerView and a title TextView under a
 * ConstraintLayout root. Unlike PopFrightCouponBinding, it has no tv_sure view. Inflation goes
 * through bind, which checks rv_coupon and then tv_title.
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

public final class PopFrightCouponDetailBinding implements ViewBinding {
 private final ConstraintLayout rootView;

 public final RecyclerView rvCoupon;

 public final TextView tvTitle;

 private PopFrightCouponDetailBinding(ConstraintLayout rootView, RecyclerView rvCoupon,
     TextView tvTitle) {
   this.rootView = rootView;
   this.rvCoupon = rvCoupon;
   this.tvTitle = tvTitle;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopFrightCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
   // Delegates with a null parent and false, so no container is touched and the root is returned
   // detached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopFrightCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_fright_coupon_detail, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopFrightCouponDetailBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     // The result is typed as RecyclerView, so a view with this id of another class surfaces as
     // ClassCastException at this assignment, not as a missing view.
     id = R.id.rv_coupon;
     RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
     if (rvCoupon == null) {
       break missingId;
     }

     id = R.id.tv_title;
     TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvTitle == null) {
       break missingId;
     }

     return new PopFrightCouponDetailBinding((ConstraintLayout) rootView, rvCoupon, tvTitle);
   }
   // Reached only through a break, so id holds whichever of the two ids came back null first.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
