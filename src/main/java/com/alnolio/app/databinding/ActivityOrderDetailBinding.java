/*
 * Holds direct references to the views of the activity_order_detail layout so callers reach them
 * as fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind, which looks up each of 22 required child views by id and stops at the
 * first one not found, throwing a NullPointerException that names that id. bind calls the private
 * constructor only when every lookup has succeeded, so every field of a returned instance is
 * non-null and stays fixed for its lifetime. getRoot hands back the top view so the caller can
 * place the layout on screen.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionDone;

  @NonNull
  public final Button actionDoneLeft;

  @NonNull
  public final Button actionDoneRight;

  @NonNull
  public final TextView activityAdjustPriceTv;

  @NonNull
  public final TextView buyerMemoTv;

  @NonNull
  public final RelativeLayout callRel;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final RelativeLayout kefuRel;

  @NonNull
  public final TextView kefutv;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final RelativeLayout orderBottomLayout;

  @NonNull
  public final View orderBottomShadow;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderPayTime;

  @NonNull
  public final TextView orderReceiver;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSupplier;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTotalMoney;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view; it
   * stores the references as given and does no checks of its own.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button actionDone,
      @NonNull Button actionDoneLeft, @NonNull Button actionDoneRight,
      @NonNull TextView activityAdjustPriceTv, @NonNull TextView buyerMemoTv,
      @NonNull RelativeLayout callRel, @NonNull TextView callTv, @NonNull View divider3,
      @NonNull LinearLayout itemGoodContainer, @NonNull RelativeLayout kefuRel,
      @NonNull TextView kefutv, @NonNull TextView orderAddress,
      @NonNull RelativeLayout orderBottomLayout, @NonNull View orderBottomShadow,
      @NonNull TextView orderNum, @NonNull TextView orderPayTime, @NonNull TextView orderReceiver,
      @NonNull TextView orderStatus, @NonNull TextView orderSupplier, @NonNull TextView orderTime,
      @NonNull TextView orderTotalMoney, @NonNull LinearLayout scrollContent) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.actionDoneLeft = actionDoneLeft;
    this.actionDoneRight = actionDoneRight;
    this.activityAdjustPriceTv = activityAdjustPriceTv;
    this.buyerMemoTv = buyerMemoTv;
    this.callRel = callRel;
    this.callTv = callTv;
    this.divider3 = divider3;
    this.itemGoodContainer = itemGoodContainer;
    this.kefuRel = kefuRel;
    this.kefutv = kefutv;
    this.orderAddress = orderAddress;
    this.orderBottomLayout = orderBottomLayout;
    this.orderBottomShadow = orderBottomShadow;
    this.orderNum = orderNum;
    this.orderPayTime = orderPayTime;
    this.orderReceiver = orderReceiver;
    this.orderStatus = orderStatus;
    this.orderSupplier = orderSupplier;
    this.orderTime = orderTime;
    this.orderTotalMoney = orderTotalMoney;
    this.scrollContent = scrollContent;
  }

  /**
   * Returns the same RelativeLayout that bind received, unchanged, on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent is consulted for layout
   * params.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the parent only supplies layout params to the new
   * root, then adds the root by hand when attachToParent is set. Because addView is called on
   * parent, parent must be non-null whenever attachToParent is true. Binding happens after
   * attaching, so a failed lookup throws with the root already inside parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from action_done to scroll_content, and assigns id before
   * each lookup so that after a break it still holds the failing one. If both order_num and
   * scroll_content were absent, the message would name only order_num, because the search stops at
   * the first gap.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_done;
      // Each lookup yields null when no view under rootView has the id; the generic return is cast
      // to the declared local type, so a view of another class carrying this id would fail with a
      // ClassCastException rather than a break.
      Button actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.action_done_left;
      Button actionDoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionDoneLeft == null) {
        break missingId;
      }

      id = R.id.action_done_right;
      Button actionDoneRight = ViewBindings.findChildViewById(rootView, id);
      if (actionDoneRight == null) {
        break missingId;
      }

      id = R.id.activity_adjust_price_tv;
      TextView activityAdjustPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (activityAdjustPriceTv == null) {
        break missingId;
      }

      id = R.id.buyerMemoTv;
      TextView buyerMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (buyerMemoTv == null) {
        break missingId;
      }

      id = R.id.call_rel;
      RelativeLayout callRel = ViewBindings.findChildViewById(rootView, id);
      if (callRel == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.item_good_container;
      LinearLayout itemGoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodContainer == null) {
        break missingId;
      }

      id = R.id.kefu_rel;
      RelativeLayout kefuRel = ViewBindings.findChildViewById(rootView, id);
      if (kefuRel == null) {
        break missingId;
      }

      id = R.id.kefutv;
      TextView kefutv = ViewBindings.findChildViewById(rootView, id);
      if (kefutv == null) {
        break missingId;
      }

      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_bottom_layout;
      RelativeLayout orderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomLayout == null) {
        break missingId;
      }

      id = R.id.order_bottom_shadow;
      View orderBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomShadow == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_pay_time;
      TextView orderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTime == null) {
        break missingId;
      }

      id = R.id.order_receiver;
      TextView orderReceiver = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiver == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_supplier;
      TextView orderSupplier = ViewBindings.findChildViewById(rootView, id);
      if (orderSupplier == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_total_money;
      TextView orderTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalMoney == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast of rootView to RelativeLayout happens
      // here, after the lookups, so a missing view is reported before a wrong root type.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, actionDone, actionDoneLeft,
          actionDoneRight, activityAdjustPriceTv, buyerMemoTv, callRel, callTv, divider3,
          itemGoodContainer, kefuRel, kefutv, orderAddress, orderBottomLayout, orderBottomShadow,
          orderNum, orderPayTime, orderReceiver, orderStatus, orderSupplier, orderTime,
          orderTotalMoney, scrollContent);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // this line is reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
