/*
 * Holds the seven child views of the item_game_rank layout, whose root is a ConstraintLayout: a
 * FrameLayout, two ImageViews and four TextViews. bind looks each one up in a fixed order and
 * builds the object only if all are found; otherwise it throws a NullPointerException naming the
 * first missing resource. The inflate overloads inflate the layout and then hand the root to bind.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class ItemGameRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private ItemGameRankBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRank,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBgRank, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvReward, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivAvatar = ivAvatar;
    this.ivBgRank = ivBgRank;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the XML root give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout itself; attaching, when asked,
    // happens on the next line and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRankBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so it names the failing view after a break.
    int id;
    missingId: {
      // Order matters: fl_rank is checked first and tv_time last, and lookup stops at the first
      // null. For example, with both tv_reward and tv_time missing, only tv_reward is reported.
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

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ItemGameRankBinding((ConstraintLayout) rootView, flRank, ivAvatar, ivBgRank,
          tvName, tvRank, tvReward, tvTime);
    }
    // Runs only after a break; turns the failing ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
