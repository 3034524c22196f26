/*
 * Declares the data-binding base for the pop-up: public final references to fifteen views plus one
 * bindable model, mPackageDetailInfo, whose setter is left abstract. Every inflate overload passes
 * R.layout.package_cart_pop_up to inflateInternal, and both bind overloads hand an existing view
 * to the data-binding runtime with that same layout id, so a concrete subclass supplies the setter
 * and the text updates. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(); the ones that take an explicit component are deprecated.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;
import com.alnolio.app.bean.PackageInfoModel;

/**
 * 套餐购物车弹窗
 */
public abstract class PackageCartPopUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionConfirm;
    @NonNull
    public final TextView cartPopupTotalTv;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText detailSkuNumber;
    @NonNull
    public final ImageView detailSkuNumberDown;
    @NonNull
    public final ImageView detailSkuNumberUp;
    @NonNull
    public final ImageView goodImage;
    @NonNull
    public final RelativeLayout goodsRuleImgId;
    @NonNull
    public final LinearLayout goodsRuleMsgLinear;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final TextView packagePopPrice;
    @NonNull
    public final TextView packagePopProvince;
    @NonNull
    public final View popLayout;
    @NonNull
    public final TextView skuStorage;
    /**
     * The model a subclass reads when it rebinds; it stays null until setPackageDetailInfo stores
     * a value.
     */
    @Bindable
    protected PackageInfoModel.ActivityPackageInfoBean mPackageDetailInfo;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; PackageCartPopUpBindingImpl passes 0
     * because it observes no fields.
     */
    protected PackageCartPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionConfirm, TextView cartPopupTotalTv, ImageView close,
      ConstraintLayout constraintLayout, EditText detailSkuNumber, ImageView detailSkuNumberDown,
      ImageView detailSkuNumberUp, ImageView goodImage, RelativeLayout goodsRuleImgId,
      LinearLayout goodsRuleMsgLinear, LinearLayout lin1, TextView packagePopPrice,
      TextView packagePopProvince, View popLayout, TextView skuStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionConfirm = actionConfirm;
        this.cartPopupTotalTv = cartPopupTotalTv;
        this.close = close;
        this.constraintLayout = constraintLayout;
        this.detailSkuNumber = detailSkuNumber;
        this.detailSkuNumberDown = detailSkuNumberDown;
        this.detailSkuNumberUp = detailSkuNumberUp;
        this.goodImage = goodImage;
        this.goodsRuleImgId = goodsRuleImgId;
        this.goodsRuleMsgLinear = goodsRuleMsgLinear;
        this.lin1 = lin1;
        this.packagePopPrice = packagePopPrice;
        this.packagePopProvince = packagePopProvince;
        this.popLayout = popLayout;
        this.skuStorage = skuStorage;
    }

    /**
     * getPackageDetailInfo reads mPackageDetailInfo, so an implementation that kept the value
     * anywhere else would leave the getter returning the old model.
     */
    public abstract void setPackageDetailInfo(@Nullable PackageInfoModel.ActivityPackageInfoBean packageDetailInfo);

    @Nullable
    public PackageInfoModel.ActivityPackageInfoBean getPackageDetailInfo() {
        return mPackageDetailInfo;
    }

    @NonNull
    public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless it was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding for it; attachToRoot is
        // passed straight through rather than handled here.
        return inflateInternal(inflater, R.layout.package_cart_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PackageCartPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // No parent and no attaching, the same as the one-argument inflate.
        return inflateInternal(inflater, R.layout.package_cart_pop_up, null, false, component);
    }

    public static PackageCartPopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackageCartPopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime resolves the binding from the layout id, and the cast relies on that id
        // producing this type.
        return (PackageCartPopUpBinding)bind(component, view, R.layout.package_cart_pop_up);
    }
}
