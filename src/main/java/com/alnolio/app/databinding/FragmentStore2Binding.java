/*
 * Gives typed access to the store screen layout: a coordinator-layout root with a floating action
 * button, two image views, a LinearLayoutCompat, a top relative layout, a material TabLayout and a
 * ViewPager2. inflate turns R.layout.fragment_store2 into a view and passes it to bind. bind finds
 * the seven children in order and builds the binding only when all are present. The public fields
 * are final, so a binding always refers to the views of the single tree it was built from.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.R;

public final class FragmentStore2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floating;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind after all seven lookups have returned non-null
   * views.
   */
  private FragmentStore2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floating, @NonNull ImageView image1,
      @NonNull ImageView ivSearch, @NonNull LinearLayoutCompat linear,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.floating = floating;
    this.image1 = image1;
    this.ivSearch = ivSearch;
    this.linear = linear;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters are generated for the root from its layout
    // attributes until the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so root is the inflated coordinator layout rather than the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_store2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStore2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in the order listed. If floating and image1 exist but iv_search does not,
      // id holds R.id.iv_search at the break and the message names iv_search.
      id = R.id.floating;
      FloatingActionButton floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; otherwise it throws
      // ClassCastException after all seven lookups have succeeded.
      return new FragmentStore2Binding((CoordinatorLayout) rootView, floating, image1, ivSearch,
          linear, rlTop, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
