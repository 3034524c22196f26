/*
 * Wraps one coupon row layout and exposes its ten child views as final fields, so an adapter can
 * fill them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an existing view to bind. Both paths end in bind, which looks up every
 * child and then either builds the object or throws. The private constructor is reached only from
 * bind, so every instance holds non-null references in all fields.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class RvItemMemberCouponBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Bind casts the supplied view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivCouponBirthday;

  public final TextView tvCouponType;

  public final TextView tvCouponTypeAppend;

  public final TextView tvDetailContent;

  public final TextView tvDetailControl;

  public final AppCompatTextView tvEndTime;

  public final TextView tvMoney;

  public final TextView tvRaffle;

  public final TextView tvRmbTag;

  public final View vDotted;

  private RvItemMemberCouponBinding(ConstraintLayout rootView, ImageView ivCouponBirthday,
      TextView tvCouponType, TextView tvCouponTypeAppend, TextView tvDetailContent,
      TextView tvDetailControl, AppCompatTextView tvEndTime, TextView tvMoney, TextView tvRaffle,
      TextView tvRmbTag, View vDotted) {
    this.rootView = rootView;
    this.ivCouponBirthday = ivCouponBirthday;
    this.tvCouponType = tvCouponType;
    this.tvCouponTypeAppend = tvCouponTypeAppend;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailControl = tvDetailControl;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
    this.tvRaffle = tvRaffle;
    this.tvRmbTag = tvRmbTag;
    this.vDotted = vDotted;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the row is neither attached nor given layout params from a
   * container.
   */
  public static RvItemMemberCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces the inflater's attach flag to false and adds the view by hand only when asked. Parent
   * must be non-null when attachToParent is true, or addView throws.
   */
  public static RvItemMemberCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RvItemMemberCouponBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming exactly the missing view.
    // For example, if iv_coupon_birthday exists but tv_coupon_type does not, the message names
    // tv_coupon_type and no later id is checked.
    missingId: {
      id = R.id.iv_coupon_birthday;
      ImageView ivCouponBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBirthday == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_append;
      TextView tvCouponTypeAppend = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTypeAppend == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_control;
      TextView tvDetailControl = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailControl == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_raffle;
      TextView tvRaffle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffle == null) {
        break missingId;
      }

      id = R.id.tv_rmb_tag;
      TextView tvRmbTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbTag == null) {
        break missingId;
      }

      id = R.id.v_dotted;
      View vDotted = ViewBindings.findChildViewById(rootView, id);
      if (vDotted == null) {
        break missingId;
      }

      return new RvItemMemberCouponBinding((ConstraintLayout) rootView, ivCouponBirthday,
          tvCouponType, tvCouponTypeAppend, tvDetailContent, tvDetailControl, tvEndTime, tvMoney,
          tvRaffle, tvRmbTag, vDotted);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
