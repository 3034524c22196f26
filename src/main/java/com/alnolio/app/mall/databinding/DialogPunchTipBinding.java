/*
 * Wraps the dialog_punch_tip layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on an already inflated root. bind looks up every child id in a fixed order and
 * calls the private constructor only after all lookups succeed, so a built binding never holds a
 * null field.
 */
package com.alnolio.app.mall.databinding;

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

import com.alnolio.app.mall.R;

/**
 * A view binding class for the layout {@code dialog_punch_tip.xml}.
 */
public final class DialogPunchTipBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cc1;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvPunch;

    @NonNull
    public final TextView tvPunchTip;

    @NonNull
    public final TextView tvPunchTipDays;

    @NonNull
    public final TextView tvPunchTipDesc;

    @NonNull
    public final TextView tvScoreToday;

    private DialogPunchTipBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout cc1,
        @NonNull ImageView ivTop,
        @NonNull TextView tvPunch,
        @NonNull TextView tvPunchTip,
        @NonNull TextView tvPunchTipDays,
        @NonNull TextView tvPunchTipDesc,
        @NonNull TextView tvScoreToday
    ) {
        this.rootView = rootView;
        this.cc1 = cc1;
        this.ivTop = ivTop;
        this.tvPunch = tvPunch;
        this.tvPunchTip = tvPunchTip;
        this.tvPunchTipDays = tvPunchTipDays;
        this.tvPunchTipDesc = tvPunchTipDesc;
        this.tvScoreToday = tvScoreToday;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so layout attributes on the root element do
     * not become layout params.
     */
    @NonNull
    public static DialogPunchTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a given parent only supplies layout params.
     * The root is added through addView only when attachToParent is true, and passing true with a
     * null parent throws at addView.
     */
    @NonNull
    public static DialogPunchTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_punch_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPunchTipBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so a break leaves id on the first
        // missing view. For example, if cc1 and iv_top exist but tv_punch does not, the exception
        // names tv_punch and no later id is tried.
        int id;
        missingId: {
            id = R.id.cc1;
            LinearLayout cc1 = ViewBindings.findChildViewById(rootView, id);
            if (cc1 == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_punch;
            TextView tvPunch = ViewBindings.findChildViewById(rootView, id);
            if (tvPunch == null) {
                break missingId;
            }

            id = R.id.tv_punch_tip;
            TextView tvPunchTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchTip == null) {
                break missingId;
            }

            id = R.id.tv_punch_tip_days;
            TextView tvPunchTipDays = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchTipDays == null) {
                break missingId;
            }

            id = R.id.tv_punch_tip_desc;
            TextView tvPunchTipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchTipDesc == null) {
                break missingId;
            }

            id = R.id.tv_score_today;
            TextView tvScoreToday = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreToday == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new DialogPunchTipBinding((ConstraintLayout) rootView, cc1, ivTop, tvPunch,
                tvPunchTip, tvPunchTipDays, tvPunchTipDesc, tvScoreToday);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
