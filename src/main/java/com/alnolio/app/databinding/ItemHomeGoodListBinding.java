/*
 * Turns the item_home_good_list layout into typed view references by the same route: inflate
 * builds the tree, bind finds twelve required children by id, and the private constructor is
 * reached only when all of them exist. The root ConstraintLayout is held as one object in the
 * private field returned by getRoot and in the public rootView field. Compared with
 * ItemGoodsInMerchatBinding it has no goodPrice2 or shangjiaName, so a tree carrying those extra
 * ids still binds here, while a tree without them fails there.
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

public final class ItemHomeGoodListBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the cast root here and in rootView, so both fields refer to one
   * view.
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
  public final TextView vipGoodPrice;

  @NonNull
  public final ConstraintLayout vipGoodsPriceLin;

  @NonNull
  public final ImageView vipPriceLabel;

  private ItemHomeGoodListBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView goodImage,
      @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull TextView goodsSale,
      @NonNull ImageView manjianFlag, @NonNull TextView passView, @NonNull TextView reserveFlag,
      @NonNull TextView retailTv, @NonNull ConstraintLayout rootView, @NonNull ImageView sellOut,
      @NonNull TextView vipGoodPrice, @NonNull ConstraintLayout vipGoodsPriceLin,
      @NonNull ImageView vipPriceLabel) {
    this.rootView_ = rootView_;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.goodsSale = goodsSale;
    this.manjianFlag = manjianFlag;
    this.passView = passView;
    this.reserveFlag = reserveFlag;
    this.retailTv = retailTv;
    this.rootView = rootView;
    this.sellOut = sellOut;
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
  public static ItemHomeGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the container that
    // adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build LayoutParams for that
    // parent's type while leaving the tree detached.
    View root = inflater.inflate(R.layout.item_home_good_list, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent fails with a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView by id; extra views are ignored, and each of the
   * twelve ids must resolve to a view of its field's class.
   */
  @NonNull
  public static ItemHomeGoodListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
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

      id = R.id.goods_sale;
      TextView goodsSale = ViewBindings.findChildViewById(rootView, id);
      if (goodsSale == null) {
        break missingId;
      }

      id = R.id.manjian_flag;
      // Typed ImageView here, so a tree that uses manjian_flag for another view class fails with
      // ClassCastException on this line.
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

      // Cast after the eight lookups before it, so a root that is not a ConstraintLayout only
      // surfaces here once those eight have all been found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sell_out;
      ImageView sellOut = ViewBindings.findChildViewById(rootView, id);
      if (sellOut == null) {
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

      return new ItemHomeGoodListBinding((ConstraintLayout) rootView, goodImage, goodName,
          goodPrice, goodsSale, manjianFlag, passView, reserveFlag, retailTv, rootView2, sellOut,
          vipGoodPrice, vipGoodsPriceLin, vipPriceLabel);
    }
    // Reached only by a break, with id left at the lookup that failed; for a missing sell_out the
    // message ends with a package:id/sell_out name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
