/*
 * Binds the item_coupon_goods layout, a ConstraintLayout showing a goods image and price, and
 * publishes the root twice: privately for getRoot and publicly as rootView. bind finds good_image
 * and good_price by id and reuses the root for the public field. It throws a NullPointerException
 * naming whichever lookup fails.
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

public final class ItemCouponGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView goodImage;

    @NonNull
    public final TextView goodPrice;

    /**
     * Public field holding the same root object as rootView_, so binding.rootView and getRoot()
     * act on one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The parameter names cross over their fields, but bind passes the same root for both, so each
     * field ends up holding it.
     */
    private ItemCouponGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goodImage,
            @NonNull TextView goodPrice, @NonNull ConstraintLayout rootView_) {
        this.rootView_ = rootView;
        this.goodImage = goodImage;
        this.goodPrice = goodPrice;
        this.rootView = rootView_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemCouponGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; whether it joins parent is decided by the flag.
        View root = inflater.inflate(R.layout.item_coupon_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponGoodsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.good_image;
            ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
            if (goodImage == null) {
                break missingId;
            }

            id = R.id.good_price;
            TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodPrice == null) {
                break missingId;
            }

            // Taken by cast, not lookup, so it cannot trigger the missing-id path; a root that is
            // not a ConstraintLayout throws ClassCastException.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new ItemCouponGoodsBinding((ConstraintLayout) rootView, goodImage, goodPrice,
                    rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
