/*
 * Turns the item_goods_in_merchat layout into a set of typed view references. Both inflate
 * overloads build the tree and pass it to bind, which looks up every required child by id and only
 * then calls the private constructor, so any instance holds all fourteen children. The root
 * ConstraintLayout is reachable through getRoot and through the public rootView field, and both
 * hold the same object. A missing child ends in a NullPointerException naming its id, and a child
 * or root of the wrong class ends in a ClassCastException.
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

public final class ItemGoodsInMerchatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it also passes as the public rootView
   * field.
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
  public final ImageView manjianFlag;

  @NonNull
  public final TextView passView;

  @NonNull
  public final TextView reserveFlag;

  @NonNull
  public final TextView retailTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sellOut;

  @NonNull
  public final TextView shangjiaName;

  @NonNull
  public final TextView vipGoodPrice;

  @NonNull
  public final ConstraintLayout vipGoodsPriceLin;

  @NonNull
  public final ImageView vipPriceLabel;

  private ItemGoodsInMerchatBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView goodImage, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull TextView goodPrice2, @NonNull TextView goodsSale, @NonNull ImageView manjianFlag,
      @NonNull TextView passView, @NonNull TextView reserveFlag, @NonNull TextView retailTv,
      @NonNull ConstraintLayout rootView, @NonNull ImageView sellOut,
      @NonNull TextView shangjiaName, @NonNull TextView vipGoodPrice,
      @NonNull ConstraintLayout vipGoodsPriceLin, @NonNull ImageView vipPriceLabel) {
    this.rootView_ = rootView_;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.goodPrice2 = goodPrice2;
    this.goodsSale = goodsSale;
    this.manjianFlag = manjianFlag;
    this.passView = passView;
    this.reserveFlag = reserveFlag;
    this.retailTv = retailTv;
    this.rootView = rootView;
    this.sellOut = sellOut;
    this.shangjiaName = shangjiaName;
    this.vipGoodPrice = vipGoodPrice;
    this.vipGoodsPriceLin = vipGoodsPriceLin;
    this.vipPriceLabel = vipPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGoodsInMerchatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout_ attributes of the root element, so the
    // container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInMerchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of that
    // parent's type; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_goods_in_merchat, parent, false);
    // attachToParent true needs a non-null parent or addView throws a NullPointerException; the
    // view is attached before bind runs, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and whose descendants hold all fourteen
   * ids, not only one made by inflate.
   */
  @NonNull
  public static ItemGoodsInMerchatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.good_image;
      // The lookup takes its type from the variable, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of being reported as missing.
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

      id = R.id.manjian_flag;
      ImageView manjianFlag = ViewBindings.findChildViewById(rootView, id);
      if (manjianFlag == null) {
        break missingId;
      }

      id = R.id.passView;
      TextView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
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

      // The root cast comes after nine lookups, so a root of another class is reported by the
      // missing-id error if any of those nine is absent, and by a ClassCastException here
      // otherwise.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sell_out;
      ImageView sellOut = ViewBindings.findChildViewById(rootView, id);
      if (sellOut == null) {
        break missingId;
      }

      id = R.id.shangjia_name;
      TextView shangjiaName = ViewBindings.findChildViewById(rootView, id);
      if (shangjiaName == null) {
        break missingId;
      }

      id = R.id.vip_good_price;
      TextView vipGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodPrice == null) {
        break missingId;
      }

      id = R.id.vip_goods_price_lin;
      ConstraintLayout vipGoodsPriceLin = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodsPriceLin == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      ImageView vipPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      return new ItemGoodsInMerchatBinding((ConstraintLayout) rootView, goodImage, goodName,
          goodPrice, goodPrice2, goodsSale, manjianFlag, passView, reserveFlag, retailTv, rootView2,
          sellOut, shangjiaName, vipGoodPrice, vipGoodsPriceLin, vipPriceLabel);
    }
    // Example: with good_name absent, id still equals R.id.good_name, and getResourceName expands
    // it to a package:id/good_name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
