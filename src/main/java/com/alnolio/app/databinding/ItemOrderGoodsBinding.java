/*
 * Gives typed access to the order goods row, whose root is a ConstraintLayout. inflate builds the
 * tree and passes the root to bind. bind looks up eight required descendants one by one, recording
 * each id first so a failed lookup can be reported by resource name. After all eight succeed, it
 * casts the root and builds the binding through the private constructor. The fields are final, so
 * a binding cannot be pointed at another tree later.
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

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodItemCount;

  @NonNull
  public final TextView goodItemPrice;

  @NonNull
  public final TextView goodTotalPrice;

  /**
   * A separate view from goodTotalPrice, with its own id. Both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final TextView goodTotalPrice2;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemGoodsState;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvIntegralExchange;

  /**
   * Only bind calls this, so every argument is a found, non-null view. Several adjacent TextView
   * parameters mean a reorder would compile but swap which view each field refers to.
   */
  private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodItemCount, @NonNull TextView goodItemPrice,
      @NonNull TextView goodTotalPrice, @NonNull TextView goodTotalPrice2,
      @NonNull TextView itemGoodName, @NonNull TextView itemGoodsState, @NonNull ImageView ivGood,
      @NonNull TextView tvIntegralExchange) {
    this.rootView = rootView;
    this.goodItemCount = goodItemCount;
    this.goodItemPrice = goodItemPrice;
    this.goodTotalPrice = goodTotalPrice;
    this.goodTotalPrice2 = goodTotalPrice2;
    this.itemGoodName = itemGoodName;
    this.itemGoodsState = itemGoodsState;
    this.ivGood = ivGood;
    this.tvIntegralExchange = tvIntegralExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself. Attachment, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.good_item_count;
      // Each lookup searches the views below rootView. A null result sends control straight to the
      // throw after the block.
      TextView goodItemCount = ViewBindings.findChildViewById(rootView, id);
      if (goodItemCount == null) {
        break missingId;
      }

      id = R.id.good_item_price;
      TextView goodItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodItemPrice == null) {
        break missingId;
      }

      id = R.id.good_total_price;
      TextView goodTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodTotalPrice == null) {
        break missingId;
      }

      id = R.id.good_total_price2;
      TextView goodTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (goodTotalPrice2 == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_goods_state;
      TextView itemGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsState == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_integral_exchange;
      TextView tvIntegralExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExchange == null) {
        break missingId;
      }

      // Reached only after all eight lookups. The ConstraintLayout cast happens here, so a root of
      // another type fails only after every child was found.
      return new ItemOrderGoodsBinding((ConstraintLayout) rootView, goodItemCount, goodItemPrice,
          goodTotalPrice, goodTotalPrice2, itemGoodName, itemGoodsState, ivGood, tvIntegralExchange);
    }
    // Builds the message from the recorded id. Where several views are missing, the first one
    // checked is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
