/*
 * Binds the item_detail_attr layout, a ConstraintLayout row with one TextView for an attribute key
 * and one for its value. Callers inflate it and fill attrKeyTv and attrValueTv. bind resolves
 * attr_key_tv, then attr_value_tv, and throws a NullPointerException naming the first that cannot
 * be found.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemDetailAttrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView attrKeyTv;

    @NonNull
    public final TextView attrValueTv;

    /**
     * Private; instances exist only after bind has found both TextViews.
     */
    private ItemDetailAttrBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView attrKeyTv, @NonNull TextView attrValueTv) {
        this.rootView = rootView;
        this.attrKeyTv = attrKeyTv;
        this.attrValueTv = attrValueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailAttrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailAttrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to shape the root's layout params; attachment, if asked for,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_detail_attr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailAttrBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If attr_key_tv is missing, attr_value_tv is never searched and the message names
        // attr_key_tv. If only the value view is missing, id has moved on and that id is named
        // instead.
        missingId: {
            id = R.id.attr_key_tv;
            TextView attrKeyTv = ViewBindings.findChildViewById(rootView, id);
            if (attrKeyTv == null) {
                break missingId;
            }

            id = R.id.attr_value_tv;
            TextView attrValueTv = ViewBindings.findChildViewById(rootView, id);
            if (attrValueTv == null) {
                break missingId;
            }

            return new ItemDetailAttrBinding((ConstraintLayout) rootView, attrKeyTv, attrValueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
