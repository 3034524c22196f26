/*
 * Binds the views of the pop_set_price_for_group_commodity layout to typed fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id and passes them all to the private
 * constructor. The object holds only final references, so it reflects exactly the tree it was
 * built from. If any of the eleven child ids is missing from the layout, bind throws instead of
 * returning a partial binding.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alnolio.app.mall.R;
import com.alnolio.app.mall.widget.AmountEditText;

/**
 * Instances exist only through inflate or bind, because the constructor is private; each field is
 * set once and is never null.
 */
public final class PopSetPriceForGroupCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etIntegral;

  @NonNull
  public final AmountEditText etPrice;

  @NonNull
  public final Guideline guideForBottom;

  @NonNull
  public final Guideline guideForLeft;

  @NonNull
  public final Guideline guideForRight;

  @NonNull
  public final Guideline guideForTop;

  @NonNull
  public final SwitchMaterial swAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvScoreForPosition;

  @NonNull
  public final TextView tvSwitchForPosition;

  private PopSetPriceForGroupCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIntegral, @NonNull AmountEditText etPrice,
      @NonNull Guideline guideForBottom, @NonNull Guideline guideForLeft,
      @NonNull Guideline guideForRight, @NonNull Guideline guideForTop,
      @NonNull SwitchMaterial swAll, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvScoreForPosition, @NonNull TextView tvSwitchForPosition) {
    this.rootView = rootView;
    this.etIntegral = etIntegral;
    this.etPrice = etPrice;
    this.guideForBottom = guideForBottom;
    this.guideForLeft = guideForLeft;
    this.guideForRight = guideForRight;
    this.guideForTop = guideForTop;
    this.swAll = swAll;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvScoreForPosition = tvScoreForPosition;
    this.tvSwitchForPosition = tvSwitchForPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetPriceForGroupCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached, so
    // callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetPriceForGroupCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. The attach decision is left to the step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.pop_set_price_for_group_commodity, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetPriceForGroupCommodityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that could not
    // be found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Lookups run in field order, so if both et_integral and sw_all were absent, only et_integral
    // would be reported.
    missingId: {
      id = R.id.et_integral;
      EditText etIntegral = ViewBindings.findChildViewById(rootView, id);
      if (etIntegral == null) {
        break missingId;
      }

      id = R.id.et_price;
      AmountEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.guide_for_bottom;
      Guideline guideForBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideForBottom == null) {
        break missingId;
      }

      id = R.id.guide_for_left;
      Guideline guideForLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideForLeft == null) {
        break missingId;
      }

      id = R.id.guide_for_right;
      Guideline guideForRight = ViewBindings.findChildViewById(rootView, id);
      if (guideForRight == null) {
        break missingId;
      }

      id = R.id.guide_for_top;
      Guideline guideForTop = ViewBindings.findChildViewById(rootView, id);
      if (guideForTop == null) {
        break missingId;
      }

      id = R.id.sw_all;
      SwitchMaterial swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_score_for_position;
      TextView tvScoreForPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreForPosition == null) {
        break missingId;
      }

      id = R.id.tv_switch_for_position;
      TextView tvSwitchForPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchForPosition == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new PopSetPriceForGroupCommodityBinding((ConstraintLayout) rootView, etIntegral,
          etPrice, guideForBottom, guideForLeft, guideForRight, guideForTop, swAll, tvCancel,
          tvConfirm, tvScoreForPosition, tvSwitchForPosition);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing et_price
    // gives a message ending in something like :id/et_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
