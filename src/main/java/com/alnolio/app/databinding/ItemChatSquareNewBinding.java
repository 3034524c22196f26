/*
 * Holds typed references to the six children of item_chat_square_new and to its ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up iv_avatar_new, recycler_view, tv_desc,
 * tv_groupName, tv_join_select and tv_mark in that fixed order, and builds the binding only when
 * all six are present. Otherwise it throws a NullPointerException naming the first absent id. The
 * four TextView ids match ItemChatSquareBinding's, but the two classes share no supertype beyond
 * ViewBinding.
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

import com.melrovan.commonlib.widget.InnerHorizontalRecyclerView;
import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * Binds R.layout.item_chat_square_new. It differs from ItemChatSquareBinding in three ways. Its
 * avatar id is iv_avatar_new. Its avatar class is the IM kit's CircleImageView. It
 * also has a horizontal list, recycler_view.
 */
public final class ItemChatSquareNewBinding implements ViewBinding {
    /**
     * Private. Callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatarNew;

    /**
     * Requires its concrete class; the assignment in bind fails with ClassCastException if the
     * element with id recycler_view is of another type.
     */
    @NonNull
    public final InnerHorizontalRecyclerView recyclerView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvJoinSelect;

    @NonNull
    public final TextView tvMark;

    /**
     * Only stores references that bind has already checked for null.
     */
    private ItemChatSquareNewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CircleImageView ivAvatarNew,
                                  @NonNull InnerHorizontalRecyclerView recyclerView,
                                  @NonNull TextView tvDesc, @NonNull TextView tvGroupName,
                                  @NonNull TextView tvJoinSelect, @NonNull TextView tvMark) {
        this.rootView = rootView;
        this.ivAvatarNew = ivAvatarNew;
        this.recyclerView = recyclerView;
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
    public static ItemChatSquareNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ItemChatSquareNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching, so the returned view is always the
        // layout root and never the parent.
        View root = inflater.inflate(R.layout.item_chat_square_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSquareNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is written before every lookup, so on a break it holds the id of the view that was
        // not found.
        missingId: {
            // Checked first, so a layout that lacks iv_avatar_new is reported as missing that id
            // even if later views are also absent.
            id = R.id.iv_avatar_new;
            CircleImageView ivAvatarNew = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarNew == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // findChildViewById returns a generic type, and the cast happens at this assignment,
            // so a wrongly typed element throws here instead of being reported as missing.
            InnerHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Uses the mixed-case id tv_groupName, which must match the layout exactly.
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

            // Reached only when all six lookups succeeded; the cast requires the layout root to be
            // a ConstraintLayout.
            return new ItemChatSquareNewBinding((ConstraintLayout) rootView, ivAvatarNew, recyclerView,
                    tvDesc, tvGroupName, tvJoinSelect, tvMark);
        }
        // Runs only after a break. getResourceName turns the numeric id into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
