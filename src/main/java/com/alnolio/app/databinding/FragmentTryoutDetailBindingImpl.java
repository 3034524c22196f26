/*
 * Copies the text of a TryoutDetailInfo into six TextViews of the tryout detail layout. The
 * constructor collects the layout's views into an 18-slot array and hands the slots to the
 * superclass fields. setInfo, or setVariable with id 8, stores the object, marks bit 0x1 dirty and
 * asks for a rebind. invalidateAll marks bit 0x2 dirty instead. executeBindings takes and clears
 * the flags under the lock. When either bit is set, it reads the six strings from the current info
 * and writes all six texts.
 */
package com.alnolio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;

@SuppressWarnings("unchecked")
public class FragmentTryoutDetailBindingImpl extends FragmentTryoutDetailBinding  {

    /**
     * This is null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map gives each view id its slot in the bindings array. Slots 0 to 6 are not listed
        // here because mapBindings fills them from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_active, 7);
        sViewsWithIds.put(R.id.ll_privacy, 8);
        sViewsWithIds.put(R.id.iv_check, 9);
        sViewsWithIds.put(R.id.tv_privacy, 10);
        sViewsWithIds.put(R.id.tv_action_logistic, 11);
        sViewsWithIds.put(R.id.tv_action_right, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.iv_active_icon, 14);
        sViewsWithIds.put(R.id.tv_active_rank, 15);
        sViewsWithIds.put(R.id.tv_active_share, 16);
        sViewsWithIds.put(R.id.iv_open_result, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView introView;

    public FragmentTryoutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length and covers slot indexes 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTryoutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot in the order of the superclass constructor's parameters. The 0 is
        // the number of observable fields this binding watches, which agrees with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the tag-found views leaves them free for other use once mapping is
        // done.
        this.rootLayout.setTag(null);
        this.introView = (android.widget.TextView) bindings[6];
        this.introView.setTag(null);
        this.tvActiveCondition.setTag(null);
        this.tvActiveExtras.setTag(null);
        this.tvActiveStatus.setTag(null);
        this.tvActiveTime.setTag(null);
        this.tvActiveTitle.setTag(null);
        // setRootTag stores this binding on root so it can be found from that view later.
        setRootTag(root);
        // This marks the views dirty so the first pass fills them even if setInfo is never called;
        // all six texts are then set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, but both 0x1 and 0x2 fall inside the 0x3
                // mask that executeBindings tests, so either one triggers a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setInfo((com.alnolio.app.model.remote.TryoutDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.alnolio.app.model.remote.TryoutDetailInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags. A change that arrives during a pass therefore marks the flags again for
            // another pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so each pending change is
            // handled by exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoProgress = null;
        java.lang.String infoName = null;
        java.lang.String infoStatusStr = null;
        java.lang.String infoRange = null;
        java.lang.String infoIntroduction = null;
        // mInfo is read once into a local, so all six strings come from the same object even if
        // setInfo runs in the meantime.
        com.alnolio.app.model.remote.TryoutDetailInfo info = mInfo;
        java.lang.String infoConditions = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When info is null, all six strings stay null and every TextView receives null
                // text.
                if (info != null) {
                    // read info.progress()
                    infoProgress = info.progress();
                    // read info.name
                    infoName = info.getName();
                    // read info.statusStr()
                    infoStatusStr = info.statusStr();
                    // read info.introduction
                    infoIntroduction = info.getIntroduction();
                    // read info.conditions()
                    infoConditions = info.conditions();
                    // read info.range()
                    infoRange = info.range();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introView, infoIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveCondition, infoConditions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveExtras, infoProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveStatus, infoStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTime, infoRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTitle, infoName);
        }
    }
    /**
     * Starting with every bit set means hasPendingBindings reports true until the first pass
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
