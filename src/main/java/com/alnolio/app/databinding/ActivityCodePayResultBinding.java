/*
 * Declares the data-bound view holder for activity_code_pay_result: eight view fields plus two
 * bindable variables, a list of strings and a URL, that feed the layout's expressions. The setters
 * are abstract, so an implementing class records which variable changed and schedules a rebind.
 * The getters here only read the protected fields those setters fill. Every inflate and bind
 * overload funnels into ViewDataBinding with this layout resource; the shorter ones supply
 * DataBindingUtil's default component.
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

import com.alnolio.app.R;
import com.alnolio.app.widget.LCardView;

import java.util.List;

public abstract class ActivityCodePayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final LCardView centerView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView toCode;

  /**
   * Backing field for the list variable; the setter implementation writes it and the binding pass
   * reads it.
   */
  @Bindable
  protected List<String> mList;

  /**
   * Backing field for the URL variable; nothing in this class assigns it, so it stays null until
   * setUrl is implemented to do so.
   */
  @Bindable
  protected String mUrl;

  protected ActivityCodePayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView backTv, @NonNull LCardView centerView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageview1,
      @NonNull ImageView jwcErweima, @NonNull TextView text, @NonNull TextView text2,
      @NonNull TextView toCode) {
    // The binding component, root and local field count go to ViewDataBinding first; only then are
    // the resolved views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.centerView = centerView;
    this.constraintLayout2 = constraintLayout2;
    this.imageview1 = imageview1;
    this.jwcErweima = jwcErweima;
    this.text = text;
    this.text2 = text2;
    this.toCode = toCode;
  }

  /**
   * Implementations store the list and mark it changed, so the layout's text views are refilled
   * from its entries on the next binding pass.
   */
  public abstract void setList(@Nullable List<String> list);

  @Nullable
  public List<String> getList() {
    return mList;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument form, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching to root only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ActivityCodePayResultBinding>inflateInternal(inflater, R.layout.activity_code_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityCodePayResultBinding>inflateInternal(inflater, R.layout.activity_code_pay_result, null, false, component);
  }

  public static ActivityCodePayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodePayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout from the given view; the cast narrows it
    // to this type.
    return (ActivityCodePayResultBinding)bind(component, view, R.layout.activity_code_pay_result);
  }
}
