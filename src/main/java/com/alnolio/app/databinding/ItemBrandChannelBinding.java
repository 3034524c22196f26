/*
 * Binds the item_brand_channel layout, a RelativeLayout holding a single TextView: inflate builds
 * the view detached and adds it to a parent when asked, then bind finds the TextView by id and
 * wraps both views in the binding.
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

public final class ItemBrandChannelBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvDemoSpan;

    private ItemBrandChannelBinding(RelativeLayout rootView, TextView tvDemoSpan) {
        this.rootView = rootView;
        this.tvDemoSpan = tvDemoSpan;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is neither attached nor given parent layout params.
     */
    public static ItemBrandChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrandChannelBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own view even when a parent is given.
        View root = inflater.inflate(R.layout.item_brand_channel, parent, false);
        // A null parent with attachToParent true fails with a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBrandChannelBinding bind(View rootView) {
        // A missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            id = R.id.tv_demo_span;
            TextView tvDemoSpan = ViewBindings.findChildViewById(rootView, id);
            if (tvDemoSpan == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast fails.
            return new ItemBrandChannelBinding((RelativeLayout) rootView, tvDemoSpan);
        }
        // tv_demo_span is the only lookup that can break out, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
