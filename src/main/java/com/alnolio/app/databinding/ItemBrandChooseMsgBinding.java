/*
 * Binds the item_brand_choose_msg layout: an ImageView and four TextViews under a ConstraintLayout
 * root. inflate builds the view tree detached, adds it to the parent when asked, and passes it to
 * bind. bind resolves each child by id and returns a binding whose fields hold the found views.
 * The root is exposed twice, through getRoot and through the public rootView field, and both hold
 * the same object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemBrandChooseMsgBinding implements ViewBinding {
    /**
     * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
     * bind sets to the same view.
     */
    private final ConstraintLayout rootView_;

    public final ImageView brandImage;

    public final TextView brandName;

    public final TextView brandPrice;

    /**
     * Not looked up by id: bind fills it with the root itself, so it is the same object that
     * getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final TextView tvBrandDesc;

    public final TextView tvSend;

    private ItemBrandChooseMsgBinding(ConstraintLayout rootView_,
                                      ImageView brandImage, TextView brandName, TextView brandPrice,
                                      ConstraintLayout rootView, TextView tvBrandDesc, TextView tvSend) {
        this.rootView_ = rootView_;
        this.brandImage = brandImage;
        this.brandName = brandName;
        this.brandPrice = brandPrice;
        this.rootView = rootView;
        this.tvBrandDesc = tvBrandDesc;
        this.tvSend = tvSend;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ItemBrandChooseMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrandChooseMsgBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout root and not the parent reaches bind.
        View root = inflater.inflate(R.layout.item_brand_choose_msg, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBrandChooseMsgBinding bind(View rootView) {
        // A missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            id = R.id.brand_image;
            ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.brand_name;
            TextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.brand_price;
            TextView brandPrice = ViewBindings.findChildViewById(rootView, id);
            if (brandPrice == null) {
                break missingId;
            }

            // The cast sits between the lookups. A missing brand_image, brand_name or brand_price
            // is reported before a wrong root type could throw ClassCastException. A missing
            // tv_brand_desc or tv_send is reported only after the cast has succeeded.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_brand_desc;
            TextView tvBrandDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandDesc == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // root fills both the rootView_ and the rootView parameters.
            return new ItemBrandChooseMsgBinding(root, brandImage,
                    brandName, brandPrice, root, tvBrandDesc, tvSend);
        }
        // id names the view whose lookup failed; with tv_send missing, the message ends with
        // tv_send's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
