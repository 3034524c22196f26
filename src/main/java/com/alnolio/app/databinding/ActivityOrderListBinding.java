/*
 * Inflates or binds the activity_order_list layout and exposes typed references to seven child
 * views under a LinearLayout root. These include a ViewPager, a TabLayout from the Material
 * components library, two ImageViews and a plain View. inflate creates the tree unattached and
 * delegates to bind. bind looks up each id in order and constructs the binding only when every
 * lookup succeeds. The binding only holds the views, so callers link the TabLayout and ViewPager
 * themselves.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivOrderSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ViewPager orderPager;

  /**
   * Typed as plain View, so any widget class with the position_view id satisfies bind. Callers get
   * only View methods without a further cast.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  /**
   * Private so that every binding comes from bind, which has already rejected missing children.
   */
  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivOrderSearch, @NonNull LinearLayout llSearch,
      @NonNull ViewPager orderPager, @NonNull View positionView, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout toolbarBehavior) {
    this.rootView = rootView;
    this.close = close;
    this.ivOrderSearch = ivOrderSearch;
    this.llSearch = llSearch;
    this.orderPager = orderPager;
    this.positionView = positionView;
    this.tabLayout = tabLayout;
    this.toolbarBehavior = toolbarBehavior;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets a non-null parent supply layout params without attaching the view. addView below
    // attaches it only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that was
    // missing.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. If both close and tab_layout
      // were absent, only close would be named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_order_search;
      ImageView ivOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.order_pager;
      ViewPager orderPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPager == null) {
        break missingId;
      }

      id = R.id.position_view;
      // The generic lookup with a View target accepts any view class, so this step can fail only
      // when the id is absent.
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The found view is cast to TabLayout. Any other class with this id throws
      // ClassCastException here rather than the missing-view exception.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityOrderListBinding((LinearLayout) rootView, close, ivOrderSearch, llSearch,
          orderPager, positionView, tabLayout, toolbarBehavior);
    }
    // Converts the failing numeric id into its resource name. For example, a missing ViewPager
    // gives a message ending in id/order_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
