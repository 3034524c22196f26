/*
 * Binds the pop_common_confirm layout to one immutable holder: a ConstraintLayout with cancel and
 * confirm buttons, a content TextView and two Guidelines. The short inflate overload delegates
 * with no parent; the long one inflates, optionally attaches, then calls bind. bind checks every
 * id in a fixed order and constructs the holder only once all five children are found, so a partly
 * bound instance never exists.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopCommonConfirmBinding implements ViewBinding {
 /**
  * getRoot returns this field typed as ConstraintLayout, so callers reach layout-specific APIs
  * without casting.
  */
 private final ConstraintLayout rootView;

 public final Button btnPopConfirmCancel;

 public final Button btnPopConfirmConfirm;

 public final Guideline glPopConfirmCenterHorizontal;

 public final Guideline glPopConfirmCenterVertical;

 public final TextView tvPopConfirmContent;

 private PopCommonConfirmBinding(ConstraintLayout rootView, Button btnPopConfirmCancel,
     Button btnPopConfirmConfirm, Guideline glPopConfirmCenterHorizontal,
     Guideline glPopConfirmCenterVertical, TextView tvPopConfirmContent) {
   this.rootView = rootView;
   this.btnPopConfirmCancel = btnPopConfirmCancel;
   this.btnPopConfirmConfirm = btnPopConfirmConfirm;
   this.glPopConfirmCenterHorizontal = glPopConfirmCenterHorizontal;
   this.glPopConfirmCenterVertical = glPopConfirmCenterVertical;
   this.tvPopConfirmContent = tvPopConfirmContent;
 }

 @Override
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent, the inflated root gets no parent-derived layout params and stays detached
   // until the caller adds it somewhere.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_common_confirm, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopCommonConfirmBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     id = R.id.btn_pop_confirm_cancel;
     Button btnPopConfirmCancel = ViewBindings.findChildViewById(rootView, id);
     if (btnPopConfirmCancel == null) {
       break missingId;
     }

     id = R.id.btn_pop_confirm_confirm;
     Button btnPopConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
     if (btnPopConfirmConfirm == null) {
       break missingId;
     }

     // The two Guidelines are looked up like any other child, so removing either from the layout
     // makes bind throw even though a Guideline draws nothing.
     id = R.id.gl_pop_confirm_center_horizontal;
     Guideline glPopConfirmCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
     if (glPopConfirmCenterHorizontal == null) {
       break missingId;
     }

     id = R.id.gl_pop_confirm_center_vertical;
     Guideline glPopConfirmCenterVertical = ViewBindings.findChildViewById(rootView, id);
     if (glPopConfirmCenterVertical == null) {
       break missingId;
     }

     id = R.id.tv_pop_confirm_content;
     TextView tvPopConfirmContent = ViewBindings.findChildViewById(rootView, id);
     if (tvPopConfirmContent == null) {
       break missingId;
     }

     // Reached only after all five lookups succeed. The cast fails with ClassCastException if the
     // layout's root is not a ConstraintLayout.
     return new PopCommonConfirmBinding((ConstraintLayout) rootView, btnPopConfirmCancel,
         btnPopConfirmConfirm, glPopConfirmCenterHorizontal, glPopConfirmCenterVertical,
         tvPopConfirmContent);
   }
   // getResourceName turns the numeric id into its package-qualified name; a missing cancel
   // button, for example, yields a message ending in the btn_pop_confirm_cancel entry name.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
