/*
 * Declares the data-binding contract for the activity_nalaclass layout: eleven typed view fields
 * and three bindable variables, a club detail bean and two flags, with getters. A concrete
 * subclass implements the abstract setters to record each change and schedule a rebind. The static
 * inflate and bind methods delegate to ViewDataBinding, which builds the concrete binding
 * registered for this layout, so callers work only with this abstract type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolio.app.R;
import com.alnolio.app.bean.ClubModel;
import com.alnolio.app.widget.CustomRoundAngleImageView;
import com.alnolio.app.widget.FlowLayout;
import com.alnolio.app.widget.X5WebView;

public abstract class ActivityNalaclassBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final CustomRoundAngleImageView classIv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView clubNum;

  @NonNull
  public final RecyclerView essenceRecycler;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final View positionView;

  @NonNull
  public final FlowLayout tagList;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View view;

  @NonNull
  public final X5WebView webview;

  /**
   * Backing fields for the bindable variables; the getters below return them as last set, and the
   * subclass's setters write them before requesting a rebind.
   */
  @Bindable
  protected ClubModel.ClubDetailBean mDetail;

  @Bindable
  protected boolean mClubStatus;

  @Bindable
  protected boolean mClubUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed local
   * fields; the view arguments arrive already resolved from the inflated hierarchy.
   */
  protected ActivityNalaclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, CustomRoundAngleImageView classIv, ImageView close, TextView clubNum,
      RecyclerView essenceRecycler, RelativeLayout headView, View positionView, FlowLayout tagList,
      TextView textView7, View view, X5WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.classIv = classIv;
    this.close = close;
    this.clubNum = clubNum;
    this.essenceRecycler = essenceRecycler;
    this.headView = headView;
    this.positionView = positionView;
    this.tagList = tagList;
    this.textView7 = textView7;
    this.view = view;
    this.webview = webview;
  }

  public abstract void setDetail(ClubModel.ClubDetailBean detail);

  public ClubModel.ClubDetailBean getDetail() {
    return mDetail;
  }

  public abstract void setClubStatus(boolean clubStatus);

  public boolean getClubStatus() {
    return mClubStatus;
  }

  public abstract void setClubUser(boolean clubUser);

  public boolean getClubUser() {
    return mClubUser;
  }

  @NonNull
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent held by DataBindingUtil, which is null
    // when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for R.layout.activity_nalaclass and returns it cast to this type.
    return ViewDataBinding.<ActivityNalaclassBinding>inflateInternal(inflater, R.layout.activity_nalaclass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNalaclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNalaclassBinding>inflateInternal(inflater, R.layout.activity_nalaclass, null, false, component);
  }

  public static ActivityNalaclassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNalaclassBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view came from activity_nalaclass,
    // since the binding class is chosen by that layout ID.
    return (ActivityNalaclassBinding)bind(component, view, R.layout.activity_nalaclass);
  }
}
