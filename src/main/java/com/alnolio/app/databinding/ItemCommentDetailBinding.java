/*
 * Holds references to the seven child views of the item_comment_detail layout: a LinearLayout with
 * a CircleImageView avatar and six TextViews. Callers can fill a comment row through these fields
 * without repeating id lookups. Both inflate overloads lead into bind, which looks each view up in
 * a fixed order. It builds the instance only when every view is found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemCommentDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvAuthor2;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, after every view has been checked against null.
     */
    private ItemCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull TextView tvAuthor, @NonNull TextView tvAuthor2, @NonNull TextView tvComment,
            @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvAuthor = tvAuthor;
        this.tvAuthor2 = tvAuthor2;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params of the parent's
        // type from the root's layout_ attributes, while the returned view stays the inflated root
        // rather than parent.
        View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was not
        // found, so the code after the block reports exactly that one. When several are absent,
        // the lookup order decides which id is named; e.g. a row lacking only tv_time passes six
        // lookups and the message ends in id/tv_time.
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_author2;
            TextView tvAuthor2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor2 == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException here.
            return new ItemCommentDetailBinding((LinearLayout) rootView, ivAvatar, tvAuthor,
                    tvAuthor2, tvComment, tvName, tvName2, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
