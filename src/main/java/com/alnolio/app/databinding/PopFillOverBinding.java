/*
 * Provides typed access to the pop_fill_over layout's close ImageView and tv_fill_ques TextView
 * under a ConstraintLayout root. inflate delegates to bind, which resolves both ids in turn. It
 * builds the holder, or throws naming the first id it could not find.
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

public final class PopFillOverBinding implements ViewBinding {
 private final ConstraintLayout rootView;

 public final ImageView popIvClose;

 public final TextView tvFillQues;

 private PopFillOverBinding(ConstraintLayout rootView, ImageView popIvClose, TextView tvFillQues) {
   this.rootView = rootView;
   this.popIvClose = popIvClose;
   this.tvFillQues = tvFillQues;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopFillOverBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopFillOverBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing false stops the inflater from attaching; parent still supplies layout params, and the
   // attach, if wanted, happens in the next step.
   View root = inflater.inflate(R.layout.pop_fill_over, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopFillOverBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     // pop_iv_close is looked up before tv_fill_ques, which fixes which id the error reports if
     // both are absent.
     id = R.id.pop_iv_close;
     ImageView popIvClose = ViewBindings.findChildViewById(rootView, id);
     if (popIvClose == null) {
       break missingId;
     }

     id = R.id.tv_fill_ques;
     TextView tvFillQues = ViewBindings.findChildViewById(rootView, id);
     if (tvFillQues == null) {
       break missingId;
     }

     return new PopFillOverBinding((ConstraintLayout) rootView, popIvClose, tvFillQues);
   }
   // Resolves the remembered numeric id to its resource name so the NullPointerException message
   // is readable rather than a bare integer.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
