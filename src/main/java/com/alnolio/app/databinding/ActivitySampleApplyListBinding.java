/*
 * Declares the data-binding class for activity_sample_apply_list, with nine view fields plus two
 * bindable variables: an int status and a click listener. It extends ViewDataBinding and leaves
 * setStatus and setOnclick abstract. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout's id and a binding component, which
 * defaults to DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.R;

public abstract class ActivitySampleApplyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView sampleRecycler;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected int mStatus;

  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * The component, root and _localFieldCount go straight to ViewDataBinding; the view fields are
   * stored without checks.
   */
  protected ActivitySampleApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, View positionView, RecyclerView sampleRecycler,
      TextView status1, TextView status2, TextView status3, TextView status4,
      ConstraintLayout tabLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.positionView = positionView;
    this.sampleRecycler = sampleRecycler;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  public abstract void setStatus(int status);

  public int getStatus() {
    return mStatus;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  /**
   * Non-deprecated entry point; it supplies the default component so callers need not pass one.
   */
  @NonNull
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding typed as this class.
    return ViewDataBinding.<ActivitySampleApplyListBinding>inflateInternal(inflater, R.layout.activity_sample_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySampleApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySampleApplyListBinding>inflateInternal(inflater, R.layout.activity_sample_apply_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, again using the default component.
   */
  @NonNull
  public static ActivitySampleApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySampleApplyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from activity_sample_apply_list, since that layout id is
    // what the superclass bind is given.
    return (ActivitySampleApplyListBinding)bind(component, view, R.layout.activity_sample_apply_list);
  }
}
