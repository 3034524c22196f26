/*
 * Binds one commodity_rv_item_thumb layout, rooted in a ConstraintLayout, to six typed fields.
 * inflate builds the tree and passes it to bind, which finds each child by ID in order and throws
 * on the first one missing. Every binding returned holds non-null references to all six views.
 */
package com.alnolio.app.mall.databinding;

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

import com.alnolio.app.mall.R;

public final class CommodityRvItemThumbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the view carrying iv_package_tag in the layout must be a TextView
     * or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivPackageTag;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSalePrice;

    /**
     * Private; instances come only from bind, once all six lookups are non-null.
     */
    private CommodityRvItemThumbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivPackageTag,
                                        @NonNull ImageView ivPic, @NonNull TextView tvDescription,
                                        @NonNull TextView tvDiscount, @NonNull TextView tvName,
                                        @NonNull TextView tvSalePrice) {
        this.rootView = rootView;
        this.ivPackageTag = ivPackageTag;
        this.ivPic = ivPic;
        this.tvDescription = tvDescription;
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
        this.tvSalePrice = tvSalePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommodityRvItemThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommodityRvItemThumbBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here. Attaching happens through addView when
        // requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.commodity_rv_item_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommodityRvItemThumbBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // After a break, id holds the first ID not found; when tv_description and tv_name are both
        // missing, tv_description is the one reported.
        missingId: {
            id = R.id.iv_package_tag;
            // The lookup is generic, and the cast to TextView at this assignment throws
            // ClassCastException for a view of another class.
            TextView ivPackageTag = ViewBindings.findChildViewById(rootView, id);
            if (ivPackageTag == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sale_price;
            TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSalePrice == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs last, after all six children are found.
            return new CommodityRvItemThumbBinding((ConstraintLayout) rootView, ivPackageTag, ivPic,
                    tvDescription, tvDiscount, tvName, tvSalePrice);
        }
        // A resource name such as package:id/tv_sale_price replaces the numeric ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
