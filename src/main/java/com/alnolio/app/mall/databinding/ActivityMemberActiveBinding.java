/*
 * Binds the activity_member_active layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds thirteen required children by ID, casts the root
 * to LinearLayout and passes everything to the private constructor. bind also accepts a root view
 * inflated elsewhere. It either returns a binding whose fields are all non-null or throws, so
 * callers never see a partly filled binding.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class ActivityMemberActiveBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private and reached only through getRoot, which returns it
     * as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flScoreBuy;

    @NonNull
    public final FrameLayout flScoreExchange;

    @NonNull
    public final FrameLayout flTimeLimit;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final FrameLayout flWheel;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final ImageView ivMemberBackground;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RelativeLayout rlTitleV2;

    @NonNull
    public final TextView tvMemberTitleV2;

    @NonNull
    public final View vTitle;

    private ActivityMemberActiveBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout flScoreBuy, @NonNull FrameLayout flScoreExchange,
                                        @NonNull FrameLayout flTimeLimit, @NonNull FrameLayout flTitle,
                                        @NonNull FrameLayout flWheel, @NonNull ImageView ivContent,
                                        @NonNull ImageView ivMemberBackground, @NonNull ImageView ivTitle,
                                        @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
                                        @NonNull RelativeLayout rlTitleV2, @NonNull TextView tvMemberTitleV2,
                                        @NonNull View vTitle) {
        this.rootView = rootView;
        this.flScoreBuy = flScoreBuy;
        this.flScoreExchange = flScoreExchange;
        this.flTimeLimit = flTimeLimit;
        this.flTitle = flTitle;
        this.flWheel = flWheel;
        this.ivContent = ivContent;
        this.ivMemberBackground = ivMemberBackground;
        this.ivTitle = ivTitle;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.rlTitleV2 = rlTitleV2;
        this.tvMemberTitleV2 = tvMemberTitleV2;
        this.vTitle = vTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as that
     * type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element get no
     * LayoutParams built from a parent; the three-argument form lets a parent supply them.
     */
    @NonNull
    public static ActivityMemberActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberActiveBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build LayoutParams from the
        // parent while leaving the attaching to the next step. When attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_member_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind checks its children, so if bind throws, the root
        // stays in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMemberActiveBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step stores its ID in id before the lookup, so after a break id names the view that
        // was not found. Lookups run in this fixed order: if fl_score_buy and v_title are both
        // missing, only fl_score_buy is reported. The block label and the later local String can
        // both be named missingId because Java keeps labels and variables in separate namespaces.
        missingId: {
            id = R.id.fl_score_buy;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches. The result is cast to the declared type at this
            // assignment, so a view with this ID but of another class throws ClassCastException
            // instead of breaking out.
            FrameLayout flScoreBuy = ViewBindings.findChildViewById(rootView, id);
            if (flScoreBuy == null) {
                break missingId;
            }

            id = R.id.fl_score_exchange;
            FrameLayout flScoreExchange = ViewBindings.findChildViewById(rootView, id);
            if (flScoreExchange == null) {
                break missingId;
            }

            id = R.id.fl_time_limit;
            FrameLayout flTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (flTimeLimit == null) {
                break missingId;
            }

            id = R.id.flTitle;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.fl_wheel;
            FrameLayout flWheel = ViewBindings.findChildViewById(rootView, id);
            if (flWheel == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_member_background;
            ImageView ivMemberBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberBackground == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rl_title_v2;
            RelativeLayout rlTitleV2 = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleV2 == null) {
                break missingId;
            }

            id = R.id.tv_member_title_v2;
            TextView tvMemberTitleV2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTitleV2 == null) {
                break missingId;
            }

            id = R.id.v_title;
            // Typed as plain View, so any view class carrying v_title is accepted.
            View vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all thirteen children are found; a root of
            // another type throws ClassCastException here instead of the missing-view error.
            return new ActivityMemberActiveBinding((LinearLayout) rootView, flScoreBuy, flScoreExchange,
                    flTimeLimit, flTitle, flWheel, ivContent, ivMemberBackground, ivTitle, llContent, llEmpty,
                    rlTitleV2, tvMemberTitleV2, vTitle);
        }
        // getResourceName turns the int ID into its package:type/entry form, such as
        // package:id/fl_score_buy, so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
