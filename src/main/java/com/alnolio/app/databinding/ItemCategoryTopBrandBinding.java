/*
 * Binds the item_category_top_brand layout: a FrameLayout root with an ImageView and a plain View.
 * Both inflate overloads end in bind, which looks up brand_iv and then brand_selected_back. It
 * returns a binding only when both are found; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemCategoryTopBrandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView brandIv;

    /**
     * Declared as View, so the element with this id may be of any view class, and no
     * ClassCastException can come from its assignment.
     */
    @NonNull
    public final View brandSelectedBack;

    private ItemCategoryTopBrandBinding(@NonNull FrameLayout rootView, @NonNull ImageView brandIv,
                                 @NonNull View brandSelectedBack) {
        this.rootView = rootView;
        this.brandIv = brandIv;
        this.brandSelectedBack = brandSelectedBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryTopBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTopBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout root as the returned view,
        // so bind sees the FrameLayout and not the parent.
        View root = inflater.inflate(R.layout.item_category_top_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryTopBrandBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The labeled block lets any failed check jump to the shared error path below with id
        // already set.
        missingId: {
            id = R.id.brand_iv;
            ImageView brandIv = ViewBindings.findChildViewById(rootView, id);
            if (brandIv == null) {
                break missingId;
            }

            id = R.id.brand_selected_back;
            // Checked only after brand_iv succeeded. If both are missing, the message names
            // brand_iv.
            View brandSelectedBack = ViewBindings.findChildViewById(rootView, id);
            if (brandSelectedBack == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-view error if the layout root is
            // not a FrameLayout.
            return new ItemCategoryTopBrandBinding((FrameLayout) rootView, brandIv, brandSelectedBack);
        }
        // Reached only through a break. It maps the numeric id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
