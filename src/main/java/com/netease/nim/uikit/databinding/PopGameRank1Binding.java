/*
 * Holds typed, non-null handles to twenty-three views of the pop_game_rank1 layout and to its
 * ConstraintLayout root. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up every required id under the root in a fixed order and builds an instance only when all of
 * them are found. Every public field is therefore set once and never null afterwards. A missing id
 * stops the lookups and raises an error that names that id.
 */
package com.netease.nim.uikit.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

/**
 * Every field is final and assigned only in the private constructor, so the references stay fixed
 * for the life of a binding. A new binding is needed to reach the views of a freshly inflated
 * layout.
 */
public final class PopGameRank1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. Its type is
   * ConstraintLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if several ids are absent this one is reported before any of the
   * others.
   */
  @NonNull
  public final RelativeLayout emptyView;

  /**
   * The rank views come in sets of three with the suffixes 1nd, 2nd and 3nd. bind checks them
   * grouped by kind (frames, avatars, avatar frames, later rewards and use times), and each group
   * in 1nd, 2nd, 3nd order.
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

  @NonNull
  public final LinearLayout llRank;

  /**
   * Only located here. bind sets no adapter or layout manager on it, so callers must do that
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEnterGame;

  @NonNull
  public final TextView tvReward1nd;

  @NonNull
  public final TextView tvReward2nd;

  @NonNull
  public final TextView tvReward3nd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTime1nd;

  @NonNull
  public final TextView tvUseTime2nd;

  @NonNull
  public final TextView tvUseTime3nd;

  /**
   * Private, so instances come only from bind, which has already proven each argument non-null.
   * The constructor copies the references without checking them again.
   */
  private PopGameRank1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull FrameLayout flRank1nd,
      @NonNull FrameLayout flRank2nd, @NonNull FrameLayout flRank3nd, @NonNull ImageView ivAvatar1nd,
      @NonNull ImageView ivAvatar2nd, @NonNull ImageView ivAvatar3nd,
      @NonNull ImageView ivAvatarFrame1nd, @NonNull ImageView ivAvatarFrame2nd,
      @NonNull ImageView ivAvatarFrame3nd, @NonNull ImageView ivEmpty, @NonNull LinearLayout llRank,
      @NonNull RecyclerView rvRank, @NonNull TextView tvDuration, @NonNull TextView tvEmptyMsg,
      @NonNull TextView tvEnterGame, @NonNull TextView tvReward1nd, @NonNull TextView tvReward2nd,
      @NonNull TextView tvReward3nd, @NonNull TextView tvTitle, @NonNull TextView tvUseTime1nd,
      @NonNull TextView tvUseTime2nd, @NonNull TextView tvUseTime3nd) {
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
    this.llRank = llRank;
    this.rvRank = rvRank;
    this.tvDuration = tvDuration;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEnterGame = tvEnterGame;
    this.tvReward1nd = tvReward1nd;
    this.tvReward2nd = tvReward2nd;
    this.tvReward3nd = tvReward3nd;
    this.tvTitle = tvTitle;
    this.tvUseTime1nd = tvUseTime1nd;
    this.tvUseTime2nd = tvUseTime2nd;
    this.tvUseTime3nd = tvUseTime3nd;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout. When built through
   * inflate, this is the root of the freshly inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no layout params for the root. The caller
   * must supply them when adding the root to a container.
   */
  @NonNull
  public static PopGameRank1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static PopGameRank1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params of its type are built from the XML attributes,
    // but attaching is forced off. Attaching happens by hand below because inflating with attach
    // on returns the parent, and bind would then get the wrong root.
    View root = inflater.inflate(R.layout.pop_game_rank1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids, whether it came from inflate or was inflated
   * elsewhere. rootView itself must be a ConstraintLayout, or the cast on construction throws
   * ClassCastException.
   */
  @NonNull
  public static PopGameRank1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step writes id before its lookup, so a null result leaves id pointing at the view that
    // failed. Example: if tv_duration is absent, the thirteen earlier lookups succeed, id holds
    // R.id.tv_duration at the break, and the message names tv_duration.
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

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_enter_game;
      TextView tvEnterGame = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterGame == null) {
        break missingId;
      }

      id = R.id.tv_reward_1nd;
      TextView tvReward1nd = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1nd == null) {
        break missingId;
      }

      id = R.id.tv_reward_2nd;
      TextView tvReward2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2nd == null) {
        break missingId;
      }

      id = R.id.tv_reward_3nd;
      TextView tvReward3nd = ViewBindings.findChildViewById(rootView, id);
      if (tvReward3nd == null) {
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

      // Reached only when all twenty-three lookups succeeded, so no partially filled binding can
      // exist.
      return new PopGameRank1Binding((ConstraintLayout) rootView, emptyView, flRank1nd, flRank2nd,
          flRank3nd, ivAvatar1nd, ivAvatar2nd, ivAvatar3nd, ivAvatarFrame1nd, ivAvatarFrame2nd,
          ivAvatarFrame3nd, ivEmpty, llRank, rvRank, tvDuration, tvEmptyMsg, tvEnterGame,
          tvReward1nd, tvReward2nd, tvReward3nd, tvTitle, tvUseTime1nd, tvUseTime2nd,
          tvUseTime3nd);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message matches the XML id. getResourceName throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
