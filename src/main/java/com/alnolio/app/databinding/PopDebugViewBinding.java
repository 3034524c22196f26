/*
 * Binds the pop_debug_view layout, a RelativeLayout whose only bound child is the iv_wheel
 * ImageView. inflate builds the tree and passes it to bind, which finds that one child or throws.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopDebugViewBinding implements ViewBinding {
 private final RelativeLayout rootView;

 public final ImageView ivWheel;

 private PopDebugViewBinding(RelativeLayout rootView, ImageView ivWheel) {
   this.rootView = rootView;
   this.ivWheel = ivWheel;
 }

 @Override
 public RelativeLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopDebugViewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_debug_view, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopDebugViewBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     // With a single required view, the labeled block has one exit: a missing iv_wheel makes the
     // throw below report that id.
     id = R.id.iv_wheel;
     ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
     if (ivWheel == null) {
       break missingId;
     }

     // The cast assumes the inflated root is a RelativeLayout; any other root type fails here with
     // ClassCastException.
     return new PopDebugViewBinding((RelativeLayout) rootView, ivWheel);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
