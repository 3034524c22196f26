/*
 * Binds the rv_item_coupon layout, a ConstraintLayout with twelve required children, to typed
 * fields for use as a list row. inflate builds the row and passes it to bind. bind looks up every
 * child by id in declaration order and then builds the binding. It throws at the first child it
 * cannot find, naming that id, so a layout change that drops or renames any of these ids makes
 * every bind of this row fail.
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

public final class RvItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other children and draws nothing, but it is still required for bind
   * to succeed.
   */
  @NonNull
  public final Guideline guideMainCover;

  @NonNull
  public final ImageView ivCouponBirthday;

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

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass. Any
   * other type makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * Also typed AppCompatTextView, so the same type requirement as tvEndTime applies.
   */
  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final TextView tvRaffle;

  @NonNull
  public final TextView tvToUse;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View vDotted;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RvItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideMainCover, @NonNull ImageView ivCouponBirthday,
      @NonNull ImageView ivExpired, @NonNull TextView tvCouponType,
      @NonNull TextView tvCouponTypeAppend, @NonNull TextView tvDetailContent,
      @NonNull TextView tvDetailControl, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvMoney, @NonNull TextView tvRaffle, @NonNull TextView tvToUse,
      @NonNull View vDotted) {
    this.rootView = rootView;
    this.guideMainCover = guideMainCover;
    this.ivCouponBirthday = ivCouponBirthday;
    this.ivExpired = ivExpired;
    this.tvCouponType = tvCouponType;
    this.tvCouponTypeAppend = tvCouponTypeAppend;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailControl = tvDetailControl;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
    this.tvRaffle = tvRaffle;
    this.tvToUse = tvToUse;
    this.vDotted = vDotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params, then adds the row itself
   * on request. Passing attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static RvItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children in the same order as the fields, from the guideline to the dotted view.
   * If two are absent, only the earlier one, for example the birthday image before the money text,
   * is reported.
   */
  @NonNull
  public static RvItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break leaves the absent child's id
      // in it.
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
      // The generic lookup returns whatever view has this id, and the assignment's cast is where a
      // wrong type surfaces.
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_raffle;
      TextView tvRaffle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffle == null) {
        break missingId;
      }

      id = R.id.tv_to_use;
      TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse == null) {
        break missingId;
      }

      id = R.id.v_dotted;
      // This is the last lookup. Reaching the return means all twelve children were found.
      View vDotted = ViewBindings.findChildViewById(rootView, id);
      if (vDotted == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after every child is found, and it
      // throws ClassCastException if the root is another type.
      return new RvItemCouponBinding((ConstraintLayout) rootView, guideMainCover, ivCouponBirthday,
          ivExpired, tvCouponType, tvCouponTypeAppend, tvDetailContent, tvDetailControl, tvEndTime,
          tvMoney, tvRaffle, tvToUse, vDotted);
    }
    // Turns the absent id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
