/*
 * Binds the item_coupon_fright_order layout, a ConstraintLayout with an icon ImageView and two
 * TextViews, three of the ids that ItemCouponFrightBinding also resolves. bind looks up iv_icon,
 * tv1 and tv_rule in order. It either returns a binding holding all three or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemCouponFrightOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvRule;

    /**
     * Only bind calls this, after its null checks, so none of the stored views is null.
     */
    private ItemCouponFrightOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tv1, @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tv1 = tv1;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponFrightOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponFrightOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root receive layout params matching
        // the parent's type, while bind still gets the root itself.
        View root = inflater.inflate(R.layout.item_coupon_fright_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponFrightOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On any null lookup, control leaves this block with id still set to that lookup's value,
        // which the message below resolves to a name.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            // ClassCastException results if the layout root is not a ConstraintLayout.
            return new ItemCouponFrightOrderBinding((ConstraintLayout) rootView, ivIcon, tv1,
                    tvRule);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
