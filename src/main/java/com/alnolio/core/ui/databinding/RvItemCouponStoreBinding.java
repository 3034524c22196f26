/*
 * Binds the rv_item_coupon_store layout to typed fields, in the same way as the postage item
 * binding but with twelve required children, including ivCouponBirthday, ivCouponTypeStore and
 * tvToUseStore. The inflate overloads create the views and pass the root to bind. bind looks up
 * each child by id in a fixed order and returns a binding only when all twelve exist. The first
 * missing child ends the lookups with a NullPointerException that carries its resource name.
 */
package com.alnolio.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.core.ui.R;

public final class RvItemCouponStoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same ConstraintLayout object that bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideMainCover;

  @NonNull
  public final ImageView ivCouponBirthday;

  @NonNull
  public final ImageView ivCouponTypeStore;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCouponTypeAppend;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailControl;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvRaffle;

  @NonNull
  public final TextView tvToUseStore;

  @NonNull
  public final View vDotted;

  /**
   * Reachable only from bind, which calls it only after all twelve lookups have returned non-null
   * views. The arguments must follow this exact order, since several neighbours share a type and a
   * swap would still compile.
   */
  private RvItemCouponStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideMainCover, @NonNull ImageView ivCouponBirthday,
      @NonNull ImageView ivCouponTypeStore, @NonNull ImageView ivExpired,
      @NonNull TextView tvCouponType, @NonNull TextView tvCouponTypeAppend,
      @NonNull TextView tvDetailContent, @NonNull TextView tvDetailControl,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvRaffle,
      @NonNull TextView tvToUseStore, @NonNull View vDotted) {
    this.rootView = rootView;
    this.guideMainCover = guideMainCover;
    this.ivCouponBirthday = ivCouponBirthday;
    this.ivCouponTypeStore = ivCouponTypeStore;
    this.ivExpired = ivExpired;
    this.tvCouponType = tvCouponType;
    this.tvCouponTypeAppend = tvCouponTypeAppend;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailControl = tvDetailControl;
    this.tvEndTime = tvEndTime;
    this.tvRaffle = tvRaffle;
    this.tvToUseStore = tvToUseStore;
    this.vDotted = vDotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached item: no parent, so no parent layout params are built for the root,
   * and nothing is attached.
   */
  @NonNull
  public static RvItemCouponStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and always with attachToRoot false, so
   * the root handed to bind is the item itself. Attaching is then done with addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static RvItemCouponStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_coupon_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCouponStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check jumps to the code after this block with id naming the view that was not
    // found; falling through all twelve checks is the only way to return. Because checks run in
    // order, a layout lacking both tv_raffle and v_dotted reports only tv_raffle.
    missingId: {
      id = R.id.guide_main_cover;
      Guideline guideMainCover = ViewBindings.findChildViewById(rootView, id);
      if (guideMainCover == null) {
        break missingId;
      }

      id = R.id.iv_coupon_birthday;
      ImageView ivCouponBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBirthday == null) {
        break missingId;
      }

      id = R.id.iv_coupon_type_store;
      ImageView ivCouponTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTypeStore == null) {
        break missingId;
      }

      id = R.id.iv_expired;
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpired == null) {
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

      id = R.id.tv_raffle;
      AppCompatTextView tvRaffle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffle == null) {
        break missingId;
      }

      id = R.id.tv_to_use_store;
      TextView tvToUseStore = ViewBindings.findChildViewById(rootView, id);
      if (tvToUseStore == null) {
        break missingId;
      }

      id = R.id.v_dotted;
      View vDotted = ViewBindings.findChildViewById(rootView, id);
      if (vDotted == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; another root type throws
      // ClassCastException here after all the lookups have succeeded.
      return new RvItemCouponStoreBinding((ConstraintLayout) rootView, guideMainCover,
          ivCouponBirthday, ivCouponTypeStore, ivExpired, tvCouponType, tvCouponTypeAppend,
          tvDetailContent, tvDetailControl, tvEndTime, tvRaffle, tvToUseStore, vDotted);
    }
    // Turns the recorded int id back into package:type/entry text. For example, when only
    // tv_to_use_store is absent, the eleven earlier lookups pass and the message ends in
    // ":id/tv_to_use_store".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
