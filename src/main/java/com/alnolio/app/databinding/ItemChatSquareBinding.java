/*
 * Binds the item_chat_square layout, whose ConstraintLayout root holds a round avatar and four
 * TextViews. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * iv_avatar, tv_desc, tv_groupName, tv_join_select and tv_mark in that order. It builds the
 * binding only when all five exist; otherwise it throws a NullPointerException naming the first
 * missing one.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;

/**
 * Immutable once built. Only bind creates instances, so all five public fields are non-null.
 */
public final class ItemChatSquareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed with the imported uikit CircleImageView, so the layout's iv_avatar element must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvJoinSelect;

    @NonNull
    public final TextView tvMark;

    /**
     * Only stores references that bind has already null-checked.
     */
    private ItemChatSquareBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar,
                                 @NonNull TextView tvDesc, @NonNull TextView tvGroupName,
                                 @NonNull TextView tvJoinSelect, @NonNull TextView tvMark) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDesc = tvDesc;
        this.tvGroupName = tvGroupName;
        this.tvJoinSelect = tvJoinSelect;
        this.tvMark = tvMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout root,
        // so bind works on the ConstraintLayout.
        View root = inflater.inflate(R.layout.item_chat_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSquareBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each id is stored before its lookup, so a failed check breaks out with id naming that
        // view.
        missingId: {
            // This lookup also fixes the avatar's class; a wrongly typed element fails here with
            // ClassCastException instead of being reported as missing.
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // R.id.tv_groupName keeps mixed case, unlike the other snake_case ids, and lookups
            // must use it exactly as declared.
            id = R.id.tv_groupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_join_select;
            TextView tvJoinSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinSelect == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a ConstraintLayout
            // for the cast to pass.
            return new ItemChatSquareBinding((ConstraintLayout) rootView, ivAvatar, tvDesc, tvGroupName,
                    tvJoinSelect, tvMark);
        }
        // Runs only after a break. It converts the failing id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
