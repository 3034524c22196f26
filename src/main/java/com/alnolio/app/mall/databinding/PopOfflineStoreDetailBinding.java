/*
 * Binds the pop_offline_store_detail layout: a ConstraintLayout root holding a CardView, three
 * ImageViews and four TextViews. Both inflate overloads end in bind. bind looks up the eight
 * children one after another and builds the holder only when all are present. The fields are final
 * and set once in the private constructor, so a holder always refers to the same views as the tree
 * it was bound to.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopOfflineStoreDetailBinding implements ViewBinding {
    public final CardView cardStoreImage;
    public final ImageView ivPositioning;
    public final ImageView ivStoreImage;
    public final ImageView ivStoreLocation;
    /**
     * Exposed only through getRoot, which returns it as a ConstraintLayout; it is the same object
     * bind received, not a copy.
     */
    private final ConstraintLayout rootView;
    public final TextView tvAddress;
    public final TextView tvBusinessTime;
    public final TextView tvCount;
    public final TextView tvName;

    /**
     * Parameter order must match the argument order in bind; four of the parameters are TextViews
     * and three are ImageViews, so a swapped pair would still compile but would silently cross the
     * fields.
     */
    private PopOfflineStoreDetailBinding(ConstraintLayout rootView, CardView cardStoreImage, ImageView ivPositioning, ImageView ivStoreImage, ImageView ivStoreLocation, TextView tvAddress, TextView tvBusinessTime, TextView tvCount, TextView tvName) {
        this.rootView = rootView;
        this.cardStoreImage = cardStoreImage;
        this.ivPositioning = ivPositioning;
        this.ivStoreImage = ivStoreImage;
        this.ivStoreLocation = ivStoreLocation;
        this.tvAddress = tvAddress;
        this.tvBusinessTime = tvBusinessTime;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the returned root has
     * no LayoutParams from any container until the caller adds it somewhere.
     */
    public static PopOfflineStoreDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only guides LayoutParams during inflation; attachToParent alone decides whether
     * addView runs, and it requires a non-null viewGroup when true.
     */
    public static PopOfflineStoreDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.pop_offline_store_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, such as one from setContentView or from a dialog's
     * content view, provided the root is a ConstraintLayout and all eight ids exist beneath it.
     */
    public static PopOfflineStoreDetailBinding bind(View view) {
        // Before each lookup id is set to the id being searched for, which lets the single throw
        // at the end report exactly which child was absent.
        int id = R.id.card_store_image;
        CardView cardStoreImage = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardStoreImage != null) {
            id = R.id.iv_positioning;
            ImageView ivPositioning = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPositioning != null) {
                id = R.id.iv_store_image;
                ImageView ivStoreImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivStoreImage != null) {
                    id = R.id.iv_store_location;
                    ImageView ivStoreLocation = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivStoreLocation != null) {
                        id = R.id.tv_address;
                        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvAddress != null) {
                            id = R.id.tv_business_time;
                            TextView tvBusinessTime = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvBusinessTime != null) {
                                id = R.id.tv_count;
                                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvCount != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                    // Reached only after all eight checks passed; the cast of view
                                    // to ConstraintLayout is the last requirement and fails with a
                                    // ClassCastException for any other root type.
                                    if (tvName != null) {
                                        return new PopOfflineStoreDetailBinding((ConstraintLayout) view, cardStoreImage, ivPositioning, ivStoreImage, ivStoreLocation, tvAddress, tvBusinessTime, tvCount, tvName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_address and everything before it are found but tv_business_time is not,
        // id holds R.id.tv_business_time, the checks for tv_count and tv_name never run, and the
        // message ends in id/tv_business_time.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
