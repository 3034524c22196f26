/*
 * Declares the data-bound view holder for activity_coupon. It exposes seventeen views, including a
 * toolbar, a search box, a scroll view and a recycler, plus two bindable variables: a CouponReq
 * and an ActivityCoupon. The setters are abstract, so an implementing class supplies them; the
 * getters only read the protected fields those setters are meant to fill. Each inflate and bind
 * overload hands this layout resource to ViewDataBinding, and the shorter ones pass
 * DataBindingUtil's default component.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;
import com.alnolio.app.bean.ActivityCoupon;
import com.alnolio.app.bean.req.CouponReq;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponFeerule;

  @NonNull
  public final TextView couponStatusAction;

  @NonNull
  public final ImageView couponStatusIcon;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearEditText searchView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Also a plain View, distinct from positionView.
   */
  @NonNull
  public final View view;

  /**
   * Held for getCouponReq; nothing in this class writes it, so it stays null until a setter
   * implementation assigns it.
   */
  @Bindable
  protected CouponReq mCouponReq;

  /**
   * Backing field for getCoupon, with the same rule as mCouponReq: it is null until an
   * implementation of setCoupon stores a value.
   */
  @Bindable
  protected ActivityCoupon mCoupon;

  /**
   * Receives every view already resolved; the constructor only passes the component, root and
   * local field count to ViewDataBinding and stores the views.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout activityCouponLayout, @NonNull TextView couponDiscount,
      @NonNull TextView couponFeerule, @NonNull TextView couponStatusAction,
      @NonNull ImageView couponStatusIcon, @NonNull TextView couponTitle, @NonNull TextView dateTv,
      @NonNull RelativeLayout layout1, @NonNull View positionView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ClearEditText searchView, @NonNull ImageView shareIv, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCouponLayout = activityCouponLayout;
    this.couponDiscount = couponDiscount;
    this.couponFeerule = couponFeerule;
    this.couponStatusAction = couponStatusAction;
    this.couponStatusIcon = couponStatusIcon;
    this.couponTitle = couponTitle;
    this.dateTv = dateTv;
    this.layout1 = layout1;
    this.positionView = positionView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.shareIv = shareIv;
    this.text = text;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
  }

  /**
   * Abstract, so each implementation decides how the new request reaches the layout; getCouponReq
   * returns whatever was stored in mCouponReq.
   */
  public abstract void setCouponReq(@Nullable CouponReq couponReq);

  @Nullable
  public CouponReq getCouponReq() {
    return mCouponReq;
  }

  public abstract void setCoupon(@Nullable ActivityCoupon coupon);

  @Nullable
  public ActivityCoupon getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated four-argument form
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_coupon into root, attaching only if attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_coupon, so the binding found for it is
    // of this type.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
