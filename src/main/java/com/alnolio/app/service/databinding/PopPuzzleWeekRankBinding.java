/*
 * Gives typed access to the pop_puzzle_week_rank layout under a LinearLayout root. inflate builds
 * the tree, bind looks up twenty required children by id, and the private constructor stores them
 * as final fields. Four kinds of view come in 1nd, 2nd and 3nd sets: a FrameLayout, an avatar
 * ImageView, an avatar-frame ImageView and a use-time TextView. Next to them sit the RecyclerView
 * rv_rank, the RelativeLayout empty_view and several more views. bind checks only that each view
 * exists, never its visibility, so rv_rank and empty_view must both be present in the layout.
 */
package com.alnolio.app.service.databinding;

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

import com.alnolio.app.service.R;

public final class PopPuzzleWeekRankBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot returns the concrete root without a cast by
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * The 1nd, 2nd and 3nd suffixes are used as they stand in both field names and ids. Each of the
   * four suffixed groups is declared, looked up and passed to the constructor in 1nd, 2nd, 3nd
   * order.
   */
  @NonNull
  public final FrameLayout flRank1nd;

  @NonNull
  public final FrameLayout flRank2nd;

  @NonNull
  public final FrameLayout flRank3nd;

  @NonNull
  public final ImageView ivAvatar1nd;

  @NonNull
  public final ImageView ivAvatar2nd;

  @NonNull
  public final ImageView ivAvatar3nd;

  @NonNull
  public final ImageView ivAvatarFrame1nd;

  @NonNull
  public final ImageView ivAvatarFrame2nd;

  @NonNull
  public final ImageView ivAvatarFrame3nd;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Typed as RecyclerView, so the layout's rv_rank must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvRefreshTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTime1nd;

  @NonNull
  public final TextView tvUseTime2nd;

  @NonNull
  public final TextView tvUseTime3nd;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekRank;

  /**
   * Receives views only from bind, after every lookup has succeeded. The argument order must match
   * bind's call exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private PopPuzzleWeekRankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull FrameLayout flRank1nd,
      @NonNull FrameLayout flRank2nd, @NonNull FrameLayout flRank3nd, @NonNull ImageView ivAvatar1nd,
      @NonNull ImageView ivAvatar2nd, @NonNull ImageView ivAvatar3nd,
      @NonNull ImageView ivAvatarFrame1nd, @NonNull ImageView ivAvatarFrame2nd,
      @NonNull ImageView ivAvatarFrame3nd, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvRank, @NonNull TextView tvEmptyMsg, @NonNull TextView tvRefreshTips,
      @NonNull TextView tvTitle, @NonNull TextView tvUseTime1nd, @NonNull TextView tvUseTime2nd,
      @NonNull TextView tvUseTime3nd, @NonNull TextView tvWeek, @NonNull TextView tvWeekRank) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flRank1nd = flRank1nd;
    this.flRank2nd = flRank2nd;
    this.flRank3nd = flRank3nd;
    this.ivAvatar1nd = ivAvatar1nd;
    this.ivAvatar2nd = ivAvatar2nd;
    this.ivAvatar3nd = ivAvatar3nd;
    this.ivAvatarFrame1nd = ivAvatarFrame1nd;
    this.ivAvatarFrame2nd = ivAvatarFrame2nd;
    this.ivAvatarFrame3nd = ivAvatarFrame3nd;
    this.ivEmpty = ivEmpty;
    this.rvRank = rvRank;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvRefreshTips = tvRefreshTips;
    this.tvTitle = tvTitle;
    this.tvUseTime1nd = tvUseTime1nd;
    this.tvUseTime2nd = tvUseTime2nd;
    this.tvUseTime3nd = tvUseTime3nd;
    this.tvWeek = tvWeek;
    this.tvWeekRank = tvWeekRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPuzzleWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the
    // LinearLayout itself, which bind casts. When attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.pop_puzzle_week_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPuzzleWeekRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id on the first absent view. For example,
    // if empty_view and all three fl_rank views are found but iv_avatar_1nd is not, the exception
    // names iv_avatar_1nd and the later sixteen lookups never run.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_rank_1nd;
      FrameLayout flRank1nd = ViewBindings.findChildViewById(rootView, id);
      if (flRank1nd == null) {
        break missingId;
      }

      id = R.id.fl_rank_2nd;
      FrameLayout flRank2nd = ViewBindings.findChildViewById(rootView, id);
      if (flRank2nd == null) {
        break missingId;
      }

      id = R.id.fl_rank_3nd;
      FrameLayout flRank3nd = ViewBindings.findChildViewById(rootView, id);
      if (flRank3nd == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1nd;
      ImageView ivAvatar1nd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1nd == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2nd;
      ImageView ivAvatar2nd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2nd == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3nd;
      ImageView ivAvatar3nd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3nd == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame_1nd;
      ImageView ivAvatarFrame1nd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame1nd == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame_2nd;
      ImageView ivAvatarFrame2nd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame2nd == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame_3nd;
      ImageView ivAvatarFrame3nd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame3nd == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      // findChildViewById returns its result as the variable's type. A view with id rv_rank of
      // another class therefore fails here with ClassCastException instead of reaching the null
      // check.
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tips;
      TextView tvRefreshTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_time_1nd;
      TextView tvUseTime1nd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime1nd == null) {
        break missingId;
      }

      id = R.id.tv_use_time_2nd;
      TextView tvUseTime2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime2nd == null) {
        break missingId;
      }

      id = R.id.tv_use_time_3nd;
      TextView tvUseTime3nd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime3nd == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_rank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Another root type throws
      // ClassCastException here, even though all twenty children were found.
      return new PopPuzzleWeekRankBinding((LinearLayout) rootView, emptyView, flRank1nd, flRank2nd,
          flRank3nd, ivAvatar1nd, ivAvatar2nd, ivAvatar3nd, ivAvatarFrame1nd, ivAvatarFrame2nd,
          ivAvatarFrame3nd, ivEmpty, rvRank, tvEmptyMsg, tvRefreshTips, tvTitle, tvUseTime1nd,
          tvUseTime2nd, tvUseTime3nd, tvWeek, tvWeekRank);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name, so
    // the NullPointerException message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
