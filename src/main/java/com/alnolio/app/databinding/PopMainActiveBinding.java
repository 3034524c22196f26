/*
 * Gives typed access to the two ImageViews of the pop_main_active layout, ivActiveCover and
 * ivClose. inflate builds the tree and calls bind, which looks the ids up in that order. bind
 * creates the binding only when both are found, and a view whose root is not a RelativeLayout
 * fails at the final cast.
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

/**
 * Binds the views of R.layout.pop_main_active (root RelativeLayout).
 */
public final class PopMainActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActiveCover;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; bind supplies both views after checking each against null.
   */
  private PopMainActiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivActiveCover, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivActiveCover = ivActiveCover;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMainActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMainActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout's own root rather than parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.pop_main_active, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMainActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_active_cover;
      ImageView ivActiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveCover == null) {
        break missingId;
      }

      // Reached only after iv_active_cover was found; if both ids are absent, iv_active_cover is
      // the one reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new PopMainActiveBinding((RelativeLayout) rootView, ivActiveCover, ivClose);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
