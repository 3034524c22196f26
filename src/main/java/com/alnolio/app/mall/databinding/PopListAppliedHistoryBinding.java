/*
 * Holds the pop_list_applied_history layout's LinearLayout root together with its close ImageView
 * and its RecyclerView. An instance is made either by inflating the layout or by binding an
 * already inflated tree, and bind throws rather than return a partly filled holder.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopListAppliedHistoryBinding implements ViewBinding {
    public final ImageView ivClose;
    public final RecyclerView popRv;
    /**
     * getRoot returns this as a LinearLayout, so the view given to bind must be one or its cast
     * fails.
     */
    private final LinearLayout rootView;

    private PopListAppliedHistoryBinding(LinearLayout rootView, ImageView ivClose, RecyclerView popRv) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.popRv = popRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopListAppliedHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup lets the inflater size the root from the parent's LayoutParams without
     * attaching it; attachToParent then decides whether addView is called, which needs a non-null
     * viewGroup.
     */
    public static PopListAppliedHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.pop_list_applied_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PopListAppliedHistoryBinding bind(View view) {
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.pop_rv;
            RecyclerView popRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (popRv != null) {
                return new PopListAppliedHistoryBinding((LinearLayout) view, ivClose, popRv);
            }
        }
        // If iv_close is missing, pop_rv is never looked up and iv_close is reported; if only
        // pop_rv is missing, id has already moved on and pop_rv is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
