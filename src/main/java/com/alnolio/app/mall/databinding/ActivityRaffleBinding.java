/*
 * Binds the activity_raffle layout to nine typed fields, including a Banner from the
 * com.youth.banner library and a RecyclerView. inflate builds the tree and hands its root to bind.
 * bind looks up each required child by ID and passes them, with the root cast to LinearLayout, to
 * the private constructor. bind throws on the first child it cannot find, so every binding it
 * returns has all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;
import com.youth.banner.Banner;

public final class ActivityRaffleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as the library's Banner type; bind checks that type when it assigns the lookup result.
     */
    @NonNull
    public final Banner bannerRaffle;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final ImageView ivLampLeft;

    @NonNull
    public final ImageView ivLampRight;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RelativeLayout rlRaffle;

    /**
     * Only the view reference is bound here; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView rvRaffle;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvRaffleRule;

    /**
     * Private; bind calls it only after all nine lookups succeed.
     */
    private ActivityRaffleBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerRaffle,
                                  @NonNull FrameLayout flTitle, @NonNull ImageView ivLampLeft,
                                  @NonNull ImageView ivLampRight, @NonNull LinearLayout llEmpty,
                                  @NonNull RelativeLayout rlRaffle, @NonNull RecyclerView rvRaffle,
                                  @NonNull View topLine, @NonNull TextView tvRaffleRule) {
        this.rootView = rootView;
        this.bannerRaffle = bannerRaffle;
        this.flTitle = flTitle;
        this.ivLampLeft = ivLampLeft;
        this.ivLampRight = ivLampRight;
        this.llEmpty = llEmpty;
        this.rlRaffle = rlRaffle;
        this.rvRaffle = rvRaffle;
        this.topLine = topLine;
        this.tvRaffleRule = tvRaffleRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRaffleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRaffleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so addView below decides attachment. attachToParent true
        // with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_raffle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRaffleBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups run in field order and id is set before each one. A break therefore leaves id on
        // the first ID not found, for example bannerRaffle if the banner is absent, whatever else
        // is missing.
        missingId: {
            id = R.id.bannerRaffle;
            // The generic lookup result is cast to Banner on assignment, so a view of another
            // class with this ID throws ClassCastException.
            Banner bannerRaffle = ViewBindings.findChildViewById(rootView, id);
            if (bannerRaffle == null) {
                break missingId;
            }

            id = R.id.flTitle;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.iv_lamp_left;
            ImageView ivLampLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLampLeft == null) {
                break missingId;
            }

            id = R.id.iv_lamp_right;
            ImageView ivLampRight = ViewBindings.findChildViewById(rootView, id);
            if (ivLampRight == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rlRaffle;
            RelativeLayout rlRaffle = ViewBindings.findChildViewById(rootView, id);
            if (rlRaffle == null) {
                break missingId;
            }

            id = R.id.rvRaffle;
            RecyclerView rvRaffle = ViewBindings.findChildViewById(rootView, id);
            if (rvRaffle == null) {
                break missingId;
            }

            id = R.id.topLine;
            // Plain View, so topLine accepts any view class.
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tvRaffleRule;
            TextView tvRaffleRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRaffleRule == null) {
                break missingId;
            }

            // The LinearLayout cast is the last check; a root of another type throws
            // ClassCastException even after all children were found.
            return new ActivityRaffleBinding((LinearLayout) rootView, bannerRaffle, flTitle, ivLampLeft,
                    ivLampRight, llEmpty, rlRaffle, rvRaffle, topLine, tvRaffleRule);
        }
        // Turns the ID into its resource name for the message, such as package:id/rvRaffle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
