/*
 * Binds the item_community_left layout: a ConstraintLayout whose name text and selection-flag view
 * are looked up by id, while the root itself is also published under a second field. Callers
 * inflate or bind, then use nameTv and selectFlag to draw one row. bind throws a
 * NullPointerException naming name_tv or select_flag if either is missing.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemCommunityLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTv;

    /**
     * Same object as the private rootView and as getRoot(); it needs no lookup, so it can never
     * cause the missing-id error.
     */
    @NonNull
    public final ConstraintLayout rootview;

    @NonNull
    public final View selectFlag;

    private ItemCommunityLeftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
            @NonNull ConstraintLayout rootview, @NonNull View selectFlag) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.rootview = rootview;
        this.selectFlag = selectFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached; the flag then decides separately whether it joins
        // parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.item_community_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityLeftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by lookup, so this step never breaks out of
            // the block. If the root is not a ConstraintLayout, it throws ClassCastException
            // instead.
            ConstraintLayout rootview = (ConstraintLayout) rootView;

            id = R.id.select_flag;
            View selectFlag = ViewBindings.findChildViewById(rootView, id);
            if (selectFlag == null) {
                break missingId;
            }

            return new ItemCommunityLeftBinding((ConstraintLayout) rootView, nameTv, rootview,
                    selectFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
