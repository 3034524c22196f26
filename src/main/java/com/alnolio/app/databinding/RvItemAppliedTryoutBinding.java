/*
 * Binding for one row of the rv_item_applied_tryout layout: a cover ImageView and seven TextViews
 * under a ConstraintLayout root. inflate(inflater, parent, false) gives the row the parent's
 * layout params without adding it. bind then resolves all eight children in a fixed order and
 * either returns a complete binding or throws, naming the first missing id.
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

public final class RvItemAppliedTryoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvActiveFillFeedback;

  @NonNull
  public final TextView tvActiveRange;

  @NonNull
  public final TextView tvActiveResult;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvActiveToOrder;

  @NonNull
  public final TextView tvActiveWuliu;

  /**
   * All eight view arguments come from bind, and this parameter order must match the constructor
   * call at the end of bind.
   */
  private RvItemAppliedTryoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvActiveFillFeedback, @NonNull TextView tvActiveRange, @NonNull TextView tvActiveResult, @NonNull TextView tvActiveStatus, @NonNull TextView tvActiveTitle, @NonNull TextView tvActiveToOrder, @NonNull TextView tvActiveWuliu) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvActiveFillFeedback = tvActiveFillFeedback;
    this.tvActiveRange = tvActiveRange;
    this.tvActiveResult = tvActiveResult;
    this.tvActiveStatus = tvActiveStatus;
    this.tvActiveTitle = tvActiveTitle;
    this.tvActiveToOrder = tvActiveToOrder;
    this.tvActiveWuliu = tvActiveWuliu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAppliedTryoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAppliedTryoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while never attaching lets LayoutInflater build layout params from the
    // parent, so the row's own width and height attributes take effect.
    View root = inflater.inflate(R.layout.rv_item_applied_tryout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAppliedTryoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order: iv_cover, tv_active_fill_feedback, tv_active_range,
    // tv_active_result, tv_active_status, tv_active_title, tv_active_to_order, tv_active_wuliu.
    // The first one not found ends the block, so later ids are never checked.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_active_fill_feedback;
      TextView tvActiveFillFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFillFeedback == null) {
        break missingId;
      }

      id = R.id.tv_active_range;
      TextView tvActiveRange = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRange == null) {
        break missingId;
      }

      id = R.id.tv_active_result;
      TextView tvActiveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveResult == null) {
        break missingId;
      }

      id = R.id.tv_active_status;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_active_to_order;
      TextView tvActiveToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveToOrder == null) {
        break missingId;
      }

      id = R.id.tv_active_wuliu;
      TextView tvActiveWuliu = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveWuliu == null) {
        break missingId;
      }

      return new RvItemAppliedTryoutBinding((ConstraintLayout) rootView, ivCover, tvActiveFillFeedback, tvActiveRange, tvActiveResult, tvActiveStatus, tvActiveTitle, tvActiveToOrder, tvActiveWuliu);
    }
    // Example: with iv_cover and tv_active_fill_feedback present but tv_active_range absent, id
    // still holds R.id.tv_active_range at the break. The exception then reads "Missing required
    // view with ID: " followed by a name ending in id/tv_active_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
