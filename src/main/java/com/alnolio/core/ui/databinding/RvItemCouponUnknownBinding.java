/*
 * Binds the rv_item_coupon_unknown layout, which requires just two children: the guide_main_cover
 * Guideline and the iv_coupon_unknown ImageView. inflate builds the views and passes the root to
 * bind, which returns a binding only when both are found. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.alnolio.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.core.ui.R;

public final class RvItemCouponUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideMainCover;

  @NonNull
  public final ImageView ivCouponUnknown;

  private RvItemCouponUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideMainCover, @NonNull ImageView ivCouponUnknown) {
    this.rootView = rootView;
    this.guideMainCover = guideMainCover;
    this.ivCouponUnknown = ivCouponUnknown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCouponUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root by hand, so bind gets the item root; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static RvItemCouponUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_coupon_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCouponUnknownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With two lookups, a root lacking both views reports guide_main_cover, because it is checked
    // first; a root lacking only iv_coupon_unknown reports that id.
    missingId: {
      id = R.id.guide_main_cover;
      Guideline guideMainCover = ViewBindings.findChildViewById(rootView, id);
      if (guideMainCover == null) {
        break missingId;
      }

      id = R.id.iv_coupon_unknown;
      ImageView ivCouponUnknown = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponUnknown == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after both children
      // were found.
      return new RvItemCouponUnknownBinding((ConstraintLayout) rootView, guideMainCover,
          ivCouponUnknown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
