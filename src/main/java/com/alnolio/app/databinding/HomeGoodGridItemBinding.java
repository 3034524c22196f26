/*
 * Binds home_good_grid_item, a ConstraintLayout root with eight required children: two ImageViews
 * and six TextViews. The inflate overloads read the layout and pass it to bind. bind checks every
 * child by id, stops at the first absent one, and otherwise builds the binding. The root is held
 * in the private rootView_ for getRoot and also in the public rootView field, and both are the
 * same object.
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

public final class HomeGoodGridItemBinding implements ViewBinding {
  /**
   * This is the same view as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodPrice2;

  @NonNull
  public final TextView goodsSale;

  @NonNull
  public final TextView reserveFlag;

  @NonNull
  public final TextView retailTv;

  /**
   * Filled from the root view that bind casts, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sellOut;

  private HomeGoodGridItemBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView goodImage,
      @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull TextView goodPrice2,
      @NonNull TextView goodsSale, @NonNull TextView reserveFlag, @NonNull TextView retailTv,
      @NonNull ConstraintLayout rootView, @NonNull ImageView sellOut) {
    this.rootView_ = rootView_;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.goodPrice2 = goodPrice2;
    this.goodsSale = goodsSale;
    this.reserveFlag = reserveFlag;
    this.retailTv = retailTv;
    this.rootView = rootView;
    this.sellOut = sellOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeGoodGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_good_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order good_image, good_name, good_price, good_price2,
    // goods_sale, reserve_flag, retail_tv, sell_out. For example, if both good_price2 and sell_out
    // are missing, id still holds good_price2 at the break, so only that name reaches the
    // exception.
    missingId: {
      id = R.id.good_image;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_price2;
      TextView goodPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice2 == null) {
        break missingId;
      }

      id = R.id.goods_sale;
      TextView goodsSale = ViewBindings.findChildViewById(rootView, id);
      if (goodsSale == null) {
        break missingId;
      }

      id = R.id.reserve_flag;
      TextView reserveFlag = ViewBindings.findChildViewById(rootView, id);
      if (reserveFlag == null) {
        break missingId;
      }

      id = R.id.retail_tv;
      TextView retailTv = ViewBindings.findChildViewById(rootView, id);
      if (retailTv == null) {
        break missingId;
      }

      // The cast sits between two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before sell_out is searched for.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.sell_out;
      ImageView sellOut = ViewBindings.findChildViewById(rootView, id);
      if (sellOut == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with layout in the rootView slot just before
      // sellOut.
      return new HomeGoodGridItemBinding((ConstraintLayout) rootView, goodImage, goodName, goodPrice,
          goodPrice2, goodsSale, reserveFlag, retailTv, layout, sellOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
