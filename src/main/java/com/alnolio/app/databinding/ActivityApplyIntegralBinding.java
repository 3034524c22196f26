/*
 * Binds the activity_apply_integral layout, whose root is a RelativeLayout, to eight required
 * descendant views. inflate produces the tree and defers to bind. bind walks a fixed list of ids
 * and stops at the first one not found and throws; otherwise it builds the binding through the
 * private constructor. getRoot returns the same RelativeLayout bind was given.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityApplyIntegralBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, so getRoot can return that type without a cast by the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyRecord;

  @NonNull
  public final TextView tvAutoConvert;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webFrame;

  private ActivityApplyIntegralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomOperation, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvApply, @NonNull TextView tvApplyRecord, @NonNull TextView tvAutoConvert,
      @NonNull TextView tvTitle, @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottomOperation = llBottomOperation;
    this.rlTitle = rlTitle;
    this.tvApply = tvApply;
    this.tvApplyRecord = tvApplyRecord;
    this.tvAutoConvert = tvAutoConvert;
    this.tvTitle = tvTitle;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated layout
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_apply_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyIntegralBinding bind(@NonNull View rootView) {
    // Holds the id of the current step, so the code after the labelled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Lookups run in the order iv_back, ll_bottom_operation, rl_title, tv_apply,
      // tv_apply_record, tv_auto_convert, tv_title, web_frame; only the first absent one is
      // reported.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_record;
      TextView tvApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRecord == null) {
        break missingId;
      }

      id = R.id.tv_auto_convert;
      TextView tvAutoConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoConvert == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = ViewBindings.findChildViewById(rootView, id);
      if (webFrame == null) {
        break missingId;
      }

      // All eight views were found; the root is cast here, so a tree whose root is not a
      // RelativeLayout fails with ClassCastException even when every id exists.
      return new ActivityApplyIntegralBinding((RelativeLayout) rootView, ivBack, llBottomOperation,
          rlTitle, tvApply, tvApplyRecord, tvAutoConvert, tvTitle, webFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both tv_title and web_frame absent, six lookups pass, the seventh breaks with id at
    // R.id.tv_title, and web_frame is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
