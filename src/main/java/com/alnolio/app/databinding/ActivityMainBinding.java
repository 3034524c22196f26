/*
 * Wraps the activity_main layout. Its RelativeLayout root is both the private rootView and the
 * public baseRoot field, and fourteen further child views of mixed types are exposed alongside it,
 * including three ConstraintLayout Guideline helpers and the containers tab1 to tab5. Both inflate
 * overloads end in bind, which finds every child by id in a fixed order before calling the private
 * constructor. The first id that cannot be found aborts the binding with a NullPointerException
 * carrying that id's resource name, so callers receive either a fully populated binding or none.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Returned from getRoot; it is the view passed to bind, not a looked-up child.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView. It is taken from bind's argument by a cast rather
     * than found by id.
     */
    @NonNull
    public final RelativeLayout baseRoot;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ConstraintLayout clMsgCount;

    /**
     * Guideline helpers are bound and required like any other view. A layout without guideline,
     * guideline2 or guideline3 cannot be bound.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final ImageView ivCartTag;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final LinearLayout tab2;

    @NonNull
    public final LinearLayout tab3;

    /**
     * Unlike the other tab fields, tab4 is typed RelativeLayout. If the layout's view with this id
     * has a different type, the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RelativeLayout tab4;

    @NonNull
    public final LinearLayout tab5;

    @NonNull
    public final TextView tvCart;

    /**
     * Private, so bind is the only way to construct a binding. It receives only references that
     * bind has already checked for null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseRoot,
                                @NonNull LinearLayout bottomLayout,
                                @NonNull ConstraintLayout clMsgCount, @NonNull Guideline guideline,
                                @NonNull Guideline guideline2, @NonNull Guideline guideline3,
                                @NonNull ImageView ivCart, @NonNull ImageView ivCartTag,
                                @NonNull FrameLayout mainContent, @NonNull LinearLayout tab1,
                                @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
                                @NonNull RelativeLayout tab4, @NonNull LinearLayout tab5,
                                @NonNull TextView tvCart) {
        this.rootView = rootView;
        this.baseRoot = baseRoot;
        this.bottomLayout = bottomLayout;
        this.clMsgCount = clMsgCount;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.ivCart = ivCart;
        this.ivCartTag = ivCartTag;
        this.mainContent = mainContent;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tvCart = tvCart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching is done by addView
        // below, so the inflated root itself is what reaches bind.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // attachToParent=true requires a non-null parent, or this call throws before any
            // binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be a RelativeLayout that contains every required id somewhere beneath it.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path after the block can name the view that
        // was missing.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root of another type throws a
            // ClassCastException at once rather than a missing-id error.
            RelativeLayout baseRoot = (RelativeLayout) rootView;

            // Each lookup assigns id first and breaks on null. The search covers the root's
            // descendants, skipping the root itself.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cl_msg_count;
            ConstraintLayout clMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (clMsgCount == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.iv_cart;
            ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
            if (ivCart == null) {
                break missingId;
            }

            id = R.id.iv_cart_tag;
            ImageView ivCartTag = ViewBindings.findChildViewById(rootView, id);
            if (ivCartTag == null) {
                break missingId;
            }

            // mainContent is found and checked like every other child. A null result breaks out
            // just as for the views above.
            id = R.id.main_content;
            FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.tab1;
            LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab4;
            RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.tab5;
            LinearLayout tab5 = ViewBindings.findChildViewById(rootView, id);
            if (tab5 == null) {
                break missingId;
            }

            id = R.id.tv_cart;
            TextView tvCart = ViewBindings.findChildViewById(rootView, id);
            if (tvCart == null) {
                break missingId;
            }

            // rootView and baseRoot both receive the same reference.
            return new ActivityMainBinding((RelativeLayout) rootView, baseRoot, bottomLayout,
                    clMsgCount, guideline, guideline2, guideline3, ivCart, ivCartTag, mainContent,
                    tab1, tab2, tab3, tab4, tab5, tvCart);
        }
        // Only reached via a break. For example, a missing tab3 leaves id at R.id.tab3, and the
        // resource name ends in ":id/tab3".
        String missingId = rootView.getResources().getResourceName(id);
        // The concatenated name makes the failing layout id visible in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
