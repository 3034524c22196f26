/*
 * Wraps pop_expiring_score_info, a LinearLayout root with description and info TextViews, in a
 * holder that only bind creates. Each inflate overload inflates the layout and defers to bind,
 * which checks tv_desc and then tv_info.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopExpiringScoreInfoBinding implements ViewBinding {
 private final LinearLayout rootView;

 public final TextView tvDesc;

 public final TextView tvInfo;

 private PopExpiringScoreInfoBinding(LinearLayout rootView, TextView tvDesc, TextView tvInfo) {
   this.rootView = rootView;
   this.tvDesc = tvDesc;
   this.tvInfo = tvInfo;
 }

 @Override
 public LinearLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static PopExpiringScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
   // No parent is given, so the returned root carries no layout params from a container and must
   // be added by the caller.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static PopExpiringScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.pop_expiring_score_info, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static PopExpiringScoreInfoBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     // tv_desc is checked first, so when both views are missing the error names tv_desc.
     id = R.id.tv_desc;
     TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
     if (tvDesc == null) {
       break missingId;
     }

     id = R.id.tv_info;
     TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
     if (tvInfo == null) {
       break missingId;
     }

     // The constructor is private, so this line is the only place an instance is made, and only
     // with both TextViews non-null.
     return new PopExpiringScoreInfoBinding((LinearLayout) rootView, tvDesc, tvInfo);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
