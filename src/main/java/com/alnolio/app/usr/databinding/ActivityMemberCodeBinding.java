/*
 * Binds the member-code screen, rooted in a ConstraintLayout, to its child views. These are two
 * inner constraint containers, a guideline, back and code images, an error container and its text,
 * and coupon, rule and tip text views. Both inflate overloads funnel into bind. bind resolves all
 * ten children by ID in a fixed order and builds the binding only when every one of them exists.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class ActivityMemberCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccCode;

  @NonNull
  public final ConstraintLayout ccTop;

  /**
   * A Guideline is a layout helper that is never drawn. bind still treats it as required, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTips;

  private ActivityMemberCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccCode, @NonNull ConstraintLayout ccTop,
      @NonNull Guideline guideline, @NonNull ImageView ivBack, @NonNull ImageView ivCode,
      @NonNull LinearLayout llError, @NonNull TextView tvCoupons, @NonNull TextView tvError,
      @NonNull TextView tvRule, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ccCode = ccCode;
    this.ccTop = ccTop;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.llError = llError;
    this.tvCoupons = tvCoupons;
    this.tvError = tvError;
    this.tvRule = tvRule;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching is a separate step. Passing true
    // for attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_member_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched. For example, when ll_error is missing, the
    // break leaves id at R.id.ll_error, and tv_coupons through tv_tips are never looked up.
    missingId: {
      id = R.id.cc_code;
      ConstraintLayout ccCode = ViewBindings.findChildViewById(rootView, id);
      if (ccCode == null) {
        break missingId;
      }

      id = R.id.cc_top;
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The generic result of findChildViewById is cast at this assignment. If the layout holds a
      // widget of another class under this ID, a ClassCastException is thrown here rather than the
      // missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ActivityMemberCodeBinding((ConstraintLayout) rootView, ccCode, ccTop, guideline,
          ivBack, ivCode, llError, tvCoupons, tvError, tvRule, tvTips);
    }
    // getResourceName converts the failing id into its package:type/entry name, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
