/*
 * Binds the series commodity list item, a ConstraintLayout holding a banner with its line
 * indicator, a tab strip, commodity images and texts, and layout helpers, to eighteen typed
 * fields. Instances come from inflate, which defers to bind, or from bind called directly on an
 * inflated root. bind resolves every id among the root's descendants in a fixed sequence and
 * returns a binding only when all eighteen are found; otherwise it throws, naming the first absent
 * id. The binding keeps no state beyond these final references, all into the one view tree
 * returned by getRoot.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.mall.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public final class SeriesRvItemCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinesIndicator bannerIndicator;

  /**
   * Barrier and Guideline only position other views and draw nothing, yet bind still requires
   * their ids in the layout and fails like it would for a visible view.
   */
  @NonNull
  public final Barrier barrierCommodityBottom;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgBar;

  @NonNull
  public final ImageView ivCommodityLeft;

  @NonNull
  public final ImageView ivCommodityRight;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llCommodityText;

  @NonNull
  public final LinearLayout llSeriesCommodity;

  @NonNull
  public final Banner seriesCommodityBanner;

  @NonNull
  public final TabLayout tabCommodity;

  @NonNull
  public final TextView tvBrowseAll;

  @NonNull
  public final TextView tvCommodityTextOne;

  @NonNull
  public final TextView tvCommodityTextTwo;

  /**
   * Receives only views bind has already resolved; keeping it private means no caller can build a
   * binding with a missing view.
   */
  private SeriesRvItemCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinesIndicator bannerIndicator, @NonNull Barrier barrierCommodityBottom,
      @NonNull FrameLayout flIndicator, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgBar, @NonNull ImageView ivCommodityLeft,
      @NonNull ImageView ivCommodityRight, @NonNull ImageView ivNext, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llCommodityText, @NonNull LinearLayout llSeriesCommodity,
      @NonNull Banner seriesCommodityBanner, @NonNull TabLayout tabCommodity,
      @NonNull TextView tvBrowseAll, @NonNull TextView tvCommodityTextOne,
      @NonNull TextView tvCommodityTextTwo) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.barrierCommodityBottom = barrierCommodityBottom;
    this.flIndicator = flIndicator;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivBg = ivBg;
    this.ivBgBar = ivBgBar;
    this.ivCommodityLeft = ivCommodityLeft;
    this.ivCommodityRight = ivCommodityRight;
    this.ivNext = ivNext;
    this.ivPreview = ivPreview;
    this.llCommodityText = llCommodityText;
    this.llSeriesCommodity = llSeriesCommodity;
    this.seriesCommodityBanner = seriesCommodityBanner;
    this.tabCommodity = tabCommodity;
    this.tvBrowseAll = tvBrowseAll;
    this.tvCommodityTextOne = tvCommodityTextOne;
    this.tvCommodityTextTwo = tvCommodityTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the returned view is the item root, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.series_rv_item_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so after a break id holds exactly the id whose
    // view was absent.
    missingId: {
      id = R.id.banner_indicator;
      // findChildViewById is generic, so the cast to RoundLinesIndicator happens at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than at the null check.
      RoundLinesIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The lookup runs even for this non-drawing helper, so removing it from the layout makes
      // bind throw.
      id = R.id.barrier_commodity_bottom;
      Barrier barrierCommodityBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierCommodityBottom == null) {
        break missingId;
      }

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      // Both guidelines are required; a layout with only one of them fails at the absent one.
      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_bar;
      ImageView ivBgBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBar == null) {
        break missingId;
      }

      id = R.id.iv_commodity_left;
      ImageView ivCommodityLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityLeft == null) {
        break missingId;
      }

      id = R.id.iv_commodity_right;
      ImageView ivCommodityRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityRight == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // From here on, a missing view still reports its own id, because every earlier lookup has
      // already succeeded.
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_commodity_text;
      LinearLayout llCommodityText = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityText == null) {
        break missingId;
      }

      id = R.id.ll_series_commodity;
      LinearLayout llSeriesCommodity = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesCommodity == null) {
        break missingId;
      }

      id = R.id.series_commodity_banner;
      Banner seriesCommodityBanner = ViewBindings.findChildViewById(rootView, id);
      if (seriesCommodityBanner == null) {
        break missingId;
      }

      id = R.id.tab_commodity;
      TabLayout tabCommodity = ViewBindings.findChildViewById(rootView, id);
      if (tabCommodity == null) {
        break missingId;
      }

      id = R.id.tv_browse_all;
      TextView tvBrowseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseAll == null) {
        break missingId;
      }

      id = R.id.tv_commodity_text_one;
      TextView tvCommodityTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityTextOne == null) {
        break missingId;
      }

      id = R.id.tv_commodity_text_two;
      TextView tvCommodityTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityTextTwo == null) {
        break missingId;
      }

      // The root is only cast, never looked up, because findChildViewById searches below the view
      // it is given; a root other than a ConstraintLayout throws ClassCastException.
      return new SeriesRvItemCommodityBinding((ConstraintLayout) rootView, bannerIndicator,
          barrierCommodityBottom, flIndicator, guideEnd, guideStart, ivBg, ivBgBar,
          ivCommodityLeft, ivCommodityRight, ivNext, ivPreview, llCommodityText, llSeriesCommodity,
          seriesCommodityBanner, tabCommodity, tvBrowseAll, tvCommodityTextOne, tvCommodityTextTwo);
    }
    // Reached only through a break; getResourceName gives the package:type/name form, so an absent
    // tab strip yields a message ending in id/tab_commodity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
