/*
 * Gives typed access to the views of the order check item layout, so callers fill one row without
 * looking views up by id again. The one-argument inflate passes a null parent to the
 * three-argument inflate, which builds the view tree and hands it to bind. bind checks thirteen
 * required descendants in a fixed order, casts the root, and builds the instance through the
 * private constructor. If a view is missing, bind throws an exception that names it. The root
 * LinearLayout is exposed twice, through getRoot and through itemGoodContainer. Every field is
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartTitleLine;

  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceCount;

  @NonNull
  public final TextView itemPriceTotal;

  @NonNull
  public final TextView itemPriceTotalOrigin;

  /**
   * Nested inside the root and found by id like the others. It is not the outer view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final RelativeLayout llOrderTag;

  @NonNull
  public final TextView tvCheckPackage;

  @NonNull
  public final TextView tvGoodMimType;

  @NonNull
  public final TextView tvOrderTag1;

  @NonNull
  public final TextView tvOrderTag2;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument. The
   * argument order must match the call at the end of bind, because several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ItemOrderCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartTitleLine, @NonNull LinearLayout itemGoodContainer,
      @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
      @NonNull TextView itemPriceCount, @NonNull TextView itemPriceTotal,
      @NonNull TextView itemPriceTotalOrigin, @NonNull ConstraintLayout itemRoot,
      @NonNull ImageView ivGood, @NonNull RelativeLayout llOrderTag,
      @NonNull TextView tvCheckPackage, @NonNull TextView tvGoodMimType,
      @NonNull TextView tvOrderTag1, @NonNull TextView tvOrderTag2) {
    this.rootView = rootView;
    this.cartTitleLine = cartTitleLine;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemPriceCount = itemPriceCount;
    this.itemPriceTotal = itemPriceTotal;
    this.itemPriceTotalOrigin = itemPriceTotalOrigin;
    this.itemRoot = itemRoot;
    this.ivGood = ivGood;
    this.llOrderTag = llOrderTag;
    this.tvCheckPackage = tvCheckPackage;
    this.tvGoodMimType = tvGoodMimType;
    this.tvOrderTag1 = tvOrderTag1;
    this.tvOrderTag2 = tvOrderTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for, so the parent only
    // supplies layout params and the inflater returns the item view itself. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_order_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cart_title_line;
      // Searches the views under rootView. id is assigned before each lookup, so the throw after
      // the block knows which view was absent.
      LinearLayout cartTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (cartTitleLine == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast rather than lookup, so this step cannot
      // break out. A root that is not a LinearLayout ends bind here with a ClassCastException.
      LinearLayout itemGoodContainer = (LinearLayout) rootView;

      id = R.id.item_good_name;
      TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_count;
      TextView itemPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceCount == null) {
        break missingId;
      }

      id = R.id.item_price_total;
      TextView itemPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTotal == null) {
        break missingId;
      }

      id = R.id.item_price_total_origin;
      TextView itemPriceTotalOrigin = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTotalOrigin == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_order_tag;
      RelativeLayout llOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTag == null) {
        break missingId;
      }

      id = R.id.tv_check_package;
      TextView tvCheckPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPackage == null) {
        break missingId;
      }

      id = R.id.tv_good_mim_type;
      TextView tvGoodMimType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMimType == null) {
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

      // Reached only when all thirteen lookups found a view. The root is cast again for rootView,
      // so rootView and itemGoodContainer are the same object.
      return new ItemOrderCheckItemBinding((LinearLayout) rootView, cartTitleLine,
          itemGoodContainer, itemGoodName, itemPrice, itemPriceCount, itemPriceTotal,
          itemPriceTotalOrigin, itemRoot, ivGood, llOrderTag, tvCheckPackage, tvGoodMimType,
          tvOrderTag1, tvOrderTag2);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. When several
    // views are missing, only the first in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
