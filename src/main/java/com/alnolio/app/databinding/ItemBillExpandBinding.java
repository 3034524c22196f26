/*
 * Wraps the item_bill_expand layout so callers get its RelativeLayout root and its two TextViews
 * without repeated lookups. Either inflate overload builds the view tree and hands the root to
 * bind. bind resolves each child by id and stores it in a final field. bind can also be called
 * alone on a view that is already inflated.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 *
 * 账单 item
 *
 */
public final class ItemBillExpandBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView moneyTv;

    public final TextView orderNumTv;

    private ItemBillExpandBinding(RelativeLayout rootView, TextView moneyTv,
                                  TextView orderNumTv) {
        this.rootView = rootView;
        this.moneyTv = moneyTv;
        this.orderNumTv = orderNumTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static ItemBillExpandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBillExpandBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout's own root rather than
        // the parent, which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_bill_expand, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBillExpandBinding bind(View rootView) {
        // A missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            id = R.id.moneyTv;
            TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
            if (moneyTv == null) {
                break missingId;
            }

            id = R.id.orderNumTv;
            TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNumTv == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException here, after both children were found.
            return new ItemBillExpandBinding((RelativeLayout) rootView, moneyTv, orderNumTv);
        }
        // id still holds the id of the lookup that failed, so a missing orderNumTv reports
        // orderNumTv's resource name, not moneyTv's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
