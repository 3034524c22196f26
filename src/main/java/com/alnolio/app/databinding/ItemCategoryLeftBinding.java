/*
 * Binds the item_category_left layout, whose FrameLayout root holds a TextView and a plain View.
 * Inflation always goes through bind. bind looks up category_name_tv and then select_flag, and
 * either returns a fully populated binding or throws an exception naming the first missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemCategoryLeftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView categoryNameTv;

    /**
     * Typed as a plain View, so any view class carrying the select_flag id satisfies the lookup,
     * but only View methods are available without a cast.
     */
    @NonNull
    public final View selectFlag;

    /**
     * Only stores references, because bind has already checked every one for null.
     */
    private ItemCategoryLeftBinding(@NonNull FrameLayout rootView, @NonNull TextView categoryNameTv,
                                 @NonNull View selectFlag) {
        this.rootView = rootView;
        this.categoryNameTv = categoryNameTv;
        this.selectFlag = selectFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for layout params but not attached, so bind always
        // receives the layout root.
        View root = inflater.inflate(R.layout.item_category_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryLeftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each id is recorded before its lookup, so a break carries the id of the view that was
        // not found.
        missingId: {
            id = R.id.category_name_tv;
            TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryNameTv == null) {
                break missingId;
            }

            id = R.id.select_flag;
            // Reached only if category_name_tv was found. Otherwise the error names
            // category_name_tv, even if select_flag is missing too.
            View selectFlag = ViewBindings.findChildViewById(rootView, id);
            if (selectFlag == null) {
                break missingId;
            }

            // The FrameLayout cast is the only check of the root's type and throws
            // ClassCastException on any other root.
            return new ItemCategoryLeftBinding((FrameLayout) rootView, categoryNameTv, selectFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
