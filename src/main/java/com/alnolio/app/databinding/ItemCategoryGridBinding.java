/*
 * Gives typed access to the item_category_grid layout: a LinearLayout root with one ImageView and
 * one TextView. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * grid_imageview, then grid_textview, and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Instances exist only via bind, so both public fields are always populated.
 */
public final class ItemCategoryGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gridImageview;

    @NonNull
    public final TextView gridTextview;

    private ItemCategoryGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridImageview,
                                 @NonNull TextView gridTextview) {
        this.rootView = rootView;
        this.gridImageview = gridImageview;
        this.gridTextview = gridTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies layout params during inflation even when the view is not attached.
     * With attachToParent true, parent must not be null.
     */
    @NonNull
    public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryGridBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id always holds the id of the latest lookup, so a break leaves it pointing at the view
        // that was not found.
        missingId: {
            id = R.id.grid_imageview;
            ImageView gridImageview = ViewBindings.findChildViewById(rootView, id);
            if (gridImageview == null) {
                break missingId;
            }

            id = R.id.grid_textview;
            TextView gridTextview = ViewBindings.findChildViewById(rootView, id);
            if (gridTextview == null) {
                break missingId;
            }

            // Both children exist at this point, but the cast still throws if the layout root is
            // not a LinearLayout.
            return new ItemCategoryGridBinding((LinearLayout) rootView, gridImageview, gridTextview);
        }
        // Runs only after a break. getResourceName gives the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
