/*
 * Holds typed references to the views of pop_coupon_store: a coupon code ImageView and six
 * TextViews for title, status, validity, address, coupon info and a tip, under a ConstraintLayout
 * root. Callers either inflate the layout through the inflate overloads or hand an existing root
 * to bind. Both paths end in bind, which resolves seven ids before building the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopCouponStoreBinding implements ViewBinding {
 private final ConstraintLayout rootView;

 public final ImageView ivCouponCode;

 public final TextView tvAddress;

 public final TextView tvCouponInfo;

 public final TextView tvStatue;

 public final TextView tvTip;

 public final TextView tvTitle;

 public final TextView tvValidTime;

 private PopCouponStoreBinding(ConstraintLayout rootView, ImageView ivCouponCode,
     TextView tvAddress, TextView tvCouponInfo, TextView tvStatue, TextView tvTip,
     TextView tvTitle, TextView tvValidTime) {
   this.rootView = rootView;
   this.ivCouponCode = ivCouponCode;
   this.tvAddress = tvAddress;
   this.tvCouponInfo = tvCouponInfo;
   this.tvStatue = tvStatue;
   this.tvTip = tvTip;
   this.tvTitle = tvTitle;
   this.tvValidTime = tvValidTime;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopCouponStoreBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopCouponStoreBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_coupon_store, parent, false);
   // The root is added as the last child of parent, after its layout params were taken from parent
   // during inflation.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopCouponStoreBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     // Lookups run in the order the fields are declared. The first null stops the block with id
     // still set to that view's id, so later views are not searched.
     id = R.id.iv_coupon_code;
     ImageView ivCouponCode = ViewBindings.findChildViewById(rootView, id);
     if (ivCouponCode == null) {
       break missingId;
     }

     id = R.id.tv_address;
     TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
     if (tvAddress == null) {
       break missingId;
     }

     id = R.id.tv_coupon_info;
     TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
     if (tvCouponInfo == null) {
       break missingId;
     }

     id = R.id.tv_statue;
     TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
     if (tvStatue == null) {
       break missingId;
     }

     id = R.id.tv_tip;
     TextView tvTip = ViewBindings.findChildViewById(rootView, id);
     if (tvTip == null) {
       break missingId;
     }

     id = R.id.tv_title;
     TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvTitle == null) {
       break missingId;
     }

     id = R.id.tv_valid_time;
     TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
     if (tvValidTime == null) {
       break missingId;
     }

     // All seven lookups succeeded here. The constructor only stores references, so the holder
     // reflects the live view tree rather than a snapshot of it.
     return new PopCouponStoreBinding((ConstraintLayout) rootView, ivCouponCode, tvAddress,
         tvCouponInfo, tvStatue, tvTip, tvTitle, tvValidTime);
   }
   // Reached only through a break, so id always holds one of the R.id values above, and the
   // resulting NullPointerException names the missing view.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
