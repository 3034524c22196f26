/*
 * Gives typed access to the views of the order check package layout, including two lists. The
 * short inflate overload passes a null parent to the full one, which inflates the tree and passes
 * the root to bind. bind resolves eight required descendants in a fixed order and throws on the
 * first one absent, naming it by resource name. The root LinearLayout is cast rather than searched
 * for, and is kept as both rootView and itemGoodContainer. Nothing here sets data or adapters on
 * the lists; callers do that through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderCheckPackageBinding implements ViewBinding {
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
  public final ImageView ivGood;

  /**
   * Found only by id and type. An adapter has to be supplied from outside before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView rvPackageActivity;

  @NonNull
  public final RecyclerView rvPackageGiftActivity;

  /**
   * Reachable only from bind, so every argument has already been checked for null. Parameters must
   * stay in the same order as the call that creates the instance.
   */
  private ItemOrderCheckPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartTitleLine, @NonNull LinearLayout itemGoodContainer,
      @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
      @NonNull TextView itemPriceCount, @NonNull TextView itemPriceTotal,
      @NonNull ImageView ivGood, @NonNull RecyclerView rvPackageActivity,
      @NonNull RecyclerView rvPackageGiftActivity) {
    this.rootView = rootView;
    this.cartTitleLine = cartTitleLine;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemPriceCount = itemPriceCount;
    this.itemPriceTotal = itemPriceTotal;
    this.ivGood = ivGood;
    this.rvPackageActivity = rvPackageActivity;
    this.rvPackageGiftActivity = rvPackageGiftActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a free-standing view the caller must add
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the package view rather than the
    // parent. The parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_order_check_package, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, so callers that attach must
      // pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCheckPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cart_title_line;
      LinearLayout cartTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (cartTitleLine == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup, so it cannot trigger the missing-view path. A
      // root of another type fails with ClassCastException before the remaining checks run.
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

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.rv_package_activity;
      RecyclerView rvPackageActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageActivity == null) {
        break missingId;
      }

      // This is the last required view. If it is missing, id still holds its value when the block
      // is left.
      id = R.id.rv_package_gift_activity;
      RecyclerView rvPackageGiftActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageGiftActivity == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. Both LinearLayout arguments are the same root
      // object.
      return new ItemOrderCheckPackageBinding((LinearLayout) rootView, cartTitleLine,
          itemGoodContainer, itemGoodName, itemPrice, itemPriceCount, itemPriceTotal, ivGood,
          rvPackageActivity, rvPackageGiftActivity);
    }
    // The message carries the first missing view in check order. A later missing view stays
    // unreported until the earlier one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
