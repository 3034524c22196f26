/*
 * Gives typed access to the fifteen required child views of the item_order_sku layout, plus its
 * LinearLayout root. inflate builds the view tree and passes it to bind; bind looks up every child
 * in a fixed order and hands them to the private constructor. If any lookup fails, no instance is
 * made and an exception names the missing view, so a caller never receives a partly filled
 * binding. After construction the object holds only these references and changes nothing.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxBuy;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemSkuCheckbox;

  @NonNull
  public final TextView itemSkuConfirmShouhou;

  @NonNull
  public final TextView itemSkuConfirmSqsh;

  @NonNull
  public final TextView itemSkuLogisticse;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final LinearLayout itemSkuShouhuoContainer;

  @NonNull
  public final TextView itemSkuStatus;

  @NonNull
  public final TextView itemSkuTotal;

  /**
   * The only field typed as EditText. Any other view class found under this id fails the cast in
   * bind.
   */
  @NonNull
  public final EditText itemSkuTuikuanApplyMoney;

  @NonNull
  public final RelativeLayout itemSkuTuikuanContainer;

  @NonNull
  public final TextView itemSkuTuikuanMoney;

  @NonNull
  public final TextView itemSkuTuikuanTotalMoney;

  @NonNull
  public final TextView tag;

  /**
   * Private, so instances come only from bind, which supplies each argument non-null and in
   * declaration order.
   */
  private ItemOrderSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView boxBuy,
      @NonNull View divider, @NonNull ImageView itemSkuCheckbox,
      @NonNull TextView itemSkuConfirmShouhou, @NonNull TextView itemSkuConfirmSqsh,
      @NonNull TextView itemSkuLogisticse, @NonNull TextView itemSkuName,
      @NonNull LinearLayout itemSkuShouhuoContainer, @NonNull TextView itemSkuStatus,
      @NonNull TextView itemSkuTotal, @NonNull EditText itemSkuTuikuanApplyMoney,
      @NonNull RelativeLayout itemSkuTuikuanContainer, @NonNull TextView itemSkuTuikuanMoney,
      @NonNull TextView itemSkuTuikuanTotalMoney, @NonNull TextView tag) {
    this.rootView = rootView;
    this.boxBuy = boxBuy;
    this.divider = divider;
    this.itemSkuCheckbox = itemSkuCheckbox;
    this.itemSkuConfirmShouhou = itemSkuConfirmShouhou;
    this.itemSkuConfirmSqsh = itemSkuConfirmSqsh;
    this.itemSkuLogisticse = itemSkuLogisticse;
    this.itemSkuName = itemSkuName;
    this.itemSkuShouhuoContainer = itemSkuShouhuoContainer;
    this.itemSkuStatus = itemSkuStatus;
    this.itemSkuTotal = itemSkuTotal;
    this.itemSkuTuikuanApplyMoney = itemSkuTuikuanApplyMoney;
    this.itemSkuTuikuanContainer = itemSkuTuikuanContainer;
    this.itemSkuTuikuanMoney = itemSkuTuikuanMoney;
    this.itemSkuTuikuanTotalMoney = itemSkuTuikuanTotalMoney;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that, so the value passed on to
    // bind is always the layout root and not the parent. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run from box_buy to tag. Each writes its id before the null check, so
    // the first failure breaks out with id still naming that view, and any later views are never
    // searched.
    missingId: {
      id = R.id.box_buy;
      // findChildViewById returns null when no child of the root has the id. A found view of the
      // wrong class throws ClassCastException at this assignment rather than breaking out.
      TextView boxBuy = ViewBindings.findChildViewById(rootView, id);
      if (boxBuy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_sku_checkbox;
      ImageView itemSkuCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuCheckbox == null) {
        break missingId;
      }

      id = R.id.item_sku_confirm_shouhou;
      TextView itemSkuConfirmShouhou = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuConfirmShouhou == null) {
        break missingId;
      }

      id = R.id.item_sku_confirm_sqsh;
      TextView itemSkuConfirmSqsh = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuConfirmSqsh == null) {
        break missingId;
      }

      id = R.id.item_sku_logisticse;
      TextView itemSkuLogisticse = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuLogisticse == null) {
        break missingId;
      }

      id = R.id.item_sku_name;
      TextView itemSkuName = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.item_sku_shouhuo_container;
      LinearLayout itemSkuShouhuoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuShouhuoContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_status;
      TextView itemSkuStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuStatus == null) {
        break missingId;
      }

      id = R.id.item_sku_total;
      TextView itemSkuTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuTotal == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_apply_money;
      EditText itemSkuTuikuanApplyMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuTuikuanApplyMoney == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_container;
      RelativeLayout itemSkuTuikuanContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuTuikuanContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_money;
      TextView itemSkuTuikuanMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuTuikuanMoney == null) {
        break missingId;
      }

      id = R.id.item_sku_tuikuan_total_money;
      TextView itemSkuTuikuanTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuTuikuanTotalMoney == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemOrderSkuBinding((LinearLayout) rootView, boxBuy, divider, itemSkuCheckbox,
          itemSkuConfirmShouhou, itemSkuConfirmSqsh, itemSkuLogisticse, itemSkuName,
          itemSkuShouhuoContainer, itemSkuStatus, itemSkuTotal, itemSkuTuikuanApplyMoney,
          itemSkuTuikuanContainer, itemSkuTuikuanMoney, itemSkuTuikuanTotalMoney, tag);
    }
    // For example, if the first fourteen views are found but tag is not, id still holds R.id.tag,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
