/*
 * Holds typed references to the views of the fragment_home_page layout so callers need no repeated
 * lookups. The ConstraintLayout root contains twenty-three required children of several types,
 * including Banner views, nested ConstraintLayouts, RecyclerViews and many TextViews. Both inflate
 * overloads produce the view tree and pass it to bind. bind walks the IDs in the same order as the
 * fields, stops at the first one not found and throws. Only a full match reaches the private
 * constructor, so no field holds null, and getRoot returns the root for the fragment to show.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.R;
import com.youth.banner.Banner;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor from a lookup in bind, so it
   * is non-null for the life of the binding.
   */
  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner bannerTop;

  /**
   * A ConstraintLayout like the root, but a separate descendant found by R.id.cc_banner;
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout ccBanner;

  @NonNull
  public final ConstraintLayout ccBlackboardTitle;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ConstraintLayout ccTheme;

  @NonNull
  public final CardView cvBlackBoard;

  @NonNull
  public final ImageView ivBlackBoard;

  /**
   * Shares R.id.iv_close with FragmentGoodInGroupBinding, but each binding searches only its own
   * tree, so the two fields refer to different views.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIm;

  /**
   * Bound under R.id.refresh_layout rather than the R.id.refresh used by the raffle and group
   * bindings, so a change to one of those IDs does not affect this one.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvScoreExchange;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvBlackBoardTitle;

  @NonNull
  public final TextView tvBlackboardTheme;

  @NonNull
  public final TextView tvBlackboardThemeMore;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvScoreExchange;

  @NonNull
  public final TextView tvScoreExchangeMore;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the call
   * in bind: ten parameters are TextViews, and a swapped pair would still compile but bind the
   * wrong views.
   */
  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner2,
      @NonNull Banner bannerTop, @NonNull ConstraintLayout ccBanner,
      @NonNull ConstraintLayout ccBlackboardTitle, @NonNull ConstraintLayout ccBottom,
      @NonNull ConstraintLayout ccTheme, @NonNull CardView cvBlackBoard,
      @NonNull ImageView ivBlackBoard, @NonNull ImageView ivClose, @NonNull ImageView ivIm,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvScoreExchange, @NonNull TextView tv2, @NonNull TextView tvAward,
      @NonNull TextView tvBlackBoardTitle, @NonNull TextView tvBlackboardTheme,
      @NonNull TextView tvBlackboardThemeMore, @NonNull TextView tvBottom,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvScoreExchange,
      @NonNull TextView tvScoreExchangeMore) {
    this.rootView = rootView;
    this.banner2 = banner2;
    this.bannerTop = bannerTop;
    this.ccBanner = ccBanner;
    this.ccBlackboardTitle = ccBlackboardTitle;
    this.ccBottom = ccBottom;
    this.ccTheme = ccTheme;
    this.cvBlackBoard = cvBlackBoard;
    this.ivBlackBoard = ivBlackBoard;
    this.ivClose = ivClose;
    this.ivIm = ivIm;
    this.refreshLayout = refreshLayout;
    this.rvMenu = rvMenu;
    this.rvScoreExchange = rvScoreExchange;
    this.tv2 = tv2;
    this.tvAward = tvAward;
    this.tvBlackBoardTitle = tvBlackBoardTitle;
    this.tvBlackboardTheme = tvBlackboardTheme;
    this.tvBlackboardThemeMore = tvBlackboardThemeMore;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvScoreExchange = tvScoreExchange;
    this.tvScoreExchangeMore = tvScoreExchangeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout parameters here; attachToParent alone
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner2;
      // The first lookup: if banner2 is absent, nothing else is checked and the message names
      // banner2 even when later views are also missing.
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.cc_banner;
      ConstraintLayout ccBanner = ViewBindings.findChildViewById(rootView, id);
      if (ccBanner == null) {
        break missingId;
      }

      id = R.id.cc_blackboard_title;
      ConstraintLayout ccBlackboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccBlackboardTitle == null) {
        break missingId;
      }

      id = R.id.cc_bottom;
      ConstraintLayout ccBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccBottom == null) {
        break missingId;
      }

      id = R.id.cc_theme;
      ConstraintLayout ccTheme = ViewBindings.findChildViewById(rootView, id);
      if (ccTheme == null) {
        break missingId;
      }

      id = R.id.cv_black_board;
      CardView cvBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (cvBlackBoard == null) {
        break missingId;
      }

      id = R.id.iv_black_board;
      ImageView ivBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackBoard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_im;
      ImageView ivIm = ViewBindings.findChildViewById(rootView, id);
      if (ivIm == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Each lookup searches the whole subtree under the root, so views nested inside the refresh
      // layout or the cards are still found.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_score_exchange;
      RecyclerView rvScoreExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreExchange == null) {
        break missingId;
      }

      id = R.id.tv2;
      // Found under R.id.tv2 and kept in the field tv2, like the others, which all use the
      // camel-case form of their ID.
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_black_board_title;
      TextView tvBlackBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_blackboard_theme;
      TextView tvBlackboardTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackboardTheme == null) {
        break missingId;
      }

      id = R.id.tv_blackboard_theme_more;
      TextView tvBlackboardThemeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackboardThemeMore == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_score_exchange;
      TextView tvScoreExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreExchange == null) {
        break missingId;
      }

      id = R.id.tv_score_exchange_more;
      TextView tvScoreExchangeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreExchangeMore == null) {
        break missingId;
      }

      // All twenty-three checks have passed here; the cast to ConstraintLayout is the only
      // remaining requirement on the root.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, banner2, bannerTop, ccBanner,
          ccBlackboardTitle, ccBottom, ccTheme, cvBlackBoard, ivBlackBoard, ivClose, ivIm,
          refreshLayout, rvMenu, rvScoreExchange, tv2, tvAward, tvBlackBoardTitle,
          tvBlackboardTheme, tvBlackboardThemeMore, tvBottom, tvContent, tvCount, tvScoreExchange,
          tvScoreExchangeMore);
    }
    // Example: with every view present except tv_count, id equals R.id.tv_count here, and the
    // message ends with its package:id/tv_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
