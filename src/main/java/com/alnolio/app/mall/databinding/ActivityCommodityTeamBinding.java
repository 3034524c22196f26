/*
 * Wraps the activity_commodity_team layout in one object holding its root ConstraintLayout and
 * eight child views, among them a TabLayout, a SmartRefreshLayout and a RecyclerView. The inflate
 * overloads build the tree and pass it to bind, which can also be called on a tree inflated
 * elsewhere. bind requires every ID in a fixed order and throws on the first one it cannot find,
 * so a returned instance has every field set.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.mall.R;

public final class ActivityCommodityTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a View in the tree, so bind requires it like the visible views, even though it
   * only positions siblings inside the ConstraintLayout.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as SmartRefreshLayout, so the view under layout_refresh must be that class or a
   * subclass, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final TabLayout tabCommodityTeam;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommodityTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvCommodity, @NonNull TabLayout tabCommodityTeam,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.layoutRefresh = layoutRefresh;
    this.llEmpty = llEmpty;
    this.rvCommodity = rvCommodity;
    this.tabCommodityTeam = tabCommodityTeam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving it to the caller to decide where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; adding is done
    // separately so that the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_commodity_team, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityTeamBinding bind(@NonNull View rootView) {
    // After a failed check, id still holds the ID being looked up, which is how the error below
    // names the missing view.
    int id;
    missingId: {
      id = R.id.barrier_title;
      // findChildViewById looks only below rootView; if rootView is not a ViewGroup, this first
      // lookup already returns null and bind throws naming barrier_title.
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_commodity;
      RecyclerView rvCommodity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodity == null) {
        break missingId;
      }

      id = R.id.tab_commodity_team;
      TabLayout tabCommodityTeam = ViewBindings.findChildViewById(rootView, id);
      if (tabCommodityTeam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCommodityTeamBinding((ConstraintLayout) rootView, barrierTitle, ivBack,
          ivCover, layoutRefresh, llEmpty, rvCommodity, tabCommodityTeam, tvTitle);
    }
    // For example, if tab_commodity_team is the first ID that fails, the message names it: every
    // check up to rv_commodity has passed and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
