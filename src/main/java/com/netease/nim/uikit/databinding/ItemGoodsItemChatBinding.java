/*
 * Binds the item_goods_item_chat layout, a ConstraintLayout root with an ImageView, a LinearLayout
 * and three TextViews. inflate builds the view tree and passes the root to bind. bind resolves the
 * five views in a fixed order and constructs the binding only when every one is found; otherwise
 * it throws a NullPointerException with the resource name of the first one that is missing.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class ItemGoodsItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvRaffling;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvSaleCount;

  /**
   * Private so that an instance exists only through bind, which passes only non-null views.
   */
  private ItemGoodsItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llPrice, @NonNull TextView tvRaffling, @NonNull TextView tvRealPrice,
      @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llPrice = llPrice;
    this.tvRaffling = tvRaffling;
    this.tvRealPrice = tvRealPrice;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's LayoutParams, but attachToRoot stays false so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.item_goods_item_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsItemChatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Checked in order iv_pic, ll_price, tv_raffling, tv_real_price, tv_sale_count, stopping at
      // the first null.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_raffling;
      TextView tvRaffling = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffling == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root, else ClassCastException.
      return new ItemGoodsItemChatBinding((ConstraintLayout) rootView, ivPic, llPrice, tvRaffling,
          tvRealPrice, tvSaleCount);
    }
    // Example: if tv_raffling is missing, id is R.id.tv_raffling and that resource's name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
