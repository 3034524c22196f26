/*
 * Binds the pop_select_map layout: a ConstraintLayout root holding a RecyclerView, two TextViews
 * and a divider View. Inflating or binding an existing tree both end in one holder whose four
 * child references are final and already null-checked. bind throws for the first child it cannot
 * find.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopSelectMapBinding implements ViewBinding {
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final TextView tvCancel;
    public final TextView tvTitle;
    /**
     * Typed as a plain View; bind does no cast on it, so any kind of view with id view_divider is
     * accepted.
     */
    public final View viewDivider;

    private PopSelectMapBinding(ConstraintLayout rootView, RecyclerView recycler, TextView tvCancel, TextView tvTitle, View viewDivider) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PopSelectMapBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent shapes the root's LayoutParams during inflation but is never attached by the
     * inflater; addView runs only when attachToParent is true, and then viewGroup must not be
     * null.
     */
    public static PopSelectMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.pop_select_map, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PopSelectMapBinding bind(View view) {
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recycler != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    id = R.id.view_divider;
                    // The last lookup: after it succeeds, only the ConstraintLayout cast of view
                    // can still fail.
                    View viewDivider = ViewBindings.findChildViewById(view, id);
                    if (viewDivider != null) {
                        return new PopSelectMapBinding((ConstraintLayout) view, recycler, tvCancel, tvTitle, viewDivider);
                    }
                }
            }
        }
        // Example: with recycler found but tv_cancel absent, id holds R.id.tv_cancel and neither
        // tv_title nor view_divider is searched, so the message names only tv_cancel.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
