/*
 * Binds the item_goods_group_buy layout to an ImageView and seven TextViews found by ID, along
 * with its ConstraintLayout root. The root is stored twice: privately for getRoot and publicly as
 * ccGroupBuy, both set from the same view in bind. inflate creates the tree and calls bind, which
 * checks the IDs in order and throws naming the first missing one.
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

public final class ItemGoodsGroupBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot() when built by bind. It is not looked up, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout ccGroupBuy;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOriginPrice;

  private ItemGoodsGroupBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccGroupBuy, @NonNull ImageView ivPic, @NonNull TextView slogan,
      @NonNull TextView tv1, @NonNull TextView tvBuy, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGroupPrice, @NonNull TextView tvIntegral,
      @NonNull TextView tvOriginPrice) {
    this.rootView = rootView;
    this.ccGroupBuy = ccGroupBuy;
    this.ivPic = ivPic;
    this.slogan = slogan;
    this.tv1 = tv1;
    this.tvBuy = tvBuy;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGroupPrice = tvGroupPrice;
    this.tvIntegral = tvIntegral;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root for bind. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_goods_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsGroupBuyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing ID is checked.
      ConstraintLayout ccGroupBuy = (ConstraintLayout) rootView;

      // From here id tracks each lookup. If iv_pic through tv_group_price exist but tv_integral
      // does not, the break leaves id at tv_integral and tv_origin_price is never searched.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed once as rootView and a
      // second time through ccGroupBuy.
      return new ItemGoodsGroupBuyBinding((ConstraintLayout) rootView, ccGroupBuy, ivPic, slogan,
          tv1, tvBuy, tvGoodsDesc, tvGroupPrice, tvIntegral, tvOriginPrice);
    }
    // getResourceName renders the ID in package:type/name form, giving the message a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
