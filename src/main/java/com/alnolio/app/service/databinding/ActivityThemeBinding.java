/*
 * Gives typed references to the views of the activity_theme layout, so callers need no separate
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * twelve required child views by id and passes them, with the root, to the private constructor,
 * which stores them in final fields. A binding therefore either holds every view or is never
 * created, because bind throws instead of leaving a field null.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alnolio.app.service.R;

public final class ActivityThemeBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout blackboardFragmentContainer;

  @NonNull
  public final Button btnNewBlackboard;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final FrameLayout themeFragmentContainer;

  @NonNull
  public final TextView tvAction2mypublishes;

  @NonNull
  public final TextView tvTabHottest;

  @NonNull
  public final TextView tvTabLatest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout blackboardFragmentContainer, @NonNull Button btnNewBlackboard,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llTabs,
      @NonNull SmartRefreshLayout refresh, @NonNull FrameLayout themeFragmentContainer,
      @NonNull TextView tvAction2mypublishes, @NonNull TextView tvTabHottest,
      @NonNull TextView tvTabLatest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.blackboardFragmentContainer = blackboardFragmentContainer;
    this.btnNewBlackboard = btnNewBlackboard;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llTabs = llTabs;
    this.refresh = refresh;
    this.themeFragmentContainer = themeFragmentContainer;
    this.tvAction2mypublishes = tvAction2mypublishes;
    this.tvTabHottest = tvTabHottest;
    this.tvTabLatest = tvTabLatest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops it from
    // attaching. With attaching, inflate would return parent instead of the layout's own root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one missing. For example, if iv_back
   * and tv_title were both absent, the fifth lookup (iv_back) breaks out first, and only its name
   * appears in the message.
   */
  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A break skips the constructor and falls through to the throw below; the return at the end of
    // the block is the only normal exit.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so such a root fails on this first check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.blackboard_fragment_container;
      FrameLayout blackboardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackboardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.btn_new_blackboard;
      Button btnNewBlackboard = ViewBindings.findChildViewById(rootView, id);
      if (btnNewBlackboard == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.theme_fragment_container;
      FrameLayout themeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_action2mypublishes;
      TextView tvAction2mypublishes = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2mypublishes == null) {
        break missingId;
      }

      id = R.id.tv_tab_hottest;
      TextView tvTabHottest = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHottest == null) {
        break missingId;
      }

      id = R.id.tv_tab_latest;
      TextView tvTabLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLatest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityThemeBinding((LinearLayout) rootView, appbar, blackboardFragmentContainer,
          btnNewBlackboard, clTitle, ivBack, llTabs, refresh, themeFragmentContainer,
          tvAction2mypublishes, tvTabHottest, tvTabLatest, tvTitle);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
