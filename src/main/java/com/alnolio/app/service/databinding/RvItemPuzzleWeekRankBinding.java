/*
 * Wraps the rv_item_puzzle_week_rank layout and exposes nine child views: two FrameLayouts, two
 * ImageViews, a nested RelativeLayout and four TextViews. inflate creates the tree and passes its
 * root to bind, which finds each child by id, stops at the first one missing, and otherwise builds
 * an immutable binding through the private constructor. Callers read the public fields to fill in
 * the row.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class RvItemPuzzleWeekRankBinding implements ViewBinding {
  /**
   * The item's outer view, which getRoot returns. It is a separate view from rlContent, although
   * both are RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgRank;

  /**
   * A RelativeLayout nested inside the root and found by its own id. It is not the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUseTime;

  private RvItemPuzzleWeekRankBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottom, @NonNull FrameLayout flRank, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBgRank, @NonNull RelativeLayout rlContent, @NonNull TextView tvMe,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.flRank = flRank;
    this.ivAvatar = ivAvatar;
    this.ivBgRank = ivBgRank;
    this.rlContent = rlContent;
    this.tvMe = tvMe;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the root's layout params are sized for it, but the view is added only
    // if attachToParent is true. A caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_puzzle_week_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPuzzleWeekRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in the order bottom, fl_rank, iv_avatar, iv_bg_rank, rl_content, tv_me,
    // tv_name, tv_rank, tv_use_time. A null result breaks out at once, so later ids are not
    // checked, and the error names the earliest missing one.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_rank;
      ImageView ivBgRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRank == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // The assignment type sets the result type. A view with rl_content of another class throws
      // ClassCastException here instead of taking the missing-id path.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // This is reached only after all nine lookups returned a view. The cast applies to the root
      // view itself, not to rlContent.
      return new RvItemPuzzleWeekRankBinding((RelativeLayout) rootView, bottom, flRank, ivAvatar,
          ivBgRank, rlContent, tvMe, tvName, tvRank, tvUseTime);
    }
    // id keeps the failing lookup's id. For example, a missing tv_rank gives "Missing required
    // view with ID: <package>:id/tv_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
