/*
 * Holds typed references to the views of the item_cart_package layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads lead into bind. bind finds each required
 * child by id and only then calls the private constructor, so every field of a returned instance
 * is non-null. The binding keeps references only and adds no state or listeners of its own. A root
 * that is not a LinearLayout, or a layout missing any of the twelve looked-up ids, fails inside
 * bind instead of producing a partly filled binding.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Immutable once built: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class ItemCartPackageBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cartTitleLine;

    @NonNull
    public final ImageView itemGoodCheckbox;

    /**
     * Not a separate child. bind assigns the root LinearLayout here, so this field and getRoot()
     * refer to the same view object.
     */
    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final TextView itemGoodName;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final EditText itemSkuNumber;

    @NonNull
    public final FrameLayout itemSkuNumberContainer;

    @NonNull
    public final ImageView itemSkuNumberDown;

    @NonNull
    public final ImageView itemSkuNumberSubmit;

    @NonNull
    public final ImageView itemSkuNumberUp;

    @NonNull
    public final ImageView ivGood;

    /**
     * There are two independent RecyclerViews here, and each shows nothing until a caller gives it
     * its own adapter.
     */
    @NonNull
    public final RecyclerView rvPackageActivity;

    @NonNull
    public final RecyclerView rvPackageGiftActivity;

    private ItemCartPackageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartTitleLine,
                                 @NonNull ImageView itemGoodCheckbox, @NonNull LinearLayout itemGoodContainer,
                                 @NonNull TextView itemGoodName, @NonNull TextView itemPrice,
                                 @NonNull EditText itemSkuNumber, @NonNull FrameLayout itemSkuNumberContainer,
                                 @NonNull ImageView itemSkuNumberDown, @NonNull ImageView itemSkuNumberSubmit,
                                 @NonNull ImageView itemSkuNumberUp, @NonNull ImageView ivGood,
                                 @NonNull RecyclerView rvPackageActivity, @NonNull RecyclerView rvPackageGiftActivity) {
        this.rootView = rootView;
        this.cartTitleLine = cartTitleLine;
        this.itemGoodCheckbox = itemGoodCheckbox;
        this.itemGoodContainer = itemGoodContainer;
        this.itemGoodName = itemGoodName;
        this.itemPrice = itemPrice;
        this.itemSkuNumber = itemSkuNumber;
        this.itemSkuNumberContainer = itemSkuNumberContainer;
        this.itemSkuNumberDown = itemSkuNumberDown;
        this.itemSkuNumberSubmit = itemSkuNumberSubmit;
        this.itemSkuNumberUp = itemSkuNumberUp;
        this.ivGood = ivGood;
        this.rvPackageActivity = rvPackageActivity;
        this.rvPackageGiftActivity = rvPackageGiftActivity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater cannot apply the root's layout_width and layout_height
     * against a container, so those take effect only once the view is attached elsewhere.
     */
    @NonNull
    public static ItemCartPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ItemCartPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching. The returned view is therefore the layout root and never the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.item_cart_package, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the binding rooted at the inflated view whether or
            // not it was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static ItemCartPackageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each lookup stores its id before searching. When a check fails and breaks out of this
        // block, id therefore names exactly the view that was missing.
        missingId: {
            // Lookups run in this fixed order, and only the first missing id is reported. For
            // example, with both item_price and iv_good absent, the message names item_price.
            id = R.id.cart_title_line;
            LinearLayout cartTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (cartTitleLine == null) {
                break missingId;
            }

            id = R.id.item_good_checkbox;
            ImageView itemGoodCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodCheckbox == null) {
                break missingId;
            }

            // No lookup and no id assignment here, because the root itself is used. This field can
            // therefore never be the reported missing view.
            LinearLayout itemGoodContainer = (LinearLayout) rootView;

            id = R.id.item_good_name;
            TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
            if (itemGoodName == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_sku_number;
            EditText itemSkuNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemSkuNumber == null) {
                break missingId;
            }

            id = R.id.item_sku_number_container;
            FrameLayout itemSkuNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemSkuNumberContainer == null) {
                break missingId;
            }

            id = R.id.item_sku_number_down;
            ImageView itemSkuNumberDown = ViewBindings.findChildViewById(rootView, id);
            if (itemSkuNumberDown == null) {
                break missingId;
            }

            id = R.id.item_sku_number_submit;
            ImageView itemSkuNumberSubmit = ViewBindings.findChildViewById(rootView, id);
            if (itemSkuNumberSubmit == null) {
                break missingId;
            }

            id = R.id.item_sku_number_up;
            ImageView itemSkuNumberUp = ViewBindings.findChildViewById(rootView, id);
            if (itemSkuNumberUp == null) {
                break missingId;
            }

            id = R.id.iv_good;
            ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.rv_package_activity;
            RecyclerView rvPackageActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvPackageActivity == null) {
                break missingId;
            }

            id = R.id.rv_package_gift_activity;
            RecyclerView rvPackageGiftActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvPackageGiftActivity == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The same root object goes in both as
            // rootView and, through itemGoodContainer, as the fourth argument.
            return new ItemCartPackageBinding((LinearLayout) rootView, cartTitleLine, itemGoodCheckbox,
                    itemGoodContainer, itemGoodName, itemPrice, itemSkuNumber, itemSkuNumberContainer,
                    itemSkuNumberDown, itemSkuNumberSubmit, itemSkuNumberUp, ivGood, rvPackageActivity,
                    rvPackageGiftActivity);
        }
        // Runs only after a break. It turns the failing numeric id back into its resource name
        // (package:type/entry form) so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lost a view fail at bind time instead of later, when
        // the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
