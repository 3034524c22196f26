/*
 * Holds direct references to every view in the order list item layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads end in bind. bind resolves each required
 * id under the given root, then calls the private constructor, or throws naming the first id it
 * could not find. All references are final and set once, so a binding stays tied to the one view
 * tree it was built from; a fresh tree needs a fresh bind call.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot. bind passes the same object as orderItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionDel;

  @NonNull
  public final TextView actionFukuan;

  @NonNull
  public final TextView actionGeted;

  @NonNull
  public final TextView actionRebuy;

  @NonNull
  public final TextView actionWuliu;

  @NonNull
  public final ConstraintLayout ccOffline;

  @NonNull
  public final ConstraintLayout clOrderCancel;

  @NonNull
  public final ConstraintLayout clWaitGeted;

  @NonNull
  public final ConstraintLayout clWaitPay;

  @NonNull
  public final TextView headerOrderTime;

  @NonNull
  public final LinearLayout llOnline;

  /**
   * Not found by id: bind assigns the root view itself here, so orderItem and getRoot() return the
   * same instance.
   */
  @NonNull
  public final LinearLayout orderItem;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalMoney;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvOfflineOrderStatus;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvOfflineTotalMoney;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSuppliers;

  @NonNull
  public final TextView tvTransFee;

  /**
   * Private, so bind is the only caller. It just stores views bind has already resolved, in the
   * same order bind passes them.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCancel,
      @NonNull TextView actionDel, @NonNull TextView actionFukuan, @NonNull TextView actionGeted,
      @NonNull TextView actionRebuy, @NonNull TextView actionWuliu,
      @NonNull ConstraintLayout ccOffline, @NonNull ConstraintLayout clOrderCancel,
      @NonNull ConstraintLayout clWaitGeted, @NonNull ConstraintLayout clWaitPay,
      @NonNull TextView headerOrderTime, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout orderItem, @NonNull TextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView orderTotal, @NonNull TextView orderTotalMoney, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvOfflineOrderStatus, @NonNull TextView tvOfflineTime,
      @NonNull TextView tvOfflineTotalMoney, @NonNull TextView tvStore,
      @NonNull TextView tvSuppliers, @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDel = actionDel;
    this.actionFukuan = actionFukuan;
    this.actionGeted = actionGeted;
    this.actionRebuy = actionRebuy;
    this.actionWuliu = actionWuliu;
    this.ccOffline = ccOffline;
    this.clOrderCancel = clOrderCancel;
    this.clWaitGeted = clWaitGeted;
    this.clWaitPay = clWaitPay;
    this.headerOrderTime = headerOrderTime;
    this.llOnline = llOnline;
    this.orderItem = orderItem;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderTotal = orderTotal;
    this.orderTotalMoney = orderTotalMoney;
    this.rvGoods = rvGoods;
    this.tvOfflineOrderStatus = tvOfflineOrderStatus;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOfflineTotalMoney = tvOfflineTotalMoney;
    this.tvStore = tvStore;
    this.tvSuppliers = tvSuppliers;
    this.tvTransFee = tvTransFee;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached to nothing.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is never done
    // here. With attachToRoot true, LayoutInflater would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated some other way, but rootView must be a LinearLayout, or the
   * orderItem cast throws ClassCastException.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Returns once every view is found; otherwise breaks out with the id of the first missing one.
    int id;
    // id is reassigned before every lookup, so at a break it holds exactly the id that failed. For
    // example, if action_cancel is found but action_del is not, the block exits with id =
    // R.id.action_del and no later lookup runs.
    missingId: {
      id = R.id.action_cancel;
      // findChildViewById is generic and takes its type from the assignment. A view of the wrong
      // class therefore throws ClassCastException here rather than breaking out.
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_del;
      TextView actionDel = ViewBindings.findChildViewById(rootView, id);
      if (actionDel == null) {
        break missingId;
      }

      id = R.id.action_fukuan;
      TextView actionFukuan = ViewBindings.findChildViewById(rootView, id);
      if (actionFukuan == null) {
        break missingId;
      }

      id = R.id.action_geted;
      TextView actionGeted = ViewBindings.findChildViewById(rootView, id);
      if (actionGeted == null) {
        break missingId;
      }

      id = R.id.action_rebuy;
      TextView actionRebuy = ViewBindings.findChildViewById(rootView, id);
      if (actionRebuy == null) {
        break missingId;
      }

      id = R.id.action_wuliu;
      TextView actionWuliu = ViewBindings.findChildViewById(rootView, id);
      if (actionWuliu == null) {
        break missingId;
      }

      id = R.id.cc_offline;
      ConstraintLayout ccOffline = ViewBindings.findChildViewById(rootView, id);
      if (ccOffline == null) {
        break missingId;
      }

      id = R.id.cl_order_cancel;
      ConstraintLayout clOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCancel == null) {
        break missingId;
      }

      id = R.id.cl_wait_geted;
      ConstraintLayout clWaitGeted = ViewBindings.findChildViewById(rootView, id);
      if (clWaitGeted == null) {
        break missingId;
      }

      id = R.id.cl_wait_pay;
      ConstraintLayout clWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (clWaitPay == null) {
        break missingId;
      }

      id = R.id.header_order_time;
      TextView headerOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      // The root itself, so there is no lookup and no break. This is the first cast of rootView
      // and fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout orderItem = (LinearLayout) rootView;

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_total_money;
      TextView orderTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalMoney == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_offline_order_status;
      TextView tvOfflineOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_offline_total_money;
      TextView tvOfflineTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_suppliers;
      TextView tvSuppliers = ViewBindings.findChildViewById(rootView, id);
      if (tvSuppliers == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFee == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The cast of rootView cannot fail
      // here, since the orderItem cast already passed.
      return new ItemOrderListBinding((LinearLayout) rootView, actionCancel, actionDel, actionFukuan,
          actionGeted, actionRebuy, actionWuliu, ccOffline, clOrderCancel, clWaitGeted, clWaitPay,
          headerOrderTime, llOnline, orderItem, orderStatus, orderTime, orderTotal, orderTotalMoney,
          rvGoods, tvOfflineOrderStatus, tvOfflineTime, tvOfflineTotalMoney, tvStore, tvSuppliers,
          tvTransFee);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail at once, instead of leaving a null field that would fail
    // later when it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
