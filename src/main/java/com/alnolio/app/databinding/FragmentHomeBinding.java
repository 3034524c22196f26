/*
 * Binds the home screen layout to twelve typed view references plus its linear-layout root,
 * including a SensitiveHorizontalScrollView and a plain View. Construction always goes through
 * bind, either directly with an existing root or from inflate, which inflates
 * R.layout.fragment_home and optionally attaches it first. bind resolves the twelve ids in a fixed
 * order and builds the object only once all of them are found, so every public field is non-null
 * after construction.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.SensitiveHorizontalScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applyActivityClose;

  @NonNull
  public final ConstraintLayout applyActivityRel;

  @NonNull
  public final LinearLayout floorTabBarFloat;

  @NonNull
  public final LinearLayout floorTabContainerFloat;

  @NonNull
  public final SensitiveHorizontalScrollView floorTabScrollFloat;

  @NonNull
  public final ConstraintLayout headViewLin;

  @NonNull
  public final ImageView homeApplyActivity;

  @NonNull
  public final LinearLayout homeErrorLayout;

  @NonNull
  public final ImageView ivSearchBg;

  @NonNull
  public final LinearLayout searchFloat;

  @NonNull
  public final ConstraintLayout toolbarBehaviorFloat;

  /**
   * Declared as a plain View, so any widget class under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View toolbarBehaviorFloatView;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applyActivityClose, @NonNull ConstraintLayout applyActivityRel,
      @NonNull LinearLayout floorTabBarFloat, @NonNull LinearLayout floorTabContainerFloat,
      @NonNull SensitiveHorizontalScrollView floorTabScrollFloat,
      @NonNull ConstraintLayout headViewLin, @NonNull ImageView homeApplyActivity,
      @NonNull LinearLayout homeErrorLayout, @NonNull ImageView ivSearchBg,
      @NonNull LinearLayout searchFloat, @NonNull ConstraintLayout toolbarBehaviorFloat,
      @NonNull View toolbarBehaviorFloatView) {
    this.rootView = rootView;
    this.applyActivityClose = applyActivityClose;
    this.applyActivityRel = applyActivityRel;
    this.floorTabBarFloat = floorTabBarFloat;
    this.floorTabContainerFloat = floorTabContainerFloat;
    this.floorTabScrollFloat = floorTabScrollFloat;
    this.headViewLin = headViewLin;
    this.homeApplyActivity = homeApplyActivity;
    this.homeErrorLayout = homeErrorLayout;
    this.ivSearchBg = ivSearchBg;
    this.searchFloat = searchFloat;
    this.toolbarBehaviorFloat = toolbarBehaviorFloat;
    this.toolbarBehaviorFloatView = toolbarBehaviorFloatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no layout parameters are generated for the root
    // from its layout attributes, and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from being attached inside inflate, so root is always the
    // layout's own top view, which is what bind and its LinearLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent when asking for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported. For example, if apply_activity_close is found but apply_activity_rel is not, id
      // still holds R.id.apply_activity_rel when the block is left, and that name goes into the
      // exception.
      id = R.id.apply_activity_close;
      ImageView applyActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (applyActivityClose == null) {
        break missingId;
      }

      id = R.id.apply_activity_rel;
      ConstraintLayout applyActivityRel = ViewBindings.findChildViewById(rootView, id);
      if (applyActivityRel == null) {
        break missingId;
      }

      id = R.id.floor_tab_bar_float;
      LinearLayout floorTabBarFloat = ViewBindings.findChildViewById(rootView, id);
      if (floorTabBarFloat == null) {
        break missingId;
      }

      id = R.id.floor_tab_container_float;
      LinearLayout floorTabContainerFloat = ViewBindings.findChildViewById(rootView, id);
      if (floorTabContainerFloat == null) {
        break missingId;
      }

      id = R.id.floor_tab_scroll_float;
      // If a widget of another class sits under this id, this assignment fails with
      // ClassCastException rather than going through the missing-view path.
      SensitiveHorizontalScrollView floorTabScrollFloat = ViewBindings.findChildViewById(rootView, id);
      if (floorTabScrollFloat == null) {
        break missingId;
      }

      id = R.id.head_view_lin;
      ConstraintLayout headViewLin = ViewBindings.findChildViewById(rootView, id);
      if (headViewLin == null) {
        break missingId;
      }

      id = R.id.home_apply_activity;
      ImageView homeApplyActivity = ViewBindings.findChildViewById(rootView, id);
      if (homeApplyActivity == null) {
        break missingId;
      }

      id = R.id.home_error_layout;
      LinearLayout homeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorLayout == null) {
        break missingId;
      }

      id = R.id.iv_search_bg;
      ImageView ivSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.search_float;
      LinearLayout searchFloat = ViewBindings.findChildViewById(rootView, id);
      if (searchFloat == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior_float;
      ConstraintLayout toolbarBehaviorFloat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehaviorFloat == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior_float_view;
      View toolbarBehaviorFloatView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehaviorFloatView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root class throws
      // ClassCastException here even when all twelve children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, applyActivityClose, applyActivityRel,
          floorTabBarFloat, floorTabContainerFloat, floorTabScrollFloat, headViewLin,
          homeApplyActivity, homeErrorLayout, ivSearchBg, searchFloat, toolbarBehaviorFloat,
          toolbarBehaviorFloatView);
    }
    // Reached only by a break, so id is the id of the first lookup that returned null, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
