/*
 * Binds the item_contactlable layout, a ConstraintLayout row with two ImageViews and two
 * TextViews, and exposes them as final fields for a screen or adapter to fill. Creation always
 * ends in bind: the inflate overloads produce the root view, and bind resolves the four ids in
 * turn. It builds the binding only when all four are present. A missing view stops the lookups and
 * raises a NullPointerException that names it.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemContactlableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgItemContactlableChose;

    @NonNull
    public final ImageView imgItemContactlableRight;

    @NonNull
    public final TextView tvItemContactlableName;

    @NonNull
    public final TextView tvItemContactlableNums;

    private ItemContactlableBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgItemContactlableChose, @NonNull ImageView imgItemContactlableRight,
            @NonNull TextView tvItemContactlableName, @NonNull TextView tvItemContactlableNums) {
        this.rootView = rootView;
        this.imgItemContactlableChose = imgItemContactlableChose;
        this.imgItemContactlableRight = imgItemContactlableRight;
        this.tvItemContactlableName = tvItemContactlableName;
        this.tvItemContactlableNums = tvItemContactlableNums;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactlableBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root then carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactlableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contactlable, parent, false);
        // Adding after inflation, rather than inflating with attachToRoot true, keeps root as the
        // view handed to bind; with that flag the inflater would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactlableBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before every lookup so that, on a break, it names the view just found
        // missing. E.g. if only tv_item_contactlable_nums is absent, the first three lookups
        // succeed and the message reports that last id.
        missingId: {
            id = R.id.img_item_contactlable_chose;
            ImageView imgItemContactlableChose = ViewBindings.findChildViewById(rootView, id);
            if (imgItemContactlableChose == null) {
                break missingId;
            }

            id = R.id.img_item_contactlable_right;
            ImageView imgItemContactlableRight = ViewBindings.findChildViewById(rootView, id);
            if (imgItemContactlableRight == null) {
                break missingId;
            }

            id = R.id.tv_item_contactlable_name;
            TextView tvItemContactlableName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContactlableName == null) {
                break missingId;
            }

            id = R.id.tv_item_contactlable_nums;
            TextView tvItemContactlableNums = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContactlableNums == null) {
                break missingId;
            }

            return new ItemContactlableBinding((ConstraintLayout) rootView, imgItemContactlableChose,
                    imgItemContactlableRight, tvItemContactlableName, tvItemContactlableNums);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
