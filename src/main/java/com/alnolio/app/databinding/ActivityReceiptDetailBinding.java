/*
 * Binds activity_receipt_detail, whose root is a ScrollView, to twelve typed child views: eight
 * TextViews, a ConstraintLayout, a DashLineView, an ImageView and a LinearLayout. Both inflate
 * overloads inflate the layout detached, attach it only when asked, and delegate to bind. bind
 * searches the ids in field order and returns a binding only when all twelve resolve. The first id
 * that does not resolve is named in a NullPointerException, and the ids after it are not searched.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.DashLineView;

public final class ActivityReceiptDetailBinding implements ViewBinding {
  /**
   * getRoot returns this value typed as ScrollView, so callers can use the scroll methods without
   * a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView batchOrderNumTv;

  @NonNull
  public final TextView billPriceTitle;

  /**
   * This is a separate view from billPriceTitle, looked up under its own id bill_price_title2; a
   * missing one of the pair fails on its own.
   */
  @NonNull
  public final TextView billPriceTitle2;

  @NonNull
  public final TextView billPriceTv;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView receiptAvailableTv;

  @NonNull
  public final ConstraintLayout receiptCheckLayout;

  /**
   * DashLineView is a class of this app, and the view under receipt_dash_line must be that class
   * or a subclass of it.
   */
  @NonNull
  public final DashLineView receiptDashLine;

  @NonNull
  public final ImageView receiptDetailArrow;

  /**
   * Because the field is typed as LinearLayout, callers get ViewGroup methods such as addView
   * without a cast.
   */
  @NonNull
  public final LinearLayout receiptGoodsContainer;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView supplierOrderDate;

  /**
   * The parameters follow the field order and the order of the lookups in bind. Several adjacent
   * parameters are TextViews, so an argument order that gets out of step still compiles and
   * silently binds the wrong views.
   */
  private ActivityReceiptDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView batchOrderNumTv, @NonNull TextView billPriceTitle,
      @NonNull TextView billPriceTitle2, @NonNull TextView billPriceTv,
      @NonNull TextView orderPrice, @NonNull TextView receiptAvailableTv,
      @NonNull ConstraintLayout receiptCheckLayout, @NonNull DashLineView receiptDashLine,
      @NonNull ImageView receiptDetailArrow, @NonNull LinearLayout receiptGoodsContainer,
      @NonNull TextView supplierName, @NonNull TextView supplierOrderDate) {
    this.rootView = rootView;
    this.batchOrderNumTv = batchOrderNumTv;
    this.billPriceTitle = billPriceTitle;
    this.billPriceTitle2 = billPriceTitle2;
    this.billPriceTv = billPriceTv;
    this.orderPrice = orderPrice;
    this.receiptAvailableTv = receiptAvailableTv;
    this.receiptCheckLayout = receiptCheckLayout;
    this.receiptDashLine = receiptDashLine;
    this.receiptDetailArrow = receiptDetailArrow;
    this.receiptGoodsContainer = receiptGoodsContainer;
    this.supplierName = supplierName;
    this.supplierOrderDate = supplierOrderDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, because attaching is left to the branch below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_receipt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      // This is the first lookup, so a layout that lacks batch_order_num_tv reports it before any
      // other id is checked.
      id = R.id.batch_order_num_tv;
      TextView batchOrderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (batchOrderNumTv == null) {
        break missingId;
      }

      id = R.id.bill_price_title;
      TextView billPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (billPriceTitle == null) {
        break missingId;
      }

      id = R.id.bill_price_title2;
      TextView billPriceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (billPriceTitle2 == null) {
        break missingId;
      }

      id = R.id.bill_price_tv;
      TextView billPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (billPriceTv == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.receipt_available_tv;
      TextView receiptAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptAvailableTv == null) {
        break missingId;
      }

      id = R.id.receipt_check_layout;
      // findChildViewById returns a generic type inferred from this declaration. A view of another
      // class under receipt_check_layout throws ClassCastException here.
      ConstraintLayout receiptCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptCheckLayout == null) {
        break missingId;
      }

      id = R.id.receipt_dash_line;
      // Only a DashLineView or a subclass passes here; a plain View under this id fails the
      // assignment.
      DashLineView receiptDashLine = ViewBindings.findChildViewById(rootView, id);
      if (receiptDashLine == null) {
        break missingId;
      }

      id = R.id.receipt_detail_arrow;
      ImageView receiptDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetailArrow == null) {
        break missingId;
      }

      id = R.id.receipt_goods_container;
      // A null here sends control to the error path with id set to receipt_goods_container.
      // supplier_name and supplier_order_date are then never looked up.
      LinearLayout receiptGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptGoodsContainer == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_order_date;
      TextView supplierOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (supplierOrderDate == null) {
        break missingId;
      }

      // All twelve children have been found by now. The ScrollView cast is the last check and
      // throws ClassCastException if the root is another type.
      return new ActivityReceiptDetailBinding((ScrollView) rootView, batchOrderNumTv,
          billPriceTitle, billPriceTitle2, billPriceTv, orderPrice, receiptAvailableTv,
          receiptCheckLayout, receiptDashLine, receiptDetailArrow, receiptGoodsContainer,
          supplierName, supplierOrderDate);
    }
    // id is the last value assigned before the break, which is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
