/*
 * Binds the item_community_banner layout, a RelativeLayout root holding one
 * CustomRoundAngleImageView, so an adapter can set the banner image through a field. inflate
 * always passes through bind, which either returns the binding or throws if circle_banner_image is
 * absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.CustomRoundAngleImageView;

public final class ItemCommunityBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView circleBannerImage;

    private ItemCommunityBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomRoundAngleImageView circleBannerImage) {
        this.rootView = rootView;
        this.circleBannerImage = circleBannerImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. Attaching is left to the flag below, so
        // bind receives the root and not the parent.
        View root = inflater.inflate(R.layout.item_community_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // With a single lookup, the only id the error below can name is circle_banner_image.
            id = R.id.circle_banner_image;
            CustomRoundAngleImageView circleBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (circleBannerImage == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ItemCommunityBannerBinding((RelativeLayout) rootView, circleBannerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
