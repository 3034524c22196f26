/*
 * Declares the data-binding holder for the activity_user_coupon layout, with twelve view fields
 * and a bindable int status. The class is abstract; a concrete subclass must supply setStatus,
 * while this class stores the view references and offers static factories. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.alnolio.app.widget.EmptyView;

public abstract class ActivityUserCouponBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected int mStatus;

  protected ActivityUserCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView empty, View positionView, RecyclerView recycler,
      SmartRefreshLayout refreshscrollview, NestedScrollView scrollView, TextView status1,
      TextView status2, TextView status3, ConstraintLayout tabLayout, Toolbar toolbar,
      TextView toolbarRightText, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.positionView = positionView;
    this.recycler = recycler;
    this.refreshscrollview = refreshscrollview;
    this.scrollView = scrollView;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so the way a new status reaches mStatus and the views depends on the concrete
   * subclass.
   */
  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent(), which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the attach decision as given, unlike the view-binding classes,
    // which always inflate unattached and call addView themselves.
    return ViewDataBinding.<ActivityUserCouponBinding>inflateInternal(inflater, R.layout.activity_user_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the root carries no layout params from a container.
    return ViewDataBinding.<ActivityUserCouponBinding>inflateInternal(inflater, R.layout.activity_user_coupon, null, false, component);
  }

  public static ActivityUserCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given the layout id the view came from and returns the
    // base type, so the result is cast to this class.
    return (ActivityUserCouponBinding)bind(component, view, R.layout.activity_user_coupon);
  }
}
