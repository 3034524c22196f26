/*
 * Binds the item_coupon_multi_inner layout, a ConstraintLayout holding a RecyclerView and two
 * description TextViews. The binding only supplies the views; nothing here sets an adapter on
 * rvPic. bind resolves rv_pic, tv_coupon_desc and tv_coupon_desc2 in order and throws a
 * NullPointerException naming the first that is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemCouponMultiInnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final TextView tvCouponDesc2;

    /**
     * Private; bind is the only path in, so all three views arrive already checked.
     */
    private ItemCouponMultiInnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvPic, @NonNull TextView tvCouponDesc,
            @NonNull TextView tvCouponDesc2) {
        this.rootView = rootView;
        this.rvPic = rvPic;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponDesc2 = tvCouponDesc2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponMultiInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponMultiInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coupon_multi_inner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponMultiInnerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // For example, if tv_coupon_desc2 alone is absent, the first two lookups succeed, the
        // third breaks out with id holding tv_coupon_desc2, and the message names that id.
        missingId: {
            id = R.id.rv_pic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.tv_coupon_desc;
            TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_desc2;
            TextView tvCouponDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDesc2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ItemCouponMultiInnerBinding((ConstraintLayout) rootView, rvPic,
                    tvCouponDesc, tvCouponDesc2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
