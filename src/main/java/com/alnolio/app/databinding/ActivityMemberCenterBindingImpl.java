/*
 * Keeps the member-center bindable values in sync with two TextViews: point becomes growRate's
 * text and the user's nickname becomes profileName's. Each setter stores a value and sets one bit
 * in mDirtyFlags. executeBindings then takes and clears those bits under the lock and updates only
 * the views whose bits are set.
 */
package com.alnolio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;

/**
 * Binds point (as text) to growRate and user.nickname to profileName.
 */
public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root and the views with bound expressions; 3 to 16 carry only ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.equity_iv, 4);
        sViewsWithIds.put(R.id.get_grow_rate, 5);
        sViewsWithIds.put(R.id.member_bg, 6);
        sViewsWithIds.put(R.id.member_level, 7);
        sViewsWithIds.put(R.id.position_view, 8);
        sViewsWithIds.put(R.id.profile_image, 9);
        sViewsWithIds.put(R.id.text_grow_rate, 10);
        sViewsWithIds.put(R.id.vip_label_level1, 11);
        sViewsWithIds.put(R.id.vip_label_level2, 12);
        sViewsWithIds.put(R.id.vip_label_level3, 13);
        sViewsWithIds.put(R.id.vip_label_level4, 14);
        sViewsWithIds.put(R.id.vip_label_level5, 15);
        sViewsWithIds.put(R.id.vip_label_level6, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array, indexes 0 to 16, by walking root with sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: growRate takes slot 1 and profileName slot 2, and the
        // leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.alnolio.app.widget.RoundedImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        // The bound views' tags are cleared now that mapBindings has located them; setRootTag then
        // stores this binding on root.
        this.growRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps both masks in executeBindings, 0x11 and 0x12, so every bound view
                // is refreshed; it replaces the earlier bits rather than adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 and 0x8 from setLevel and setSelectlevel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id not listed, leaving every value untouched; a null for point,
        // level or selectlevel fails when the Integer is unboxed.
        boolean variableSet = true;
        // variable ids: 9 = level, 14 = point, 15 = selectlevel, 18 = user
        if (14 == variableId) {
            setPoint((Integer) variable);
        }
        else if (18 == variableId) {
            setUser((com.alnolio.app.bean.User) variable);
        }
        else if (9 == variableId) {
            setLevel((Integer) variable);
        }
        else if (15 == variableId) {
            setSelectlevel((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored and flagged before the rebind is requested. Example: setPoint(42) leaves
     * 0x1, which matches mask 0x11 but not 0x12, so growRate shows "42" and profileName is left
     * alone.
     */
    public void setPoint(int Point) {
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setUser(@Nullable com.alnolio.app.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Flags bit 0x4 and notifies, but unlike setPoint and setUser it requests no rebind.
     */
    public void setLevel(int Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
    }
    public void setSelectlevel(int Selectlevel) {
        this.mSelectlevel = Selectlevel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and reset together under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int point = mPoint;
        com.alnolio.app.bean.User user = mUser;
        java.lang.String stringValueOfPoint = null;
        java.lang.String userNickname = null;

        if ((dirtyFlags & 0x11L) != 0) {
                // read String.valueOf(point)
                stringValueOfPoint = java.lang.String.valueOf(point);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // A null user leaves userNickname null, and that null is what setText later
                // receives for profileName.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.growRate, stringValueOfPoint);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, userNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields whose change
        // could require a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): user
        flag 2 (0x4L): level
        flag 3 (0x8L): selectlevel
        flag 4 (0x10L): null
    flag mapping end*/
}
