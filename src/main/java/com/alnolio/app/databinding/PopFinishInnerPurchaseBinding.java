/*
 * Wraps the pop_finish_inner_purchase layout, exposing its single tv_finish TextView beneath a
 * ConstraintLayout root. Both inflate paths end in bind, which finds tv_finish and builds the
 * holder or throws.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopFinishInnerPurchaseBinding implements ViewBinding {
 /**
  * Returned by getRoot; besides this root, the holder stores only the bound child.
  */
 private final ConstraintLayout rootView;

 public final TextView tvFinish;

 private PopFinishInnerPurchaseBinding(ConstraintLayout rootView, TextView tvFinish) {
   this.rootView = rootView;
   this.tvFinish = tvFinish;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopFinishInnerPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopFinishInnerPurchaseBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_finish_inner_purchase, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopFinishInnerPurchaseBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     // This is the only required lookup, so a layout without tv_finish always fails here, with id
     // set for the error message.
     id = R.id.tv_finish;
     TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
     if (tvFinish == null) {
       break missingId;
     }

     return new PopFinishInnerPurchaseBinding((ConstraintLayout) rootView, tvFinish);
   }
   // Converts the id kept from the failed lookup to its resource name, giving a message of
   // "Missing required view with ID: " followed by that name.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
