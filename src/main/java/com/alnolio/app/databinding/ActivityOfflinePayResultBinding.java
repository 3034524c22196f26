/*
 * Gives typed access to the activity_offline_pay_result layout: a LinearLayout root and three
 * TextViews looked up by id. inflate builds the tree unattached, optionally adds it to a parent,
 * then delegates to bind. bind checks the three ids in a fixed order and constructs the binding
 * only when all are present, so its public fields are never null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityOfflinePayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payResultButtonBack;

  @NonNull
  public final TextView payResultButtonLook;

  @NonNull
  public final TextView resultOrderNum;

  /**
   * Private so that bind is the only path in, and every TextView passed here has already been
   * found.
   */
  private ActivityOfflinePayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payResultButtonBack, @NonNull TextView payResultButtonLook,
      @NonNull TextView resultOrderNum) {
    this.rootView = rootView;
    this.payResultButtonBack = payResultButtonBack;
    this.payResultButtonLook = payResultButtonLook;
    this.resultOrderNum = resultOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinePayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflinePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinePayResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error message can name it after a break.
    int id;
    missingId: {
      // Lookups stop at the first miss in this order: back, look, then result_order_num.
      id = R.id.pay_result_button_back;
      TextView payResultButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (payResultButtonBack == null) {
        break missingId;
      }

      id = R.id.pay_result_button_look;
      TextView payResultButtonLook = ViewBindings.findChildViewById(rootView, id);
      if (payResultButtonLook == null) {
        break missingId;
      }

      id = R.id.result_order_num;
      TextView resultOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (resultOrderNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityOfflinePayResultBinding((LinearLayout) rootView, payResultButtonBack,
          payResultButtonLook, resultOrderNum);
    }
    // If only result_order_num is missing, the first two lookups succeed and id still holds
    // result_order_num's id at the break, so the message ends in id/result_order_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
