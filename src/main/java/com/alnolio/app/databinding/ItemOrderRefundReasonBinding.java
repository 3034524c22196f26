/*
 * Binds the refund reason item layout to its ImageView and TextView. bind resolves both by id
 * under a ConstraintLayout root and throws naming the first one it cannot find.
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

public final class ItemOrderRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final TextView tvReason;

  /**
   * Private; bind is its only caller.
   */
  private ItemOrderRefundReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivReason = ivReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root itself reaches bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_order_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRefundReasonBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the first missing one.
    int id;
    missingId: {
      // If iv_reason is missing, tv_reason is never looked up, and the error names iv_reason.
      id = R.id.iv_reason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemOrderRefundReasonBinding((ConstraintLayout) rootView, ivReason, tvReason);
    }
    // getResourceName turns the failed id into its readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
