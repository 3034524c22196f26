/*
 * Binds the views of the puzzle-game fragment layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind finds each required child by id, in a fixed order, and
 * only then builds the binding through the private constructor. If any required view is absent,
 * bind stops at that view and throws, naming its resource, so it never returns a partly filled
 * binding.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.puzzle.PuzzleGroupView;
import com.alnolio.app.service.feature.puzzle.PuzzleScrollControlView;

/**
 * Every public field holds a view that bind found under the root, and all are non-null once
 * construction succeeds, because bind refuses to construct otherwise.
 */
public final class FragmentGamePuzzleBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout llGameRule;

  @NonNull
  public final RelativeLayout rlCategoryTitle;

  @NonNull
  public final RelativeLayout rlGameProgress;

  @NonNull
  public final RelativeLayout rlGameTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final PuzzleScrollControlView scrollContainer;

  @NonNull
  public final TextView tvActionStartGame;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvGameRule;

  @NonNull
  public final TextView tvPicName;

  /**
   * Declared as an ImageView, so the view with id tv_query_week_rank in the layout has to be an
   * ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView tvQueryWeekRank;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvReplacePuzzle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView tvShare;

  @NonNull
  public final TextView tvShowPic;

  @NonNull
  public final TextView tvTimeCountDown;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final PuzzleGroupView vPuzzle;

  /**
   * Private, so a binding is only made through bind, which checks every argument for null first;
   * the constructor only stores references and does no lookup.
   */
  private FragmentGamePuzzleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVolume, @NonNull LinearLayout llGameRule,
      @NonNull RelativeLayout rlCategoryTitle, @NonNull RelativeLayout rlGameProgress,
      @NonNull RelativeLayout rlGameTitle, @NonNull RelativeLayout rlTitle,
      @NonNull PuzzleScrollControlView scrollContainer, @NonNull TextView tvActionStartGame,
      @NonNull TextView tvCategory, @NonNull TextView tvGameRule, @NonNull TextView tvPicName,
      @NonNull ImageView tvQueryWeekRank, @NonNull TextView tvRecords,
      @NonNull TextView tvReplacePuzzle, @NonNull TextView tvRight, @NonNull ImageView tvShare,
      @NonNull TextView tvShowPic, @NonNull TextView tvTimeCountDown, @NonNull TextView tvTips,
      @NonNull PuzzleGroupView vPuzzle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVolume = ivVolume;
    this.llGameRule = llGameRule;
    this.rlCategoryTitle = rlCategoryTitle;
    this.rlGameProgress = rlGameProgress;
    this.rlGameTitle = rlGameTitle;
    this.rlTitle = rlTitle;
    this.scrollContainer = scrollContainer;
    this.tvActionStartGame = tvActionStartGame;
    this.tvCategory = tvCategory;
    this.tvGameRule = tvGameRule;
    this.tvPicName = tvPicName;
    this.tvQueryWeekRank = tvQueryWeekRank;
    this.tvRecords = tvRecords;
    this.tvReplacePuzzle = tvReplacePuzzle;
    this.tvRight = tvRight;
    this.tvShare = tvShare;
    this.tvShowPic = tvShowPic;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvTips = tvTips;
    this.vPuzzle = vPuzzle;
  }

  /**
   * Returns the same root object bind received, so adding it to a container places the inflated
   * layout itself there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the XML root are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentGamePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while parent can still supply layout parameters; attaching is done by hand
    // below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_game_puzzle, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a view of the wrong type under a required
   * id fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public static FragmentGamePuzzleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the id of the first view not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_game_rule;
      LinearLayout llGameRule = ViewBindings.findChildViewById(rootView, id);
      if (llGameRule == null) {
        break missingId;
      }

      id = R.id.rl_category_title;
      RelativeLayout rlCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryTitle == null) {
        break missingId;
      }

      id = R.id.rl_game_progress;
      RelativeLayout rlGameProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlGameProgress == null) {
        break missingId;
      }

      id = R.id.rl_game_title;
      RelativeLayout rlGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlGameTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      PuzzleScrollControlView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_action_start_game;
      TextView tvActionStartGame = ViewBindings.findChildViewById(rootView, id);
      if (tvActionStartGame == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_game_rule;
      TextView tvGameRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRule == null) {
        break missingId;
      }

      id = R.id.tv_pic_name;
      TextView tvPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      id = R.id.tv_query_week_rank;
      ImageView tvQueryWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryWeekRank == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_replace_puzzle;
      TextView tvReplacePuzzle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacePuzzle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_show_pic;
      TextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPic == null) {
        break missingId;
      }

      id = R.id.tv_time_count_down;
      TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_puzzle;
      PuzzleGroupView vPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (vPuzzle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGamePuzzleBinding((RelativeLayout) rootView, ivBack, ivVolume, llGameRule,
          rlCategoryTitle, rlGameProgress, rlGameTitle, rlTitle, scrollContainer,
          tvActionStartGame, tvCategory, tvGameRule, tvPicName, tvQueryWeekRank, tvRecords,
          tvReplacePuzzle, tvRight, tvShare, tvShowPic, tvTimeCountDown, tvTips, vPuzzle);
    }
    // Turns the numeric id into its resource name for the message; for example, if iv_back is
    // found but iv_volume is not, id equals R.id.iv_volume and the name ends in id/iv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required id fail at bind
    // time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
