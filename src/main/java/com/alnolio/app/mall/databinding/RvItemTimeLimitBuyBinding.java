/*
 * Binds the time-limited buy list item layout, whose root is a CardView, to typed fields for its
 * cover image and four text views. Callers either inflate through one of the inflate overloads,
 * which all end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id and either returns a binding with every field set or throws, so the final fields are
 * never null once an instance exists.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class RvItemTimeLimitBuyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvActionBuy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private RvItemTimeLimitBuyBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvActionBuy, @NonNull TextView tvCount, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvActionBuy = tvActionBuy;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTimeLimitBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTimeLimitBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the item's own root; attaching is done separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_time_limit_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTimeLimitBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order, so when several are missing the message names the first
    // in this order: with tv_price and tv_title both absent it reports tv_price.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_action_buy;
      TextView tvActionBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBuy == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new RvItemTimeLimitBuyBinding((CardView) rootView, ivCover, tvActionBuy, tvCount,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
