/*
 * Fills four text views of the pop-up from an ActivityPackageInfoBean: the name, the total price,
 * the saving and the minimum stock. The constructor maps the inflated tree into a 17-slot array,
 * passes the views that have ids to the base class, clears the tags on the views it fills and
 * calls invalidateAll. Setting the model or invalidating sets a bit in mDirtyFlags under the
 * object's lock and requests a rebind; executeBindings then takes and clears those bits and
 * rewrites the four texts. Every read and write of mDirtyFlags happens inside a synchronized(this)
 * block.
 */
package com.alnolio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrovan.commonlib.utis.StringUtils;
import com.alnolio.app.R;
import com.alnolio.app.bean.PackageInfoModel;

/**
 * 套餐购物车弹窗
 */
public class PackageCartPopUpBindingImpl extends PackageCartPopUpBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_confirm, 5);
        sViewsWithIds.put(R.id.cart_popup_total_tv, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.lin1, 8);
        sViewsWithIds.put(R.id.detail_sku_number_down, 9);
        sViewsWithIds.put(R.id.detail_sku_number, 10);
        sViewsWithIds.put(R.id.detail_sku_number_up, 11);
        sViewsWithIds.put(R.id.pop_layout, 12);
        sViewsWithIds.put(R.id.goodsRule_msgLinear, 13);
        sViewsWithIds.put(R.id.close, 14);
        sViewsWithIds.put(R.id.goodsRule_imgId, 15);
        sViewsWithIds.put(R.id.good_image, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the package name. It is not handed to the base class, so only this class can reach it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public PackageCartPopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: indexes 0 to 16 cover five tagged views (0 to 4) and the twelve
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PackageCartPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 14 (close) is the third view passed. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located this view during mapping, so it does not stay on the view
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.packagePopPrice.setTag(null);
        this.packagePopProvince.setTag(null);
        this.skuStorage.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Forces a first bind before any model is set, so the four texts are first written from a
        // null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone marks everything stale and falls
                // inside the 0x3 mask, so executeBindings refreshes every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, from the constructor's invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id this class also passes to notifyPropertyChanged. Any other id
        // returns false and leaves the model unchanged; a value of the wrong type fails the cast
        // with a ClassCastException.
        if (13 == variableId) {
            setPackageDetailInfo((PackageInfoModel.ActivityPackageInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageDetailInfo(@Nullable PackageInfoModel.ActivityPackageInfoBean PackageDetailInfo) {
        this.mPackageDetailInfo = PackageDetailInfo;
        synchronized(this) {
            // Bit 0x1 records a model change; OR keeps any 0x2 still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that id 13 changed, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base receives 0), so no field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them in one locked step, so a setter call made while the
            // texts update sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String savingPriceString = null;
        java.lang.String packageDetailInfoName = null;
        java.lang.String packageDetailInfoSavingPriceToString = null;
        java.lang.String packageDetailInfoTotalPriceToString = null;
        java.lang.String minStorageString = null;
        // Read once into a local, so all four texts in one pass come from the same model.
        com.alnolio.app.bean.PackageInfoModel.ActivityPackageInfoBean packageDetailInfo = mPackageDetailInfo;
        int packageDetailInfoMinStorage = 0;

        // Example: after only setPackageDetailInfo, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so this
        // block runs. With no bits set it is skipped and the texts keep their old values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and the stock stays 0, but the prefix
                // calls below still run with those values.
                if (packageDetailInfo != null) {
                    // read packageDetailInfo.savingPriceToString
                    packageDetailInfoSavingPriceToString = packageDetailInfo.getSavingPriceToString();
                    // read packageDetailInfo.name
                    packageDetailInfoName = packageDetailInfo.getName();
                    // read packageDetailInfo.minStorage
                    packageDetailInfoMinStorage = packageDetailInfo.getMinStorage();
                    // read packageDetailInfo.totalPriceToString
                    packageDetailInfoTotalPriceToString = packageDetailInfo.getTotalPriceToString();
                }


                // read com.melrovan.commonlib.utis.StringUtils.StringApend("立省¥", packageDetailInfo.getSavingPriceToString())
                savingPriceString = StringUtils.StringApend("立省¥", packageDetailInfoSavingPriceToString);
                // read com.melrovan.commonlib.utis.StringUtils.StringApend("库存:", packageDetailInfo.minStorage)
                minStorageString = StringUtils.StringApend("库存:", packageDetailInfoMinStorage);
                // read com.melrovan.commonlib.utis.StringUtils.StringApend("¥", packageDetailInfo.getTotalPriceToString())
                packageDetailInfoTotalPriceToString = StringUtils.StringApend("¥", packageDetailInfoTotalPriceToString);
        }
        // Uses the same mask as the block above, so the texts are set when the strings were
        // recomputed. By now packageDetailInfoTotalPriceToString holds the price with its ¥
        // prefix, and the name reaches mboundView4 with no prefix.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, packageDetailInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packagePopPrice, packageDetailInfoTotalPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packagePopProvince, savingPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuStorage, minStorageString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
