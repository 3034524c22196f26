/*
 * Binds the item_msg_freight_ticket layout, giving callers direct access to an icon, five text
 * views and the layout root. inflate creates the view tree and hands it to bind. bind looks up
 * each child by id in a fixed order and either returns a complete binding or throws for the first
 * missing view. No field can be null once construction succeeds.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemMsgFreightTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root layout itself rather than to a nested view.
   */
  @NonNull
  public final ConstraintLayout ccCoupon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFetch;

  /**
   * Bound alongside tvFetch, so the layout must contain both views for bind to succeed.
   */
  @NonNull
  public final TextView tvFetchInvalid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  private ItemMsgFreightTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccCoupon, @NonNull ImageView ivIcon, @NonNull TextView tvFetch,
      @NonNull TextView tvFetchInvalid, @NonNull TextView tvName, @NonNull TextView tvRule,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ccCoupon = ccCoupon;
    this.ivIcon = ivIcon;
    this.tvFetch = tvFetch;
    this.tvFetchInvalid = tvFetchInvalid;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFreightTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFreightTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attach is
    // false. addView below does the attaching only when asked, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_msg_freight_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgFreightTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block runs top to bottom, and a missing view breaks out with id holding its own id. For
    // example, if tv_rule is absent, the icon and first three text views are found, id becomes
    // R.id.tv_rule, and the exception names tv_rule.
    missingId: {
      // Taken from the root by cast, since a child lookup would not return the root. A root of
      // another type throws ClassCastException before any lookup runs.
      ConstraintLayout cc_coupon = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_fetch;
      TextView tvFetch = ViewBindings.findChildViewById(rootView, id);
      if (tvFetch == null) {
        break missingId;
      }

      id = R.id.tv_fetch_invalid;
      TextView tvFetchInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchInvalid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMsgFreightTicketBinding((ConstraintLayout) rootView, cc_coupon, ivIcon, tvFetch,
          tvFetchInvalid, tvName, tvRule, tvTime);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
