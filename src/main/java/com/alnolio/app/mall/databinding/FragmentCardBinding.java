/*
 * Gives typed access to thirteen views of the fragment_card layout, whose root is a
 * NestedScrollView: a Banner, a Guideline, an ImageView, two RecyclerViews and eight TextViews.
 * Either inflate overload ends in bind. bind searches the tree for each required id in declaration
 * order and either builds the binding from all of them or throws on the first absent id. Instances
 * come only from bind, because the constructor is private.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout {@code fragment_card.xml}.
 */
public final class FragmentCardBinding implements ViewBinding {
    /**
     * The scroll container at the top of the layout; getRoot returns it as a NestedScrollView so
     * callers can use its scrolling methods without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The Banner view comes from an external library; bind looks it up like any platform view and
     * requires it to be present.
     */
    @NonNull
    public final Banner banner;

    /**
     * Held even though a Guideline draws nothing, because bind treats every listed id as required.
     */
    @NonNull
    public final Guideline guidelineVerticalCenter;

    @NonNull
    public final ImageView ivCardUniversal;

    /**
     * rvCard and rvTask are separate RecyclerViews with distinct ids; this class sets no adapter
     * on either and leaves that to the caller.
     */
    @NonNull
    public final RecyclerView rvCard;

    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final TextView tvCardUniversalCount;

    @NonNull
    public final TextView tvCardUniversalDesc;

    @NonNull
    public final TextView tvCardUniversalName;

    @NonNull
    public final TextView tvCollectedCount;

    @NonNull
    public final TextView tvDistill;

    @NonNull
    public final TextView tvDistillCount;

    @NonNull
    public final TextView tvSynthesize;

    @NonNull
    public final TextView tvSynthesizeHint;

    private FragmentCardBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
            @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView ivCardUniversal,
            @NonNull RecyclerView rvCard, @NonNull RecyclerView rvTask,
            @NonNull TextView tvCardUniversalCount, @NonNull TextView tvCardUniversalDesc,
            @NonNull TextView tvCardUniversalName, @NonNull TextView tvCollectedCount,
            @NonNull TextView tvDistill, @NonNull TextView tvDistillCount,
            @NonNull TextView tvSynthesize, @NonNull TextView tvSynthesizeHint) {
        this.rootView = rootView;
        this.banner = banner;
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.ivCardUniversal = ivCardUniversal;
        this.rvCard = rvCard;
        this.rvTask = rvTask;
        this.tvCardUniversalCount = tvCardUniversalCount;
        this.tvCardUniversalDesc = tvCardUniversalDesc;
        this.tvCardUniversalName = tvCardUniversalName;
        this.tvCollectedCount = tvCollectedCount;
        this.tvDistill = tvDistill;
        this.tvDistillCount = tvDistillCount;
        this.tvSynthesize = tvSynthesize;
        this.tvSynthesizeHint = tvSynthesizeHint;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating detached with no parent; the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView before bind runs, so if bind then throws, the root is
     * already inside the parent.
     */
    @NonNull
    public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardBinding bind(@NonNull View rootView) {
        // Every lookup first writes its id here, and the labelled block is left by break on the
        // first null. The code after the block therefore sees the missing view's id: a layout that
        // has banner through rv_card but lacks rv_task reports rv_task.
        int id;
        missingId: {
            id = R.id.banner;
            // The found view is cast to Banner through the generic return type, so a different
            // view class under this id throws ClassCastException here rather than the missing-view
            // exception.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_center;
            Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalCenter == null) {
                break missingId;
            }

            id = R.id.iv_card_universal;
            ImageView ivCardUniversal = ViewBindings.findChildViewById(rootView, id);
            if (ivCardUniversal == null) {
                break missingId;
            }

            id = R.id.rv_card;
            RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
            if (rvCard == null) {
                break missingId;
            }

            id = R.id.rv_task;
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) {
                break missingId;
            }

            id = R.id.tv_card_universal_count;
            TextView tvCardUniversalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardUniversalCount == null) {
                break missingId;
            }

            id = R.id.tv_card_universal_desc;
            TextView tvCardUniversalDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCardUniversalDesc == null) {
                break missingId;
            }

            id = R.id.tv_card_universal_name;
            TextView tvCardUniversalName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardUniversalName == null) {
                break missingId;
            }

            id = R.id.tv_collected_count;
            TextView tvCollectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectedCount == null) {
                break missingId;
            }

            id = R.id.tv_distill;
            TextView tvDistill = ViewBindings.findChildViewById(rootView, id);
            if (tvDistill == null) {
                break missingId;
            }

            id = R.id.tv_distill_count;
            TextView tvDistillCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDistillCount == null) {
                break missingId;
            }

            id = R.id.tv_synthesize;
            TextView tvSynthesize = ViewBindings.findChildViewById(rootView, id);
            if (tvSynthesize == null) {
                break missingId;
            }

            id = R.id.tv_synthesize_hint;
            TextView tvSynthesizeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSynthesizeHint == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView; a layout whose top element is another type
            // fails here with ClassCastException.
            return new FragmentCardBinding((NestedScrollView) rootView, banner,
                guidelineVerticalCenter, ivCardUniversal, rvCard, rvTask, tvCardUniversalCount,
                tvCardUniversalDesc, tvCardUniversalName, tvCollectedCount, tvDistill,
                tvDistillCount, tvSynthesize, tvSynthesizeHint);
        }
        // Converts the id to its full resource name for the message, which requires the id to
        // exist in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
