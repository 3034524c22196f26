/*
 * Binds the activity_my_card_new layout, whose root is a ConstraintLayout, exposing two nested
 * ConstraintLayouts, five ImageViews, a LinearLayout and three TextViews. Both inflate overloads
 * produce a view and pass it to bind, which checks every id beneath the root before calling the
 * private constructor. If any id is absent, the binding is not created; instead a
 * NullPointerException names the first missing id in lookup order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityMyCardNewBinding implements ViewBinding {

    /**
     * The ConstraintLayout passed to bind, not looked up by id, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ccPendentMine;

    @NonNull
    public final ConstraintLayout ccTop;

    /**
     * Bound here as a plain ImageView. Other layouts in this package use the same iv_avatar id
     * with their own types, and each binding resolves it only within its own root.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPendant;

    @NonNull
    public final ImageView ivPendant1;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    /**
     * Reachable only through bind, which passes in eleven non-null views plus the root.
     */
    private ActivityMyCardNewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout ccPendentMine,
                                     @NonNull ConstraintLayout ccTop, @NonNull ImageView ivAvatar,
                                     @NonNull ImageView ivBack, @NonNull ImageView ivPendant,
                                     @NonNull ImageView ivPendant1, @NonNull ImageView ivTop,
                                     @NonNull LinearLayout llSetting, @NonNull TextView tvIp,
                                     @NonNull TextView tvMore, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ccPendentMine = ccPendentMine;
        this.ccTop = ccTop;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivPendant = ivPendant;
        this.ivPendant1 = ivPendant1;
        this.ivTop = ivTop;
        this.llSetting = llSetting;
        this.tvIp = tvIp;
        this.tvMore = tvMore;
        this.tvName = tvName;
    }

    /**
     * Hands back the root ConstraintLayout for use as the content view or a child.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static ActivityMyCardNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCardNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root. The optional parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.activity_my_card_new, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be a ConstraintLayout. A different root type makes the final cast throw a
     * ClassCastException after the lookups.
     */
    @NonNull
    public static ActivityMyCardNewBinding bind(@NonNull View rootView) {
        // Remembers the id being searched, so a break leaves it pointing at the missing view.
        int id;
        missingId:
        {
            // Each step assigns id, then searches the root's descendants, excluding the root
            // itself, and breaks out on null.
            id = R.id.cc_pendent_mine;
            ConstraintLayout ccPendentMine = ViewBindings.findChildViewById(rootView, id);
            if (ccPendentMine == null) {
                break missingId;
            }

            id = R.id.cc_top;
            ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
            if (ccTop == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pendant;
            ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
            if (ivPendant == null) {
                break missingId;
            }

            id = R.id.iv_pendant1;
            ImageView ivPendant1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPendant1 == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new ActivityMyCardNewBinding((ConstraintLayout) rootView, ccPendentMine, ccTop,
                    ivAvatar, ivBack, ivPendant, ivPendant1, ivTop, llSetting, tvIp, tvMore, tvName);
        }
        // For example, if tv_ip is absent, the break leaves id at R.id.tv_ip, and the resource
        // name ends in ":id/tv_ip".
        String missingId = rootView.getResources().getResourceName(id);
        // Stops binding with the missing id's name in the message, instead of returning a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
