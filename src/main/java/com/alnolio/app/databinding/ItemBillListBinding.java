/*
 * Binds the item_bill_list layout: four TextViews and an ImageView under a RelativeLayout root,
 * exposed as public final fields. The inflate overloads inflate the layout detached and pass its
 * root to bind. bind looks up the five children in a fixed order and builds the binding only when
 * every one is found. Code that already holds an inflated view of this layout can call bind
 * directly.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 *
 * 账单
 *
 */
public final class ItemBillListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView billMoney;

    public final TextView billNum;

    public final TextView billStatus;

    public final TextView billTime;

    /**
     * Unlike the other child fields this one is an ImageView, found under the id type.
     */
    public final ImageView type;

    private ItemBillListBinding(RelativeLayout rootView, TextView billMoney,
                                TextView billNum, TextView billStatus,
                                TextView billTime, ImageView type) {
        this.rootView = rootView;
        this.billMoney = billMoney;
        this.billNum = billNum;
        this.billStatus = billStatus;
        this.billTime = billTime;
        this.type = type;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent; the result is never attached.
     */
    public static ItemBillListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBillListBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind needs;
        // adding to parent is done separately.
        View root = inflater.inflate(R.layout.item_bill_list, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBillListBinding bind(View rootView) {
        // A missing child view breaks out of the block and its id is reported.
        int id;
        // Lookups run bill_money, bill_num, bill_status, bill_time, then type; the first that
        // returns null stops the rest, so only one missing id is ever reported.
        missingId: {
            id = R.id.bill_money;
            TextView billMoney = ViewBindings.findChildViewById(rootView, id);
            if (billMoney == null) {
                break missingId;
            }

            id = R.id.bill_num;
            TextView billNum = ViewBindings.findChildViewById(rootView, id);
            if (billNum == null) {
                break missingId;
            }

            id = R.id.bill_status;
            TextView billStatus = ViewBindings.findChildViewById(rootView, id);
            if (billStatus == null) {
                break missingId;
            }

            id = R.id.bill_time;
            TextView billTime = ViewBindings.findChildViewById(rootView, id);
            if (billTime == null) {
                break missingId;
            }

            id = R.id.type;
            ImageView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a RelativeLayout or
            // the cast fails.
            return new ItemBillListBinding((RelativeLayout) rootView, billMoney, billNum,
                    billStatus, billTime, type);
        }
        // id is the last id assigned before the break, so if bill_status and type are both
        // missing, the message names bill_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
