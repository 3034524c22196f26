/*
 * Keeps three status labels and the three marker views under them in step with one int status.
 * setStatus stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2 instead. executeBindings later takes and clears the bits under the object lock and, when
 * either bit is set, restyles all six views in one pass. Status 1, 2 or 3 picks the one label
 * drawn large in text_black with its marker visible. Every other label, and all three for any
 * other value, stays small in text_c10 with its marker gone.
 */
package com.alnolio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnolio.app.R;

public class ActivityUserCouponBindingImpl extends ActivityUserCouponBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has an id to its slot in the bindings array, 7 to 15; slots 0 to 6
        // are the remaining views, which the constructor picks up by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.position_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.toolbar_right_text, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.refreshscrollview, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.empty, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Marker for status1; visible only when status is 1.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Marker for status2; visible only when status is 2.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Marker for status3; visible only when status is 3.
     */
    @NonNull
    private final android.view.View mboundView6;

    public ActivityUserCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 16 so slots 0 through 15 all fit, the highest being the EmptyView at
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position to the parent constructor; the labels sit at 1, 3 and 5,
        // and their markers follow at 2, 4 and 6.
        super(bindingComponent, root, 0
            , (com.alnolio.app.widget.EmptyView) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Slots 0 to 6 have their tags cleared once the views are held in fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.status1.setTag(null);
        this.status2.setTag(null);
        this.status3.setTag(null);
        // invalidateAll then queues a first rebind, so the views are styled before any status is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, so a pending status bit is folded into the
                // full rebind that bit 0x2 forces anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; the field starts as all ones, so this stays true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the status variable
        if (16 == variableId) {
            // The Object is unboxed to int, so a null or non-Integer value throws here.
            setStatus((int) variable);
        }
        else {
            // Any other id is left alone and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        // The field is written outside the lock; executeBindings later reads it into a local.
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 marks the status as changed; executeBindings treats it the same as bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is reported as unhandled.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setStatus arriving
        // mid-pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statusJavaLangObjectJava = false;
        int windowBackground = 0;
        float textsize3 = 0f;
        int textColor11 = 0;
        float textsize1 = 0f;
        int divider3 = 0;
        int textColor2 = 0;
        int divider1 = 0;
        float textsize = 0f;
        int textColor = 0;
        boolean statusJavaLangObjectJava1 = false;
        boolean statusJavaLangObjectJava2 = false;

        // Reading mStatus once keeps every view in this pass on the same value.
        int mStatus = this.mStatus;


        // Example, status 2: only statusJavaLangObjectJava1 is true, so status2 gets text_black at
        // dp_16 and mboundView4 shows, while status1 and status3 get text_c10 at dp_14 and
        // mboundView2 and mboundView6 are gone.
        if ((dirtyFlags & 0x3L) != 0) {



            // Each flag ties one status value to one label: 2 to status2, 1 to status1, 3 to
            // status3.
            if(mStatus == 2){
                statusJavaLangObjectJava1 = true;

            }
            else {
                statusJavaLangObjectJava1 = false;

            }
            if(mStatus == 1){
                statusJavaLangObjectJava = true;

            }
            else {
                statusJavaLangObjectJava = false;

            }
            if(mStatus == 3){
                statusJavaLangObjectJava2 = true;

            }
            else {
                statusJavaLangObjectJava2 = false;

            }
        if((dirtyFlags & 0x3L) != 0) {
            if(statusJavaLangObjectJava1) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(statusJavaLangObjectJava) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(statusJavaLangObjectJava2) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
        }


        // Despite its name, windowBackground holds the text color for status2.
        if(statusJavaLangObjectJava1) {

                windowBackground = getColorFromResource(this.status2, R.color.text_black);
        }
        else {

                windowBackground = getColorFromResource(this.status2, R.color.text_c10);
        }


        // textColor2 is the color for status1; textColor11 below is the color for status3.
        if(statusJavaLangObjectJava) {

                textColor2 = getColorFromResource(this.status1, R.color.text_black);
        }
        else {

                textColor2 = getColorFromResource(this.status1, R.color.text_c10);
        }


        if(statusJavaLangObjectJava2) {

                textColor11 = getColorFromResource(this.status3, R.color.text_black);
        }
        else {

                textColor11 = getColorFromResource(this.status3, R.color.text_c10);
        }

            if(statusJavaLangObjectJava1) {
                    // getDimension returns the dimension already converted to pixels.
                    textsize3 = this.status2.getResources().getDimension(R.dimen.dp_16)
                        ;
            }
            else {
                    textsize3 = this.status2.getResources().getDimension(R.dimen.dp_14)
                        ;
            }
        // textColor holds a visibility value, used for mboundView4.
        if(statusJavaLangObjectJava1) {
                textColor = View.VISIBLE;
        }
        else {
                textColor = View.GONE;
        }
            if(statusJavaLangObjectJava) {
                    textsize1 = this.status1.getResources().getDimension(R.dimen.dp_16)
                        ;
            }
            else {
                    textsize1 = this.status1.getResources().getDimension(R.dimen.dp_14)
                        ;
            }
        // divider3 is the visibility for mboundView2, and divider1 below is the one for
        // mboundView6.
        if(statusJavaLangObjectJava) {
                divider3 = View.VISIBLE;
        }
        else {
                divider3 = View.GONE;
        }
            if(statusJavaLangObjectJava2) {
                    textsize = this.status3.getResources().getDimension(R.dimen.dp_16)
                        ;
            }
            else {
                    textsize = this.status3.getResources().getDimension(R.dimen.dp_14)
                        ;
            }
        if(statusJavaLangObjectJava2) {
                divider1 = View.VISIBLE;
        }
        else {
                divider1 = View.GONE;
        }
        }

        // Uses the same 0x3 test as the computation above, so the values written here are always
        // the ones computed there.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(divider3);
            this.mboundView4.setVisibility(textColor);
            this.mboundView6.setVisibility(divider1);
            this.status1.setTextColor(textColor2);
            // The size is applied in pixels, matching what getDimension returned.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.status1, textsize1);
            this.status2.setTextColor(windowBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.status2, textsize3);
            this.status3.setTextColor(textColor11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.status3, textsize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
