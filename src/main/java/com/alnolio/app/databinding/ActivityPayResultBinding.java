/*
 * Binds the activity_pay_result layout, rooted in a ScrollView, to twelve typed fields. These
 * cover order number, amount, time, type, status text and images, a fail message, a success
 * container and three TextViews named as buttons. The inflate overloads produce the view tree and
 * hand its root to bind. bind resolves the twelve ids in alphabetical order and builds the binding
 * only when none is missing; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payAgainButton;

  @NonNull
  public final TextView payCurrentStatus;

  @NonNull
  public final TextView payFailMessage;

  @NonNull
  public final TextView payFinishButton;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payOrderButton;

  @NonNull
  public final ImageView payResultStatusFail;

  @NonNull
  public final ImageView payResultStatusSuccess;

  @NonNull
  public final LinearLayout paySuccessContainer;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  /**
   * Takes the twelve views in the order bind passes them; nine are TextView, so reordering those
   * parameters would still compile and silently swap fields.
   */
  private ActivityPayResultBinding(@NonNull ScrollView rootView, @NonNull TextView orderNum,
      @NonNull TextView payAgainButton, @NonNull TextView payCurrentStatus,
      @NonNull TextView payFailMessage, @NonNull TextView payFinishButton,
      @NonNull TextView payMoney, @NonNull TextView payOrderButton,
      @NonNull ImageView payResultStatusFail, @NonNull ImageView payResultStatusSuccess,
      @NonNull LinearLayout paySuccessContainer, @NonNull TextView payTime,
      @NonNull TextView payType) {
    this.rootView = rootView;
    this.orderNum = orderNum;
    this.payAgainButton = payAgainButton;
    this.payCurrentStatus = payCurrentStatus;
    this.payFailMessage = payFailMessage;
    this.payFinishButton = payFinishButton;
    this.payMoney = payMoney;
    this.payOrderButton = payOrderButton;
    this.payResultStatusFail = payResultStatusFail;
    this.payResultStatusSuccess = payResultStatusSuccess;
    this.paySuccessContainer = paySuccessContainer;
    this.payTime = payTime;
    this.payType = payType;
  }

  /**
   * Narrows the return type to ScrollView, so callers can use ScrollView methods such as
   * fullScroll without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation because attachToRoot is
   * false. Attaching happens afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If pay_money is absent, the five lookups before it succeed, control leaves the block at its
    // null check, and the exception reports pay_money's resource name.
    missingId: {
      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.pay_again_button;
      TextView payAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (payAgainButton == null) {
        break missingId;
      }

      id = R.id.pay_current_status;
      TextView payCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (payCurrentStatus == null) {
        break missingId;
      }

      id = R.id.pay_fail_message;
      TextView payFailMessage = ViewBindings.findChildViewById(rootView, id);
      if (payFailMessage == null) {
        break missingId;
      }

      id = R.id.pay_finish_button;
      TextView payFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (payFinishButton == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_order_button;
      TextView payOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (payOrderButton == null) {
        break missingId;
      }

      // The first ImageView lookup; a view with this id but of another type throws
      // ClassCastException on assignment instead of breaking out.
      id = R.id.pay_result_status_fail;
      ImageView payResultStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (payResultStatusFail == null) {
        break missingId;
      }

      id = R.id.pay_result_status_success;
      ImageView payResultStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (payResultStatusSuccess == null) {
        break missingId;
      }

      id = R.id.pay_success_container;
      LinearLayout paySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessContainer == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // Requires the layout's root to be a ScrollView; the argument order matches the
      // constructor's parameter list.
      return new ActivityPayResultBinding((ScrollView) rootView, orderNum, payAgainButton,
          payCurrentStatus, payFailMessage, payFinishButton, payMoney, payOrderButton,
          payResultStatusFail, payResultStatusSuccess, paySuccessContainer, payTime, payType);
    }
    // Only reachable through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
