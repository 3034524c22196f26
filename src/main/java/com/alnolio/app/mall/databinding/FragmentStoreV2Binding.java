/*
 * Holds typed references to the views of the fragment_store_v2 layout so callers can use them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up eleven child ids in a fixed order, then either builds the binding from all of them
 * or throws naming the first id it could not find. All fields are final and are set only by the
 * private constructor, so bind is the only way to get an instance, and the instance holds these
 * references and nothing else.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.mall.R;

public final class FragmentStoreV2Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; the cast in bind fixes its type
   * as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTop;

  @NonNull
  public final FloatingActionButton fabActive;

  @NonNull
  public final FragmentContainerView flSeriesMainBanner;

  @NonNull
  public final FragmentContainerView flSeriesSecondBanner;

  @NonNull
  public final FragmentContainerView flSeriesTab;

  @NonNull
  public final FloatingActionButton ivCar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FloatingActionButton ivSeriesTop;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final FragmentContainerView storeContainer;

  @NonNull
  public final TabLayout topTabs;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument; the constructor checks nothing itself.
   */
  private FragmentStoreV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTop, @NonNull FloatingActionButton fabActive,
      @NonNull FragmentContainerView flSeriesMainBanner,
      @NonNull FragmentContainerView flSeriesSecondBanner,
      @NonNull FragmentContainerView flSeriesTab, @NonNull FloatingActionButton ivCar,
      @NonNull ImageView ivSearch, @NonNull FloatingActionButton ivSeriesTop,
      @NonNull RelativeLayout rlTopBar, @NonNull FragmentContainerView storeContainer,
      @NonNull TabLayout topTabs) {
    this.rootView = rootView;
    this.appBarTop = appBarTop;
    this.fabActive = fabActive;
    this.flSeriesMainBanner = flSeriesMainBanner;
    this.flSeriesSecondBanner = flSeriesSecondBanner;
    this.flSeriesTab = flSeriesTab;
    this.ivCar = ivCar;
    this.ivSearch = ivSearch;
    this.ivSeriesTop = ivSeriesTop;
    this.rlTopBar = rlTopBar;
    this.storeContainer = storeContainer;
    this.topTabs = topTabs;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to build LayoutParams
   * from.
   */
  @NonNull
  public static FragmentStoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from it, and
    // attach is always false. LayoutInflater returns the parent instead of the new root when it
    // attaches, so attaching by hand below keeps the layout root as the value given to bind.
    View root = inflater.inflate(R.layout.fragment_store_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root. Otherwise the cast in the return throws
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentStoreV2Binding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out, so later ids are never searched and only one missing
    // view is reported per call. For example, if app_bar_top through store_container all exist but
    // top_tabs does not, id holds R.id.top_tabs when control reaches the throw.
    missingId: {
      id = R.id.app_bar_top;
      AppBarLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
        break missingId;
      }

      id = R.id.fab_active;
      FloatingActionButton fabActive = ViewBindings.findChildViewById(rootView, id);
      if (fabActive == null) {
        break missingId;
      }

      id = R.id.fl_series_main_banner;
      FragmentContainerView flSeriesMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (flSeriesMainBanner == null) {
        break missingId;
      }

      id = R.id.fl_series_second_banner;
      FragmentContainerView flSeriesSecondBanner = ViewBindings.findChildViewById(rootView, id);
      if (flSeriesSecondBanner == null) {
        break missingId;
      }

      id = R.id.fl_series_tab;
      FragmentContainerView flSeriesTab = ViewBindings.findChildViewById(rootView, id);
      if (flSeriesTab == null) {
        break missingId;
      }

      id = R.id.iv_car;
      FloatingActionButton ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_series_top;
      FloatingActionButton ivSeriesTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesTop == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.store_container;
      FragmentContainerView storeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.top_tabs;
      TabLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      return new FragmentStoreV2Binding((CoordinatorLayout) rootView, appBarTop, fabActive,
          flSeriesMainBanner, flSeriesSecondBanner, flSeriesTab, ivCar, ivSearch, ivSeriesTop,
          rlTopBar, storeContainer, topTabs);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so for
    // the example above the message ends in id/top_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return a partly filled binding, so every public field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
