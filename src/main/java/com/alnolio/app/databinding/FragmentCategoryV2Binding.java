/*
 * Holds typed references to a category layout with a ConstraintLayout root: a search icon, left
 * and right RecyclerViews, a top bar RelativeLayout and a Material Components TabLayout. Control
 * enters through inflate, which builds the tree from fragment_category_v2 and hands its root to
 * bind. bind can also be called directly with a tree inflated elsewhere. It checks all five
 * children before calling the private constructor, so a returned binding has no null fields, and a
 * failure throws before any instance exists.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.R;

public final class FragmentCategoryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * If a view of another class stands under top_tabs, the assignment in bind throws a
   * ClassCastException, because the result of findChildViewById is cast to the declared type.
   */
  @NonNull
  public final TabLayout topTabs;

  private FragmentCategoryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewRight, @NonNull RelativeLayout rlTopBar,
      @NonNull TabLayout topTabs) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.rlTopBar = rlTopBar;
    this.topTabs = topTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind sees the layout root; attaching happens afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // These IDs match those in the two-column binding, but each lookup searches only below this
      // binding's own root, so the shared names do not clash.
      id = R.id.recyclerViewLeft;
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recyclerViewRight;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.top_tabs;
      TabLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the constructor takes the five children in declaration
      // order.
      return new FragmentCategoryV2Binding((ConstraintLayout) rootView, ivSearch, recyclerViewLeft,
          recyclerViewRight, rlTopBar, topTabs);
    }
    // If only rl_top_bar is absent, the first three lookups succeed and id still holds
    // R.id.rl_top_bar when the break fires, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
