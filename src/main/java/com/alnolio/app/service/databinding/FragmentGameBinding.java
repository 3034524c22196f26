/*
 * Gives typed access to the fragment_game layout, whose root is the GameRoot from the sgame widget
 * package. It holds nine ImageViews, a RelativeLayout and a RecyclerView. inflate builds the tree
 * and passes it to bind. bind looks up each child by id in the order written and constructs the
 * binding only when all eleven are found. The image ids and rl_bottom match those in
 * FragmentFdpathControlBinding, but this layout also has rv_game and a different root class.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.sgame.widget.GameRoot;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * This GameRoot comes from the sgame widget package. FragmentGameContainerBinding uses a
   * different class with the same simple name, from the fdpath layout package.
   */
  @NonNull
  private final GameRoot rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed as a plain RecyclerView here, while FragmentGameContainerBinding types its rv_game view
   * as GamerRecyclerView.
   */
  @NonNull
  public final RecyclerView rvGame;

  private FragmentGameBinding(@NonNull GameRoot rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPoint, @NonNull ImageView ivRank, @NonNull ImageView ivRule,
      @NonNull ImageView ivScore, @NonNull ImageView ivShare, @NonNull ImageView ivStart,
      @NonNull ImageView ivVolume, @NonNull ImageView ivWheel, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPoint = ivPoint;
    this.ivRank = ivRank;
    this.ivRule = ivRule;
    this.ivScore = ivScore;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.ivVolume = ivVolume;
    this.ivWheel = ivWheel;
    this.rlBottom = rlBottom;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public GameRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the GameRoot layout root rather than the parent. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id holding
    // the first missing view's id. If, say, both iv_start and rv_game are absent, only iv_start is
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // rv_game is looked up last, so a miss here means all ten earlier views were found.
      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not this GameRoot, even when every child was
      // found.
      return new FragmentGameBinding((GameRoot) rootView, ivBack, ivPoint, ivRank, ivRule, ivScore,
          ivShare, ivStart, ivVolume, ivWheel, rlBottom, rvGame);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
