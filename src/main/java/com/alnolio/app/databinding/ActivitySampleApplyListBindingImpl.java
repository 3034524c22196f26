/*
 * Keeps the text colours and click listener of four status tabs in step with two bound variables,
 * status and onclick. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose inputs changed. Bit 0x4 selects both update branches, so the constructor's
 * invalidateAll makes the first pass apply colours and listeners together.
 */
package com.alnolio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;

/**
 * Binds onclick to the four status tabs and status to their colours: the selected tab (status 1
 * to 4) in text_c4, the others in text_c10.
 */
public class ActivitySampleApplyListBindingImpl extends ActivitySampleApplyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are the root and the four tabs; 5 to 9 carry only ids.
        sViewsWithIds = new SparseIntArray();
        // These ids give slots 5 to 9 of the array that mapBindings fills, and the constructor
        // hands them to the superclass together with the tab slots 1 to 4.
        sViewsWithIds.put(R.id.position_view, 5);
        sViewsWithIds.put(R.id.back_img, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.sample_recycler, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySampleApplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has size 10, one more than the highest slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySampleApplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status1.setTag(null);
        this.status2.setTag(null);
        this.status3.setTag(null);
        this.status4.setTag(null);
        setRootTag(root);
        // Colours and listeners are applied on the first pass even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits are replaced by 0x4, which
                // executeBindings reads as both status and onclick having changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 16 = status, 12 = onclick
        if (16 == variableId) {
            setStatus((int) variable);
        }
        else if (12 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(int Status) {
        // The value is stored before its bit is set, so a pass that sees 0x1 also sees the new
        // status.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a setter that runs after
            // this point sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int status = mStatus;
        android.view.View.OnClickListener onclick = mOnclick;
        int selectedColor = 0;
        int normalColor = 0;

        // 0x5 means status changed or a full refresh. Colours are read only on those passes and
        // are used only inside the matching block below.
        if ((dirtyFlags & 0x5L) != 0) {
                // read R.color.text_c4 / R.color.text_c10
                selectedColor = getColorFromResource(getRoot(), R.color.text_c4);
                normalColor = getColorFromResource(getRoot(), R.color.text_c10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: status 3 gives text_c4 to status3 and text_c10 to the other three. Any
            // status outside 1 to 4 leaves all four tabs in text_c10.
            this.status1.setTextColor(status == 1 ? selectedColor : normalColor);
            this.status2.setTextColor(status == 2 ? selectedColor : normalColor);
            this.status3.setTextColor(status == 3 ? selectedColor : normalColor);
            this.status4.setTextColor(status == 4 ? selectedColor : normalColor);
        }
        // 0x6 means onclick changed or a full refresh. One listener serves all four tabs, and it
        // can tell them apart only through the View it is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.status1.setOnClickListener(onclick);
            this.status2.setOnClickListener(onclick);
            this.status3.setOnClickListener(onclick);
            this.status4.setOnClickListener(onclick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
