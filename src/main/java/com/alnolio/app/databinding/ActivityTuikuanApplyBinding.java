/*
 * Binds the activity_tuikuan_apply layout to final public fields: a ScrollView root with 23
 * required children, including EditTexts, ImageViews, a ConstraintLayout, a plain View and a
 * PhotoUploadView. inflate inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind; bind can also be called on a root inflated elsewhere. bind resolves the
 * children one at a time in a fixed order. It either returns a holder with every field set or
 * throws for the first id it could not find, so no field is ever left null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.alnolio.app.widget.PhotoUploadView;

/** Binding for {@code activity_tuikuan_apply}. */
public final class ActivityTuikuanApplyBinding implements ViewBinding {
  /**
   * The inflated ScrollView itself, returned by getRoot; unlike the children, it is never looked
   * up by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionSubmit;

  @NonNull
  public final TextView applyReason;

  @NonNull
  public final ConstraintLayout ccOrderRefund;

  /**
   * Typed as a plain View, so bind accepts any view class under the cover id without a cast
   * failure.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final EditText edShouhouDesc;

  /**
   * Bound as an EditText; bind's generic lookup casts to EditText, so the layout must place an
   * EditText or a subclass under this id.
   */
  @NonNull
  public final EditText flRefundMoney;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRefundState;

  @NonNull
  public final EditText itemSkuNumber;

  @NonNull
  public final FrameLayout itemSkuNumberContainer;

  @NonNull
  public final ImageView itemSkuNumberDown;

  @NonNull
  public final ImageView itemSkuNumberSubmit;

  @NonNull
  public final ImageView itemSkuNumberUp;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llOrderRefund;

  /**
   * bind only finds and stores this view; nothing here configures it.
   */
  @NonNull
  public final PhotoUploadView photoUpload;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodRefundType;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityTuikuanApplyBinding(@NonNull ScrollView rootView, @NonNull TextView actionSubmit,
      @NonNull TextView applyReason, @NonNull ConstraintLayout ccOrderRefund, @NonNull View cover,
      @NonNull EditText edShouhouDesc, @NonNull EditText flRefundMoney,
      @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
      @NonNull TextView itemRefundState, @NonNull EditText itemSkuNumber,
      @NonNull FrameLayout itemSkuNumberContainer, @NonNull ImageView itemSkuNumberDown,
      @NonNull ImageView itemSkuNumberSubmit, @NonNull ImageView itemSkuNumberUp,
      @NonNull ImageView ivGood, @NonNull LinearLayout llOrderRefund,
      @NonNull PhotoUploadView photoUpload, @NonNull TextView tvGoodCount,
      @NonNull TextView tvGoodRefundType, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.applyReason = applyReason;
    this.ccOrderRefund = ccOrderRefund;
    this.cover = cover;
    this.edShouhouDesc = edShouhouDesc;
    this.flRefundMoney = flRefundMoney;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemRefundState = itemRefundState;
    this.itemSkuNumber = itemSkuNumber;
    this.itemSkuNumberContainer = itemSkuNumberContainer;
    this.itemSkuNumberDown = itemSkuNumberDown;
    this.itemSkuNumberSubmit = itemSkuNumberSubmit;
    this.itemSkuNumberUp = itemSkuNumberUp;
    this.ivGood = ivGood;
    this.llOrderRefund = llOrderRefund;
    this.photoUpload = photoUpload;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodRefundType = tvGoodRefundType;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuikuanApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuikuanApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because inflate would then return the parent rather than the
    // ScrollView that bind must cast; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_tuikuan_apply, parent, false);
    // addView is called on the parent directly, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuikuanApplyBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup under way; after a break, it is the id of the first absent
    // child.
    int id;
    // Each break below leaves this block for the throw; reaching the return requires all 23
    // lookups to succeed.
    missingId: {
      id = R.id.action_submit;
      // The generic lookup casts to the variable's declared type. A view that exists under this id
      // but has another class therefore raises a ClassCastException rather than the missing-view
      // error.
      TextView actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.apply_reason;
      TextView applyReason = ViewBindings.findChildViewById(rootView, id);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.cc_order_refund;
      ConstraintLayout ccOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (ccOrderRefund == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ed_shouhou_desc;
      EditText edShouhouDesc = ViewBindings.findChildViewById(rootView, id);
      if (edShouhouDesc == null) {
        break missingId;
      }

      id = R.id.fl_refund_money;
      EditText flRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (flRefundMoney == null) {
        break missingId;
      }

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

      id = R.id.item_refund_state;
      TextView itemRefundState = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundState == null) {
        break missingId;
      }

      id = R.id.item_sku_number;
      // Lookups stop at the first failure: if item_sku_number and tv_upload were both absent, only
      // item_sku_number would be reported, since it is checked earlier.
      EditText itemSkuNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumber == null) {
        break missingId;
      }

      id = R.id.item_sku_number_container;
      FrameLayout itemSkuNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_number_down;
      ImageView itemSkuNumberDown = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberDown == null) {
        break missingId;
      }

      id = R.id.item_sku_number_submit;
      ImageView itemSkuNumberSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberSubmit == null) {
        break missingId;
      }

      id = R.id.item_sku_number_up;
      ImageView itemSkuNumberUp = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberUp == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_order_refund;
      LinearLayout llOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRefund == null) {
        break missingId;
      }

      id = R.id.photo_upload;
      PhotoUploadView photoUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoUpload == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_good_refund_type;
      TextView tvGoodRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRefundType == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // rootView is cast to ScrollView here, so a root of another type fails with a
      // ClassCastException even after every child was found.
      return new ActivityTuikuanApplyBinding((ScrollView) rootView, actionSubmit, applyReason,
          ccOrderRefund, cover, edShouhouDesc, flRefundMoney, itemGoodName, itemPrice,
          itemRefundState, itemSkuNumber, itemSkuNumberContainer, itemSkuNumberDown,
          itemSkuNumberSubmit, itemSkuNumberUp, ivGood, llOrderRefund, photoUpload, tvGoodCount,
          tvGoodRefundType, tvOrderCreateTime, tvOrderNum, tvOrderStatus, tvUpload);
    }
    // Converts the numeric id saved in id into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
