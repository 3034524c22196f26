/*
 * Binds the order list SKU item layout, whose root is a ConstraintLayout, to final typed fields.
 * The two inflate overloads produce the view and pass it to bind. bind resolves each id under that
 * root and either builds the binding through the private constructor or throws with the name of
 * the first id it could not resolve. The root is stored twice, privately for getRoot and publicly
 * as rootview.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

public final class ItemOrderListSkuBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot. bind passes the same instance in as rootview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAftermarket;

  @NonNull
  public final TextView actionReceive;

  @NonNull
  public final TextView itemGoodsAmount2;

  @NonNull
  public final ImageView itemGoodsImg;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsNum;

  @NonNull
  public final TextView itemGoodsPayMoney;

  @NonNull
  public final TextView itemGoodsPrice;

  @NonNull
  public final TextView itemGoodsState;

  @NonNull
  public final TextView itemGoodsTotalMoneyOriginal;

  @NonNull
  public final ImageView itemPackageGoodsImg;

  /**
   * Declared as plain View, so it needs a cast before any subclass method can be called; its
   * lookup accepts a view of any class.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Same object as the private rootView. The two names differ only in letter case, so getRoot()
   * and rootview can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvCheckPackage;

  @NonNull
  public final TextView tvOrderTag1;

  @NonNull
  public final TextView tvOrderTag2;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private: instances exist only through bind, which passes arguments in this exact order.
   */
  private ItemOrderListSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAftermarket, @NonNull TextView actionReceive,
      @NonNull TextView itemGoodsAmount2, @NonNull ImageView itemGoodsImg,
      @NonNull TextView itemGoodsName, @NonNull TextView itemGoodsNum,
      @NonNull TextView itemGoodsPayMoney, @NonNull TextView itemGoodsPrice,
      @NonNull TextView itemGoodsState, @NonNull TextView itemGoodsTotalMoneyOriginal,
      @NonNull ImageView itemPackageGoodsImg, @NonNull View itemSpace,
      @NonNull LinearLayout llTags, @NonNull ConstraintLayout rootview,
      @NonNull TextView tvCheckPackage, @NonNull TextView tvOrderTag1, @NonNull TextView tvOrderTag2,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.actionAftermarket = actionAftermarket;
    this.actionReceive = actionReceive;
    this.itemGoodsAmount2 = itemGoodsAmount2;
    this.itemGoodsImg = itemGoodsImg;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsNum = itemGoodsNum;
    this.itemGoodsPayMoney = itemGoodsPayMoney;
    this.itemGoodsPrice = itemGoodsPrice;
    this.itemGoodsState = itemGoodsState;
    this.itemGoodsTotalMoneyOriginal = itemGoodsTotalMoneyOriginal;
    this.itemPackageGoodsImg = itemPackageGoodsImg;
    this.itemSpace = itemSpace;
    this.llTags = llTags;
    this.rootview = rootview;
    this.tvCheckPackage = tvCheckPackage;
    this.tvOrderTag1 = tvOrderTag1;
    this.tvOrderTag2 = tvOrderTag2;
    this.tvSpec = tvSpec;
  }

  /**
   * Covariant override, so the result is already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, which is what bind
    // needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_list_sku, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the rootview cast throws ClassCastException, and every
   * id below must exist somewhere under it.
   */
  @NonNull
  public static ItemOrderListSkuBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. For example, if item_goods_img is absent,
      // the break leaves id equal to R.id.item_goods_img, and the message names it.
      id = R.id.action_aftermarket;
      TextView actionAftermarket = ViewBindings.findChildViewById(rootView, id);
      if (actionAftermarket == null) {
        break missingId;
      }

      id = R.id.action_receive;
      TextView actionReceive = ViewBindings.findChildViewById(rootView, id);
      if (actionReceive == null) {
        break missingId;
      }

      id = R.id.item_goods_amount2;
      TextView itemGoodsAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsAmount2 == null) {
        break missingId;
      }

      id = R.id.item_goods_img;
      // The target type comes from the declared variable. A view with this id that is not an
      // ImageView throws ClassCastException instead of breaking out.
      ImageView itemGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImg == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_num;
      TextView itemGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsNum == null) {
        break missingId;
      }

      id = R.id.item_goods_pay_money;
      TextView itemGoodsPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPayMoney == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_state;
      TextView itemGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsState == null) {
        break missingId;
      }

      id = R.id.item_goods_total_money_original;
      TextView itemGoodsTotalMoneyOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsTotalMoneyOriginal == null) {
        break missingId;
      }

      id = R.id.item_package_goods_img;
      ImageView itemPackageGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageGoodsImg == null) {
        break missingId;
      }

      id = R.id.item_space;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break. It is the first point where a root of the wrong type
      // fails.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.tv_check_package;
      TextView tvCheckPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPackage == null) {
        break missingId;
      }

      id = R.id.tvOrderTag1;
      TextView tvOrderTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag1 == null) {
        break missingId;
      }

      id = R.id.tvOrderTag2;
      TextView tvOrderTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag2 == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Runs only when nothing was missing. This second cast of rootView matches the one already
      // done for rootview.
      return new ItemOrderListSkuBinding((ConstraintLayout) rootView, actionAftermarket,
          actionReceive, itemGoodsAmount2, itemGoodsImg, itemGoodsName, itemGoodsNum,
          itemGoodsPayMoney, itemGoodsPrice, itemGoodsState, itemGoodsTotalMoneyOriginal,
          itemPackageGoodsImg, itemSpace, llTags, rootview, tvCheckPackage, tvOrderTag1, tvOrderTag2,
          tvSpec);
    }
    // getResourceName expands the failing id into its package:id/name form, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
