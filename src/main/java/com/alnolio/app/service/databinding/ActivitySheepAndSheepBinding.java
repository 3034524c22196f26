/*
 * Holds typed references to the twenty views of the activity_sheep_and_sheep layout, all under a
 * RelativeLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * looks up the children by id in the same order as the constructor parameters: the image views,
 * then the linear layouts, the two relative layouts and the text views. The first absent child
 * ends the search with a NullPointerException naming its id, so a binding is only built when all
 * twenty are present, and its final fields then never change.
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

public final class ActivitySheepAndSheepBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the inflated tree; it is private, so it is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivWaitForCollection;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRefrsh;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llWeeklyReward;

  @NonNull
  public final LinearLayout llWinRecord;

  @NonNull
  public final RelativeLayout rlGame;

  @NonNull
  public final RelativeLayout rlPrepare;

  @NonNull
  public final TextView tvGameRule;

  @NonNull
  public final TextView tvHealthTips;

  @NonNull
  public final TextView tvWinRecord;

  @NonNull
  public final TextView tvWinRecordWeekly;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null, so
   * every field is non-null as annotated.
   */
  private ActivitySheepAndSheepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivProduct, @NonNull ImageView ivProgress, @NonNull ImageView ivRank,
      @NonNull ImageView ivShare, @NonNull ImageView ivVoice,
      @NonNull ImageView ivWaitForCollection, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llRefrsh, @NonNull LinearLayout llVoice,
      @NonNull LinearLayout llWeeklyReward, @NonNull LinearLayout llWinRecord,
      @NonNull RelativeLayout rlGame, @NonNull RelativeLayout rlPrepare,
      @NonNull TextView tvGameRule, @NonNull TextView tvHealthTips, @NonNull TextView tvWinRecord,
      @NonNull TextView tvWinRecordWeekly) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProduct = ivProduct;
    this.ivProgress = ivProgress;
    this.ivRank = ivRank;
    this.ivShare = ivShare;
    this.ivVoice = ivVoice;
    this.ivWaitForCollection = ivWaitForCollection;
    this.llProduct = llProduct;
    this.llProgress = llProgress;
    this.llRank = llRank;
    this.llRefrsh = llRefrsh;
    this.llVoice = llVoice;
    this.llWeeklyReward = llWeeklyReward;
    this.llWinRecord = llWinRecord;
    this.rlGame = rlGame;
    this.rlPrepare = rlPrepare;
    this.tvGameRule = tvGameRule;
    this.tvHealthTips = tvHealthTips;
    this.tvWinRecord = tvWinRecord;
    this.tvWinRecordWeekly = tvWinRecordWeekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ActivitySheepAndSheepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied to any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheepAndSheepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root rather than parent, which bind
    // requires; the addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sheep_and_sheep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheepAndSheepBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out of this labelled block and skips all later lookups, with id
    // left at the id that failed. For example, if the seven image views and ll_product are found
    // but ll_progress is not, id is R.id.ll_progress and the message names only that view, even if
    // later ones are missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_wait_for_collection;
      ImageView ivWaitForCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitForCollection == null) {
        break missingId;
      }

      // From here the lookups move to the LinearLayout children; findChildViewById takes its
      // result type from the variable, so a view of a different class under this id would fail the
      // assignment with a ClassCastException.
      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_refrsh;
      LinearLayout llRefrsh = ViewBindings.findChildViewById(rootView, id);
      if (llRefrsh == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_weekly_reward;
      LinearLayout llWeeklyReward = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyReward == null) {
        break missingId;
      }

      id = R.id.ll_win_record;
      LinearLayout llWinRecord = ViewBindings.findChildViewById(rootView, id);
      if (llWinRecord == null) {
        break missingId;
      }

      // The two RelativeLayout children are checked like the others, so a missing rl_game or
      // rl_prepare fails the whole bind rather than leaving a null field.
      id = R.id.rl_game;
      RelativeLayout rlGame = ViewBindings.findChildViewById(rootView, id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rl_prepare;
      RelativeLayout rlPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepare == null) {
        break missingId;
      }

      id = R.id.tv_game_rule;
      TextView tvGameRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRule == null) {
        break missingId;
      }

      id = R.id.tv_health_tips;
      TextView tvHealthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTips == null) {
        break missingId;
      }

      id = R.id.tv_win_record;
      TextView tvWinRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRecord == null) {
        break missingId;
      }

      id = R.id.tv_win_record_weekly;
      TextView tvWinRecordWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRecordWeekly == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires rootView itself to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivitySheepAndSheepBinding((RelativeLayout) rootView, ivBack, ivProduct,
          ivProgress, ivRank, ivShare, ivVoice, ivWaitForCollection, llProduct, llProgress, llRank,
          llRefrsh, llVoice, llWeeklyReward, llWinRecord, rlGame, rlPrepare, tvGameRule,
          tvHealthTips, tvWinRecord, tvWinRecordWeekly);
    }
    // getResourceName converts the failing numeric id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no caller can ever read a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
