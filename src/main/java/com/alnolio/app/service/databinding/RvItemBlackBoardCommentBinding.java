/*
 * Wraps the rv_item_black_board_comment layout, giving final fields for its LinearLayout root and
 * nine child views: three ImageViews, a nested LinearLayout and five TextViews. The two inflate
 * methods share one path that inflates the layout, may add the root to a parent, and then calls
 * bind. Bind is also the entry point for a view inflated elsewhere. It looks the children up one
 * by one and either returns a fully filled binding or throws naming the first missing ID.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemBlackBoardCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentZan;

  @NonNull
  public final ImageView ivPicContent;

  /**
   * This is a second LinearLayout found under ll_comment, separate from rootView, because the
   * lookup searches only below the root.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvCommentZan;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimeAndAddress;

  private RvItemBlackBoardCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCommentZan, @NonNull ImageView ivPicContent, @NonNull LinearLayout llComment, @NonNull TextView tvCommentZan, @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTimeAndAddress) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCommentZan = ivCommentZan;
    this.ivPicContent = ivPicContent;
    this.llComment = llComment;
    this.tvCommentZan = tvCommentZan;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTimeAndAddress = tvTimeAndAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBlackBoardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBlackBoardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_black_board_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. Adding happens after inflation so root still refers to the
      // layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBlackBoardCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it holds the missing view's ID. If
    // only tv_score were absent, the seven earlier lookups succeed, id is R.id.tv_score, and
    // tv_time_and_address is never checked.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_zan;
      ImageView ivCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentZan == null) {
        break missingId;
      }

      // The lookup uses R.id.ivPicContent, so the layout must declare that exact ID.
      id = R.id.ivPicContent;
      ImageView ivPicContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPicContent == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_zan;
      TextView tvCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentZan == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time_and_address;
      TextView tvTimeAndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndAddress == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; ll_comment being one does not satisfy this cast.
      return new RvItemBlackBoardCommentBinding((LinearLayout) rootView, ivAvatar, ivCommentZan, ivPicContent, llComment, tvCommentZan, tvContent, tvName, tvScore, tvTimeAndAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view as package:id/entry, for example one ending in
    // id/ll_comment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
