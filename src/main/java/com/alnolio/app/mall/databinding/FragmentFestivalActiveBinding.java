/*
 * Binds six views of the fragment_festival_active layout, rooted in a RelativeLayout: two
 * FrameLayouts, an ImageView, two LinearLayouts and a plain View. Callers get a binding either
 * from an inflate overload, which inflates and then calls bind, or from bind on an existing root.
 * bind checks each id in the order fl_score_buy, fl_time_limit, iv_title_cover, ll_content,
 * ll_empty, v_title and throws as soon as one is absent, so a returned binding has every field
 * set.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

/**
 * A view binding class for the layout {@code fragment_festival_active.xml}.
 */
public final class FragmentFestivalActiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flScoreBuy;

    @NonNull
    public final FrameLayout flTimeLimit;

    @NonNull
    public final ImageView ivTitleCover;

    /**
     * ll_content and ll_empty are both bound as required views; the binding itself sets no
     * visibility on either.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Typed as View, so the lookup accepts any view class under v_title.
     */
    @NonNull
    public final View vTitle;

    private FragmentFestivalActiveBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flScoreBuy, @NonNull FrameLayout flTimeLimit,
            @NonNull ImageView ivTitleCover, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llEmpty, @NonNull View vTitle) {
        this.rootView = rootView;
        this.flScoreBuy = flScoreBuy;
        this.flTimeLimit = flTimeLimit;
        this.ivTitleCover = ivTitleCover;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFestivalActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFestivalActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; a given parent only determines layout params, and addView attaches
        // the root before bind checks it.
        View root = inflater.inflate(R.layout.fragment_festival_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFestivalActiveBinding bind(@NonNull View rootView) {
        // At a break, id holds the id whose lookup returned null. For example, if fl_score_buy and
        // fl_time_limit are present but iv_title_cover is not, the error names iv_title_cover and
        // the three later ids go unchecked.
        int id;
        missingId: {
            id = R.id.fl_score_buy;
            FrameLayout flScoreBuy = ViewBindings.findChildViewById(rootView, id);
            if (flScoreBuy == null) {
                break missingId;
            }

            id = R.id.fl_time_limit;
            FrameLayout flTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (flTimeLimit == null) {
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

            id = R.id.v_title;
            View vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise ClassCastException replaces the
            // missing-view error.
            return new FragmentFestivalActiveBinding((RelativeLayout) rootView, flScoreBuy,
                flTimeLimit, ivTitleCover, llContent, llEmpty, vTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
