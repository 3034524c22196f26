/*
 * Concrete binding for activity_code_pay_result that pushes the url variable into an image view
 * through GlideUtil and the first five list entries into five text views. Setters set a bit in
 * mDirtyFlags, notify observers and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and refreshes only the views whose bits were set. The constructor first
 * locates all views through mapBindings, then calls invalidateAll so the first pass updates
 * everything.
 */
package com.alnolio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolio.app.R;

public class ActivityCodePayResultBindingImpl extends ActivityCodePayResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to slots 7 to 12 of the bindings array; slots 0 to 6 hold the root and
        // the expression-bound views read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview1, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.to_code, 11);
        sViewsWithIds.put(R.id.back_tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityCodePayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one past the highest slot used (12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCodePayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange below, which tracks no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.alnolio.app.widget.LCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Each view that carries an expression has its tag cleared once it has been located in
        // bindings.
        this.jwcErweima.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings refreshes both the image and the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x4 alone already matches both masks used
                // in executeBindings, 0x5 and 0x6, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: url, 11: list
        if (17 == variableId) {
            setUrl((String) variable);
        }
        else if (11 == variableId) {
            setList((java.util.List<String>) variable);
        }
        else {
            // Unknown variable IDs are ignored and reported back as false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, and executeBindings reads mUrl only after clearing the
     * flags, so a pass triggered by this call sees the new value.
     */
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Same pattern as setUrl, with bit 0x2 and property ID 11.
     */
    public void setList(@Nullable java.util.List<String> List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock. A setter that runs during this
        // pass therefore sets its bit afresh for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String urlJavaLangObjectNull = null;
        java.util.List<String> list = mList;
        java.lang.String urlJavaLangObjectNull1 = mUrl;
        java.lang.String listJavaUtilListJavaLangStringVIndex4 = null;
        java.lang.String listJavaUtilListJavaLangStringVIndex0 = null;
        java.lang.String listJavaUtilListJavaLangStringVIndex3 = null;
        java.lang.String listJavaUtilListJavaLangStringVIndex1 = null;
        java.lang.String listJavaUtilListJavaLangStringVIndex2 = null;

        // Worked case: after only setUrl, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the image is
        // reloaded, while 0x1 & 0x6 is zero, so the text views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read url
                    urlJavaLangObjectNull = urlJavaLangObjectNull1;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read list
                list = mList;

                // A null list leaves all five strings null, which clears the texts. A non-null
                // list must hold at least five entries, since get(4) is read.
                if (list != null) {
                    // read list.get(4)
                    listJavaUtilListJavaLangStringVIndex4 = list.get(4);
                    // read list.get(0)
                    listJavaUtilListJavaLangStringVIndex0 = list.get(0);
                    // read list.get(3)
                    listJavaUtilListJavaLangStringVIndex3 = list.get(3);
                    // read list.get(1)
                    listJavaUtilListJavaLangStringVIndex1 = list.get(1);
                    // read list.get(2)
                    listJavaUtilListJavaLangStringVIndex2 = list.get(2);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The URL, possibly null, is handed to GlideUtil together with the image view.
            com.alnolio.app.util.GlideUtil.setImageViewResource(this.jwcErweima, urlJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Entries 0 to 3 go to the four text views held only here, in order, and entry 4 goes
            // to text2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, listJavaUtilListJavaLangStringVIndex0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, listJavaUtilListJavaLangStringVIndex1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, listJavaUtilListJavaLangStringVIndex2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, listJavaUtilListJavaLangStringVIndex3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, listJavaUtilListJavaLangStringVIndex4);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field changes trigger rebinds; updates arrive only
        // through the setters.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): list
        flag 2 (0x4L): null
    flag mapping end*/
}
