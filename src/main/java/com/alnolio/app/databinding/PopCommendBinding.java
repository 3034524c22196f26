/*
 * Exposes the views of the pop_commend layout as typed final fields: an EditText input, a close
 * ImageView and a confirm TextView under a RelativeLayout root. Both inflate overloads build the
 * tree and send it through bind, which looks up each child by id and either returns a filled
 * holder or throws.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopCommendBinding implements ViewBinding {
 private final RelativeLayout rootView;

 public final EditText etInput;

 public final ImageView ivClose;

 public final TextView tvConfirm;

 private PopCommendBinding(RelativeLayout rootView, EditText etInput, ImageView ivClose,
     TextView tvConfirm) {
   this.rootView = rootView;
   this.etInput = etInput;
   this.ivClose = ivClose;
   this.tvConfirm = tvConfirm;
 }

 @Override
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopCommendBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopCommendBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing false to the inflater uses parent only as a source of layout params. Attaching is
   // done by hand on the next lines, so attachToParent true needs a non-null parent.
   View root = inflater.inflate(R.layout.pop_commend, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopCommendBinding bind(@NonNull View rootView) {
   int id;
   // Each lookup first stores its id, so a break leaves id naming the first view not found; if
   // et_input exists but iv_close does not, the message reports iv_close.
   missingId: {
     id = R.id.et_input;
     EditText etInput = ViewBindings.findChildViewById(rootView, id);
     if (etInput == null) {
       break missingId;
     }

     id = R.id.iv_close;
     ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
     if (ivClose == null) {
       break missingId;
     }

     id = R.id.tvConfirm;
     TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
     if (tvConfirm == null) {
       break missingId;
     }

     return new PopCommendBinding((RelativeLayout) rootView, etInput, ivClose, tvConfirm);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
