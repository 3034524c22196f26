/*
 * Binds pop_fill_ques, a ConstraintLayout with a close ImageView and two TextViews, tv_fill_over
 * and tv_fill_ques. The inflate overloads produce the view tree and send it through bind. bind
 * needs all three ids present and otherwise throws a NullPointerException naming the first missing
 * one.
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

public final class PopFillQuesBinding implements ViewBinding {
 private final ConstraintLayout rootView;

 public final ImageView popIvClose;

 public final TextView tvFillOver;

 public final TextView tvFillQues;

 private PopFillQuesBinding(ConstraintLayout rootView, ImageView popIvClose, TextView tvFillOver,
     TextView tvFillQues) {
   this.rootView = rootView;
   this.popIvClose = popIvClose;
   this.tvFillOver = tvFillOver;
   this.tvFillQues = tvFillQues;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopFillQuesBinding inflate(@NonNull LayoutInflater inflater) {
   // Shorthand for the three-argument form with no parent and no attach.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopFillQuesBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_fill_ques, parent, false);
   // Attaching requires a non-null parent; the inflate call above never attaches on its own.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopFillQuesBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     id = R.id.pop_iv_close;
     ImageView popIvClose = ViewBindings.findChildViewById(rootView, id);
     if (popIvClose == null) {
       break missingId;
     }

     // pop_iv_close and tv_fill_ques are also used by PopFillOverBinding, but each lookup searches
     // only beneath this rootView, so the shared ids do not clash.
     id = R.id.tv_fill_over;
     TextView tvFillOver = ViewBindings.findChildViewById(rootView, id);
     if (tvFillOver == null) {
       break missingId;
     }

     id = R.id.tv_fill_ques;
     TextView tvFillQues = ViewBindings.findChildViewById(rootView, id);
     if (tvFillQues == null) {
       break missingId;
     }

     // Built only after all three lookups return non-null views, passed in the same order as the
     // constructor's parameters.
     return new PopFillQuesBinding((ConstraintLayout) rootView, popIvClose, tvFillOver,
         tvFillQues);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
