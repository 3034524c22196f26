/*
 * Binds the activity_november_eleven layout, whose root is a RelativeLayout, to nine typed fields.
 * inflate builds the tree and passes its root to bind, which finds each required child by ID in a
 * fixed order and hands them to the private constructor. A binding is either complete, with every
 * field non-null, or not created at all, because bind throws on the first child it cannot find.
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

public final class ActivityNovemberElevenBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flScoreBuy;

    @NonNull
    public final FrameLayout flTimeLimit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShareActive;

    @NonNull
    public final ImageView ivTitleCover;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final TextView tvActiveStatue;

    @NonNull
    public final View vTitle;

    /**
     * Reachable only from bind, after every lookup has returned non-null.
     */
    private ActivityNovemberElevenBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FrameLayout flScoreBuy, @NonNull FrameLayout flTimeLimit,
                                          @NonNull ImageView ivBack, @NonNull ImageView ivShareActive,
                                          @NonNull ImageView ivTitleCover, @NonNull LinearLayout llContent,
                                          @NonNull LinearLayout llEmpty, @NonNull TextView tvActiveStatue,
                                          @NonNull View vTitle) {
        this.rootView = rootView;
        this.flScoreBuy = flScoreBuy;
        this.flTimeLimit = flTimeLimit;
        this.ivBack = ivBack;
        this.ivShareActive = ivShareActive;
        this.ivTitleCover = ivTitleCover;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.tvActiveStatue = tvActiveStatue;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element's layout_ attributes yield no parent-made LayoutParams.
     */
    @NonNull
    public static ActivityNovemberElevenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNovemberElevenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here even when the caller asked to attach. Attaching
        // happens on the next line through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_november_eleven, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNovemberElevenBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves it holding the ID that failed. For
        // example, with iv_back missing, id is R.id.iv_back and iv_share_active is never searched.
        missingId: {
            id = R.id.fl_score_buy;
            // A view found under this ID but of another class throws ClassCastException at this
            // assignment, not the missing-view error.
            FrameLayout flScoreBuy = ViewBindings.findChildViewById(rootView, id);
            if (flScoreBuy == null) {
                break missingId;
            }

            id = R.id.fl_time_limit;
            FrameLayout flTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (flTimeLimit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share_active;
            ImageView ivShareActive = ViewBindings.findChildViewById(rootView, id);
            if (ivShareActive == null) {
                break missingId;
            }

            id = R.id.iv_title_cover;
            ImageView ivTitleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleCover == null) {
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

            id = R.id.tv_active_statue;
            TextView tvActiveStatue = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveStatue == null) {
                break missingId;
            }

            id = R.id.v_title;
            // Plain View type, so v_title may be any view class.
            View vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // The root is cast only once all nine children are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ActivityNovemberElevenBinding((RelativeLayout) rootView, flScoreBuy, flTimeLimit,
                    ivBack, ivShareActive, ivTitleCover, llContent, llEmpty, tvActiveStatue, vTitle);
        }
        // Converts the numeric ID to its resource name, such as package:id/iv_back, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
