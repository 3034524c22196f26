/*
 * Abstract data-binding type for R.layout.activity_member_center, holding the layout's sixteen
 * named views and four bindable values: point, user, level and selectlevel. Setters are left to
 * the subclass, which records each value into the protected m-fields these getters read. Every
 * inflate and bind overload routes through ViewDataBinding with R.layout.activity_member_center,
 * using either the default component or an explicit one.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;
import com.alnolio.app.bean.User;
import com.alnolio.app.widget.RoundedImageView;

/**
 * Base type for activity_member_center. The subclass binds point to growRate and the user's
 * nickname to profileName; level and selectlevel are held for the screen.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView equityIv;

  @NonNull
  public final TextView getGrowRate;

  @NonNull
  public final TextView growRate;

  @NonNull
  public final ImageView memberBg;

  @NonNull
  public final ImageView memberLevel;

  @NonNull
  public final View positionView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView textGrowRate;

  @NonNull
  public final ImageView vipLabelLevel1;

  @NonNull
  public final ImageView vipLabelLevel2;

  @NonNull
  public final ImageView vipLabelLevel3;

  @NonNull
  public final ImageView vipLabelLevel4;

  @NonNull
  public final ImageView vipLabelLevel5;

  @NonNull
  public final ImageView vipLabelLevel6;

  @Bindable
  protected int mPoint;

  @Bindable
  protected User mUser;

  @Bindable
  protected int mLevel;

  @Bindable
  protected int mSelectlevel;

  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView equityIv, TextView getGrowRate, TextView growRate,
      ImageView memberBg, ImageView memberLevel, View positionView, RoundedImageView profileImage,
      TextView profileName, TextView textGrowRate, ImageView vipLabelLevel1,
      ImageView vipLabelLevel2, ImageView vipLabelLevel3, ImageView vipLabelLevel4,
      ImageView vipLabelLevel5, ImageView vipLabelLevel6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.equityIv = equityIv;
    this.getGrowRate = getGrowRate;
    this.growRate = growRate;
    this.memberBg = memberBg;
    this.memberLevel = memberLevel;
    this.positionView = positionView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.textGrowRate = textGrowRate;
    this.vipLabelLevel1 = vipLabelLevel1;
    this.vipLabelLevel2 = vipLabelLevel2;
    this.vipLabelLevel3 = vipLabelLevel3;
    this.vipLabelLevel4 = vipLabelLevel4;
    this.vipLabelLevel5 = vipLabelLevel5;
    this.vipLabelLevel6 = vipLabelLevel6;
  }

  /**
   * Implemented by the subclass, which also flags the value for the next binding pass.
   */
  public abstract void setPoint(int point);

  public int getPoint() {
    return mPoint;
  }

  public abstract void setUser(@Nullable User user);

  /**
   * Returns null until setUser is given a user, and again after setUser(null).
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setLevel(int level);

  public int getLevel() {
    return mLevel;
  }

  public abstract void setSelectlevel(int selectlevel);

  public int getSelectlevel() {
    return mSelectlevel;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this is the overload to call when no custom
    // component is set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives attachToRoot as given, so the attach decision is left to the
    // data-binding library rather than made with addView as in the plain view bindings.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result carries no parent layout params.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_member_center; the layout id is
    // passed so the binding is built for that layout.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
