/*
 * Binds the views of the cart_pop_up layout to typed fields so callers can reach them without
 * their own lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds each required child by ID in a fixed order and only then calls the private constructor.
 * The first absent child stops the lookups and ends in a NullPointerException naming that ID, so a
 * binding either holds every view or is never created. An instance keeps no state beyond these
 * final references.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.NoScrollViewPager;

public final class CartPopUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same object again as
   * popLayout, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final ConstraintLayout cartPopupIndicator;

  @NonNull
  public final TextView cartPopupTotalTv;

  @NonNull
  public final NoScrollViewPager cartPopupViewpager;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodsMix;

  @NonNull
  public final RelativeLayout goodsRuleImgId;

  @NonNull
  public final ConstraintLayout goodsRuleMsgLinear;

  @NonNull
  public final View indicatorLine1;

  @NonNull
  public final View indicatorLine2;

  @NonNull
  public final TextView indicatorTv1;

  @NonNull
  public final LinearLayout indicatorTv2;

  @NonNull
  public final TextView indicatorTv2Text;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The root view itself, taken by cast in bind rather than found by ID among the children.
   */
  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final TextView tvTransFee;

  private CartPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionConfirm,
      @NonNull ConstraintLayout cartPopupIndicator, @NonNull TextView cartPopupTotalTv,
      @NonNull NoScrollViewPager cartPopupViewpager, @NonNull ImageView close,
      @NonNull ImageView goodImage, @NonNull TextView goodPrice, @NonNull TextView goodsMix,
      @NonNull RelativeLayout goodsRuleImgId, @NonNull ConstraintLayout goodsRuleMsgLinear,
      @NonNull View indicatorLine1, @NonNull View indicatorLine2, @NonNull TextView indicatorTv1,
      @NonNull LinearLayout indicatorTv2, @NonNull TextView indicatorTv2Text,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout popLayout,
      @NonNull TextView tvTransFee) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.cartPopupIndicator = cartPopupIndicator;
    this.cartPopupTotalTv = cartPopupTotalTv;
    this.cartPopupViewpager = cartPopupViewpager;
    this.close = close;
    this.goodImage = goodImage;
    this.goodPrice = goodPrice;
    this.goodsMix = goodsMix;
    this.goodsRuleImgId = goodsRuleImgId;
    this.goodsRuleMsgLinear = goodsRuleMsgLinear;
    this.indicatorLine1 = indicatorLine1;
    this.indicatorLine2 = indicatorLine2;
    this.indicatorTv1 = indicatorTv1;
    this.indicatorTv2 = indicatorTv2;
    this.indicatorTv2Text = indicatorTv2Text;
    this.linearLayout2 = linearLayout2;
    this.popLayout = popLayout;
    this.tvTransFee = tvTransFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left unattached and gets no layout params from a container;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CartPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // attaching is always passed as false here and done by the explicit addView below.
    View root = inflater.inflate(R.layout.cart_pop_up, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CartPopUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id, looks the view up and breaks out on null; falling off the end of the
    // block is the only way to reach the constructor. Checks run in the listed order, so with both
    // close and goods_mix absent, the error names close.
    missingId: {
      id = R.id.action_confirm;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // the generic result is cast to the declared type, so an ID on a view of another class
      // throws ClassCastException instead of being reported missing.
      TextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.cart_popup_indicator;
      ConstraintLayout cartPopupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cartPopupIndicator == null) {
        break missingId;
      }

      id = R.id.cart_popup_total_tv;
      TextView cartPopupTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (cartPopupTotalTv == null) {
        break missingId;
      }

      id = R.id.cart_popup_viewpager;
      NoScrollViewPager cartPopupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cartPopupViewpager == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.good_image;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.goods_mix;
      TextView goodsMix = ViewBindings.findChildViewById(rootView, id);
      if (goodsMix == null) {
        break missingId;
      }

      id = R.id.goodsRule_imgId;
      RelativeLayout goodsRuleImgId = ViewBindings.findChildViewById(rootView, id);
      if (goodsRuleImgId == null) {
        break missingId;
      }

      id = R.id.goodsRule_msgLinear;
      ConstraintLayout goodsRuleMsgLinear = ViewBindings.findChildViewById(rootView, id);
      if (goodsRuleMsgLinear == null) {
        break missingId;
      }

      id = R.id.indicator_line1;
      View indicatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine1 == null) {
        break missingId;
      }

      id = R.id.indicator_line2;
      View indicatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine2 == null) {
        break missingId;
      }

      id = R.id.indicator_tv1;
      TextView indicatorTv1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv1 == null) {
        break missingId;
      }

      id = R.id.indicator_tv2;
      LinearLayout indicatorTv2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv2 == null) {
        break missingId;
      }

      id = R.id.indicator_tv2_text;
      TextView indicatorTv2Text = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv2Text == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // popLayout is the root itself, which findChildViewById never returns since it checks only
      // children, so it is cast without a null check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout popLayout = (ConstraintLayout) rootView;

      id = R.id.tv_trans_fee;
      TextView tvTransFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFee == null) {
        break missingId;
      }

      return new CartPopUpBinding((ConstraintLayout) rootView, actionConfirm, cartPopupIndicator,
          cartPopupTotalTv, cartPopupViewpager, close, goodImage, goodPrice, goodsMix,
          goodsRuleImgId, goodsRuleMsgLinear, indicatorLine1, indicatorLine2, indicatorTv1,
          indicatorTv2, indicatorTv2Text, linearLayout2, popLayout, tvTransFee);
    }
    // Gives the full package:type/entry form, for example "com.alnolio.app:id/close", rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a layout lacking any one required child fails here instead
    // of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
