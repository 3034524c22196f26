/*
 * Keeps typed references to the three children of the item_cart_package_sku layout and to its
 * ConstraintLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up iv_sku_type, tv_sku_count and tv_sku_name in that order and builds the binding
 * only if all three exist.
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

/**
 * Every field is final, and instances come only from bind through the private constructor.
 */
public final class ItemCartPackageSkuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSkuType;

    @NonNull
    public final TextView tvSkuCount;

    @NonNull
    public final TextView tvSkuName;

    private ItemCartPackageSkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSkuType,
                                 @NonNull TextView tvSkuCount, @NonNull TextView tvSkuName) {
        this.rootView = rootView;
        this.ivSkuType = ivSkuType;
        this.tvSkuCount = tvSkuCount;
        this.tvSkuName = tvSkuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPackageSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemCartPackageSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_package_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root. Any other root type fails at the cast in the return
     * statement, after all lookups pass.
     */
    @NonNull
    public static ItemCartPackageSkuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // A failed check leaves id holding that view's id. For example, a missing tv_sku_count
        // stops here before tv_sku_name is looked up.
        missingId: {
            id = R.id.iv_sku_type;
            ImageView ivSkuType = ViewBindings.findChildViewById(rootView, id);
            if (ivSkuType == null) {
                break missingId;
            }

            id = R.id.tv_sku_count;
            TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuCount == null) {
                break missingId;
            }

            id = R.id.tv_sku_name;
            TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }

            return new ItemCartPackageSkuBinding((ConstraintLayout) rootView, ivSkuType, tvSkuCount, tvSkuName);
        }
        // Reached only by a break out of the block above. It converts the id to its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
