/*
 * Gives typed access to the pop_integral_discount layout: a ConstraintLayout root holding the
 * ImageView ivClose, the RecyclerView rv and four TextViews. inflate builds the tree, optionally
 * adds it to a parent, and hands it to bind. bind checks six ids in field order and stops at the
 * first that has no matching view. Only when all six lookups succeed is the binding constructed,
 * so each public field refers to a view from that one tree and is never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class PopIntegralDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvIntegralConsume;

  @NonNull
  public final TextView tvIntegralTips;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PopIntegralDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rv, @NonNull TextView tv1, @NonNull TextView tvDiscountMoney, @NonNull TextView tvIntegralConsume, @NonNull TextView tvIntegralTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tv1 = tv1;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvIntegralConsume = tvIntegralConsume;
    this.tvIntegralTips = tvIntegralTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIntegralDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML width and height are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIntegralDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the view parent-typed LayoutParams while leaving it
    // detached.
    View root = inflater.inflate(R.layout.pop_integral_discount, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIntegralDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView is matched by id like the other views; bind sets neither its adapter nor
      // its layout manager.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_integral_consume;
      TextView tvIntegralConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralConsume == null) {
        break missingId;
      }

      id = R.id.tv_integral_tips;
      TextView tvIntegralTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTips == null) {
        break missingId;
      }

      // The cast runs after all six lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PopIntegralDiscountBinding((ConstraintLayout) rootView, ivClose, rv, tv1, tvDiscountMoney, tvIntegralConsume, tvIntegralTips);
    }
    // For instance, if tv_discount_money is the first absent id, id holds its value and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
