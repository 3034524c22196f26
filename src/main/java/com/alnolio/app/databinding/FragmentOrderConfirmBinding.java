/*
 * Binds the views of the fragment_order_confirm layout, which has a RelativeLayout root, to 32
 * typed public fields. These cover text views, image views, four ConstraintLayout sections, a
 * RecyclerView and a LinearLayout. inflate inflates the layout and passes the root to bind. bind
 * looks up all 32 children by id in a fixed order, then hands them to the private constructor, or
 * throws an exception naming the first id it could not find. Every field is final and required, so
 * a built instance holds no null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentOrderConfirmBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as RelativeLayout, so callers need no cast. bind casts the
   * root only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is required. bind exits before construction if any lookup returns
   * null, so none of them is null once an instance exists.
   */
  @NonNull
  public final TextView actionPay;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Shares the root's type but is found among the root's children by id, so it is a separate view
   * from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ConstraintLayout ccDiscount;

  @NonNull
  public final ConstraintLayout ccFrightCoupon;

  @NonNull
  public final ConstraintLayout ccIntegral;

  @NonNull
  public final ConstraintLayout ccUseIntegral;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView ivBeizhu;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDiscountIntegral;

  @NonNull
  public final ImageView ivUseIntegral;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final TextView locationUser;

  @NonNull
  public final TextView orderTotalMoney;

  /**
   * The one RecyclerView in this binding. Nothing here sets its adapter or layout manager, so that
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscountIntegral;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralConsume;

  @NonNull
  public final TextView tvPreScore;

  @NonNull
  public final TextView tvTotalFright;

  @NonNull
  public final TextView tvTotalFrightCoupon;

  @NonNull
  public final TextView tvTotalFrightDesc;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUseIntegral;

  /**
   * Takes the root, then the 32 views in the same order as the fields. bind passes them by
   * position, and many neighbouring parameters share a type, so two swapped arguments would still
   * compile. Adding or removing a view means changing the parameter list, the assignments and the
   * call in bind together.
   */
  private FragmentOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPay, @NonNull ImageView arrowRight,
      @NonNull RelativeLayout bottomLayout, @NonNull ConstraintLayout ccDiscount,
      @NonNull ConstraintLayout ccFrightCoupon, @NonNull ConstraintLayout ccIntegral,
      @NonNull ConstraintLayout ccUseIntegral, @NonNull ImageView iconLocation,
      @NonNull ImageView ivBeizhu, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivDiscountIntegral, @NonNull ImageView ivUseIntegral,
      @NonNull TextView locationAddress, @NonNull RelativeLayout locationContainer,
      @NonNull TextView locationUser, @NonNull TextView orderTotalMoney,
      @NonNull RecyclerView rvSupplier, @NonNull LinearLayout scrollContent, @NonNull TextView tv1,
      @NonNull TextView tvBeizhu, @NonNull TextView tvDiscount, @NonNull TextView tvDiscount1,
      @NonNull TextView tvDiscountIntegral, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralConsume, @NonNull TextView tvPreScore,
      @NonNull TextView tvTotalFright, @NonNull TextView tvTotalFrightCoupon,
      @NonNull TextView tvTotalFrightDesc, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUseIntegral) {
    this.rootView = rootView;
    this.actionPay = actionPay;
    this.arrowRight = arrowRight;
    this.bottomLayout = bottomLayout;
    this.ccDiscount = ccDiscount;
    this.ccFrightCoupon = ccFrightCoupon;
    this.ccIntegral = ccIntegral;
    this.ccUseIntegral = ccUseIntegral;
    this.iconLocation = iconLocation;
    this.ivBeizhu = ivBeizhu;
    this.ivDiscount = ivDiscount;
    this.ivDiscountIntegral = ivDiscountIntegral;
    this.ivUseIntegral = ivUseIntegral;
    this.locationAddress = locationAddress;
    this.locationContainer = locationContainer;
    this.locationUser = locationUser;
    this.orderTotalMoney = orderTotalMoney;
    this.rvSupplier = rvSupplier;
    this.scrollContent = scrollContent;
    this.tv1 = tv1;
    this.tvBeizhu = tvBeizhu;
    this.tvDiscount = tvDiscount;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscountIntegral = tvDiscountIntegral;
    this.tvIntegral = tvIntegral;
    this.tvIntegralConsume = tvIntegralConsume;
    this.tvPreScore = tvPreScore;
    this.tvTotalFright = tvTotalFright;
    this.tvTotalFrightCoupon = tvTotalFrightCoupon;
    this.tvTotalFrightDesc = tvTotalFrightDesc;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUseIntegral = tvUseIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, so it is the same object the inflater produced.
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that fit it.
    // Attaching is done separately below, so bind sees the same root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.fragment_order_confirm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate. The root must be a
   * RelativeLayout, or the cast in the return statement throws.
   */
  @NonNull
  public static FragmentOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the code after this block, with id still holding the
    // lookup that failed. That is how a single exception site can report any of the 32 views.
    missingId: {
      // Lookups run in alphabetical order of id name, from action_pay to tv_use_integral. The
      // block is left at the first null, so only the earliest missing name in that order is
      // reported.
      id = R.id.action_pay;
      TextView actionPay = ViewBindings.findChildViewById(rootView, id);
      if (actionPay == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cc_discount;
      ConstraintLayout ccDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ccDiscount == null) {
        break missingId;
      }

      id = R.id.cc_fright_coupon;
      ConstraintLayout ccFrightCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ccFrightCoupon == null) {
        break missingId;
      }

      id = R.id.cc_integral;
      ConstraintLayout ccIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ccIntegral == null) {
        break missingId;
      }

      id = R.id.cc_use_integral;
      ConstraintLayout ccUseIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ccUseIntegral == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iv_beizhu;
      ImageView ivBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (ivBeizhu == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_discount_integral;
      ImageView ivDiscountIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountIntegral == null) {
        break missingId;
      }

      id = R.id.iv_use_integral;
      ImageView ivUseIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivUseIntegral == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_container;
      RelativeLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_user;
      TextView locationUser = ViewBindings.findChildViewById(rootView, id);
      if (locationUser == null) {
        break missingId;
      }

      id = R.id.order_total_money;
      TextView orderTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalMoney == null) {
        break missingId;
      }

      id = R.id.rv_supplier;
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // tv1 comes before tv_beizhu in the alphabetical order because the digit sorts before the
      // underscore; likewise tv_discount1 comes before tv_discount_integral.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_beizhu;
      TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_integral;
      TextView tvDiscountIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_consume;
      TextView tvIntegralConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralConsume == null) {
        break missingId;
      }

      // Example: if tv_pre_score is the first absent id, id still holds R.id.tv_pre_score when the
      // break runs. The message then names tv_pre_score even if later ids such as tv_total_price
      // are missing too.
      id = R.id.tv_pre_score;
      TextView tvPreScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPreScore == null) {
        break missingId;
      }

      id = R.id.tv_total_fright;
      TextView tvTotalFright = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFright == null) {
        break missingId;
      }

      id = R.id.tv_total_fright_coupon;
      TextView tvTotalFrightCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFrightCoupon == null) {
        break missingId;
      }

      id = R.id.tv_total_fright_desc;
      TextView tvTotalFrightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFrightDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_integral;
      TextView tvUseIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvUseIntegral == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The argument order here must match the
      // constructor's parameter order exactly.
      return new FragmentOrderConfirmBinding((RelativeLayout) rootView, actionPay, arrowRight,
          bottomLayout, ccDiscount, ccFrightCoupon, ccIntegral, ccUseIntegral, iconLocation,
          ivBeizhu, ivDiscount, ivDiscountIntegral, ivUseIntegral, locationAddress,
          locationContainer, locationUser, orderTotalMoney, rvSupplier, scrollContent, tv1,
          tvBeizhu, tvDiscount, tvDiscount1, tvDiscountIntegral, tvIntegral, tvIntegralConsume,
          tvPreScore, tvTotalFright, tvTotalFrightCoupon, tvTotalFrightDesc, tvTotalMoney,
          tvTotalPrice, tvUseIntegral);
    }
    // id holds the value set just before the failed lookup. getResourceName gives the
    // package:type/name form, so the message ends with id/ followed by the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind or inflate never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
