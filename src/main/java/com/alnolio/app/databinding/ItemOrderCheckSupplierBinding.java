/*
 * Wraps the item_order_check_supplier layout: inflate builds the tree, bind finds eleven required
 * children by id, and only then does the private constructor store them with the LinearLayout
 * root. The binding only holds references, and bind sets no text, listener, adapter or layout
 * manager on any of them. Each child must match its field's class and the root must be a
 * LinearLayout, or bind throws a ClassCastException; an absent id gives a NullPointerException
 * naming it.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderCheckSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartConfirmPricePostage;

  @NonNull
  public final TextView cartConfirmPriceTotal;

  @NonNull
  public final EditText orderComment;

  /**
   * Found by id only; no adapter or layout manager is attached here, so the RecyclerView shows
   * nothing until a caller sets both.
   */
  @NonNull
  public final RecyclerView rvCartItemList;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvCouponPrice;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView titleLogistics;

  @NonNull
  public final TextView titleTotal;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTransFee;

  private ItemOrderCheckSupplierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartConfirmPricePostage, @NonNull TextView cartConfirmPriceTotal,
      @NonNull EditText orderComment, @NonNull RecyclerView rvCartItemList,
      @NonNull RecyclerView rvCoupon, @NonNull RecyclerView rvCouponPrice,
      @NonNull RecyclerView rvPackage, @NonNull TextView titleLogistics,
      @NonNull TextView titleTotal, @NonNull TextView tvShopName, @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.cartConfirmPricePostage = cartConfirmPricePostage;
    this.cartConfirmPriceTotal = cartConfirmPriceTotal;
    this.orderComment = orderComment;
    this.rvCartItemList = rvCartItemList;
    this.rvCoupon = rvCoupon;
    this.rvCouponPrice = rvCouponPrice;
    this.rvPackage = rvPackage;
    this.titleLogistics = titleLogistics;
    this.titleTotal = titleTotal;
    this.tvShopName = tvShopName;
    this.tvTransFee = tvTransFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCheckSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root element's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCheckSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams alone; attaching is deferred to the check below, so the
    // inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.item_order_check_supplier, parent, false);
    // True here requires a non-null parent; the view is added before bind, so a failed bind still
    // leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCheckSupplierBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.cart_confirm_price_postage;
      TextView cartConfirmPricePostage = ViewBindings.findChildViewById(rootView, id);
      if (cartConfirmPricePostage == null) {
        break missingId;
      }

      id = R.id.cart_confirm_price_total;
      TextView cartConfirmPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartConfirmPriceTotal == null) {
        break missingId;
      }

      id = R.id.order_comment;
      // Must be an EditText; a plain TextView under order_comment throws ClassCastException here
      // rather than counting as missing.
      EditText orderComment = ViewBindings.findChildViewById(rootView, id);
      if (orderComment == null) {
        break missingId;
      }

      // The four RecyclerView lookups follow field order, so when several are absent the message
      // names rv_cart_item_list before rv_coupon, rv_coupon_price and rv_package.
      id = R.id.rv_cart_item_list;
      RecyclerView rvCartItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItemList == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon_price;
      RecyclerView rvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponPrice == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.title_logistics;
      TextView titleLogistics = ViewBindings.findChildViewById(rootView, id);
      if (titleLogistics == null) {
        break missingId;
      }

      id = R.id.title_total;
      TextView titleTotal = ViewBindings.findChildViewById(rootView, id);
      if (titleTotal == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFee == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong class is only detected once all eleven
      // children have been found.
      return new ItemOrderCheckSupplierBinding((LinearLayout) rootView, cartConfirmPricePostage,
          cartConfirmPriceTotal, orderComment, rvCartItemList, rvCoupon, rvCouponPrice, rvPackage,
          titleLogistics, titleTotal, tvShopName, tvTransFee);
    }
    // Example: if tv_trans_fee is the only absent view, all ten earlier lookups pass, id stays
    // R.id.tv_trans_fee, and the message ends with package:id/tv_trans_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
