/*
 * Keeps the coupon screen's views in step with two bound objects, a coupon and a search request,
 * using a bitmask of dirty flags. Each setter records its bit and asks for a rebind.
 * executeBindings later copies the bits and clears them under the same lock, then recomputes only
 * the views whose bit is set. Bit 0x1 drives the background, status icon, action label, title,
 * date and fee-rule label; bit 0x2 drives the search box text; bit 0x4, set by invalidateAll,
 * forces both and also attaches the search box's text watcher, through which typed text flows back
 * into the bound request.
 */
package com.alnolio.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolio.app.R;
import com.alnolio.app.bean.req.CouponReq;

public class ActivityCouponBindingImpl extends ActivityCouponBinding  {

    /**
     * No included sub-layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to the fixed slots 8 to 17 of the
     * array built by mapBindings; the constructor casts each slot back by these same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.position_view, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.coupon_discount, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.share_iv, 17);
    }
    /**
     * Root layout of the screen, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited search text back into couponReq.content
            String searchText = TextViewBindingAdapter.getTextString(searchView);
            // Reads the field when each edit happens, so text typed while no request is bound is
            // dropped rather than stored.
            CouponReq couponReq = mCouponReq;
            if (couponReq != null) {
                couponReq.setContent(searchText);
            }
        }
    };

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: slots 0 to 7 hold the bound views and 8 to 17 the ids listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched locally, which matches onFieldChange
        // having nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.melrovan.commonlib.widget.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            );
        // mapBindings found these views through their tags; the tags are reset to null once the
        // views are stored.
        this.activityCouponLayout.setTag(null);
        this.couponFeerule.setTag(null);
        this.couponStatusAction.setTag(null);
        this.couponStatusIcon.setTag(null);
        this.couponTitle.setTag(null);
        this.dateTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view gets a value even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 alone passes every mask test in executeBindings
                // (0x5, 0x6 and 0x4), so nothing pending is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as the setters and executeBindings, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the two known ids; false tells the caller the variable is not part
        // of this layout.
        boolean variableSet = true;
        // variable ids: 3 = coupon, 4 = couponReq
        if (3 == variableId) {
            setCoupon((com.alnolio.app.bean.ActivityCoupon) variable);
        }
        else if (4 == variableId) {
            setCouponReq((com.alnolio.app.bean.req.CouponReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.alnolio.app.bean.ActivityCoupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // OR keeps bits already pending, so setting both variables before the rebind runs
            // still refreshes both groups of views.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the coupon variable id, the same number setVariable dispatches on.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCouponReq(@Nullable com.alnolio.app.bean.req.CouponReq CouponReq) {
        this.mCouponReq = CouponReq;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed individually, so no change ever triggers a rebind through this
        // path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step; a setter that runs after this sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnolio.app.bean.ActivityCoupon Coupon = mCoupon;
        int feeRule = 0;
        int CouponStatus = 0;
        boolean FlagUnused = false;
        java.lang.String CouponDate = null;
        java.lang.String CouponName = null;
        boolean CouponHasFeeRule = false;
        java.lang.String CouponReqContent = null;
        boolean CouponFlagNotGet = false;
        boolean CouponFlagShowIcon = false;
        java.lang.String feeRuleLabelResult = null;
        com.alnolio.app.bean.req.CouponReq CouponReq = mCouponReq;
        boolean CouponFlagGeted = false;
        Drawable CouponBackground = null;
        Drawable CouponStatusIconDrawable = null;
        int CouponStatusActionVisibility = 0;
        int CouponStatusIconVisibility = 0;

        // 0x5 means the coupon changed or a full rebind is pending. feeRule text is parsed as a
        // double and cast to int, so "30.9" gives 30 and "0.5" gives 0, which counts as no
        // threshold. Null or empty text also gives 0, and text that is not a number makes
        // parseDouble throw NumberFormatException.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no coupon, status and feeRule stay 0. The screen then shows coupon_bg, a
                // visible coupon_dued icon, an invisible action, the fixed no-threshold label and
                // null title and date.
                if (Coupon != null) {
                    // read Coupon.name
                    CouponName = Coupon.getName();
                    // read Coupon.status
                    CouponStatus = Coupon.getStatus();
                    // read Coupon.feeRule
                    feeRule = (int) (Coupon.getFeeRule() == null || Coupon.getFeeRule().isEmpty() ? 0 : Double.parseDouble(Coupon.getFeeRule()));
                    // read Coupon.timeString
                    CouponDate = Coupon.getTimeString();
                }


                // read Coupon.status == 3
                FlagUnused = (CouponStatus) == (3);
                // read Coupon.status == 2
                CouponFlagGeted = (CouponStatus) == (2);
                // read Coupon.status == 1
                CouponFlagNotGet = (CouponStatus) == (1);
                // read Coupon.status != 1
                CouponFlagShowIcon = (CouponStatus) != (1);
                // read Coupon.feeRule > 0
                CouponHasFeeRule = (feeRule) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(FlagUnused) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(CouponFlagGeted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(CouponFlagNotGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(CouponFlagShowIcon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(CouponHasFeeRule) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read FlagUnused ? @drawable/coupon_unused_bg : @drawable/coupon_bg
                CouponBackground = AppCompatResources.getDrawable(this.activityCouponLayout.getContext(), ((FlagUnused) ? (R.drawable.coupon_unused_bg) : (R.drawable.coupon_bg)));
                // read CouponFlagGeted ? @drawable/coupon_geted : @drawable/coupon_dued
                CouponStatusIconDrawable = AppCompatResources.getDrawable(this.couponStatusIcon.getContext(), ((CouponFlagGeted) ? (R.drawable.coupon_geted) : (R.drawable.coupon_dued)));
                // read CouponFlagNotGet ? View.VISIBLE : View.INVISIBLE
                CouponStatusActionVisibility = ((CouponFlagNotGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read CouponFlagShowIcon ? View.VISIBLE : View.GONE
                CouponStatusIconVisibility = ((CouponFlagShowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A threshold above 0 is put into the label as a whole number; for example, feeRule
            // "100" yields a label containing 100. Zero or negative values get the fixed second
            // label.
            if((dirtyFlags & 0x5L) != 0) {
                if(CouponHasFeeRule) {
                    feeRuleLabelResult = "满"+feeRule+"元可用";
                }
                else {
                    feeRuleLabelResult = "无门槛抵用券";
                }
            }
        }

        // 0x6 means the request changed or a full rebind is pending; a null request sets the box's
        // text to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (CouponReq != null) {
                    // read CouponReq.content
                    CouponReqContent = CouponReq.getContent();
                }
        }
        // Status 1 shows the action and hides the icon with GONE. Any other status hides the
        // action with INVISIBLE, which keeps its space, and shows the icon: coupon_geted for
        // status 2 and coupon_dued otherwise. Only status 3 switches the background to
        // coupon_unused_bg.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.activityCouponLayout, CouponBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponFeerule, feeRuleLabelResult);
            this.couponStatusAction.setVisibility(CouponStatusActionVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.couponStatusIcon, CouponStatusIconDrawable);
            this.couponStatusIcon.setVisibility(CouponStatusIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponTitle, CouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, CouponDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchView, CouponReqContent);
        }
        // Runs only on a full rebind, so the watcher carrying the inverse listener is attached
        // once per invalidateAll, not on every setter pass.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchView, null, null, null, searchViewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): couponReq
        flag 2 (0x4L): null
    flag mapping end*/
}
