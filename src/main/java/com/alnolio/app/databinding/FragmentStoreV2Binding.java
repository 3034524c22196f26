/*
 * Binds the views of the fragment_store_v2 layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through an inflate overload, which
 * hands the new root to bind, or pass an already-inflated root straight to bind. bind looks up all
 * ten required children by id in a fixed order and builds the binding only when every one is
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.alnolio.app.databinding;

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
import com.alnolio.app.R;

/**
 * An instance only holds references to views that already exist; it creates and changes no views
 * itself.
 */
public final class FragmentStoreV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarTop;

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
   * The constructor is private, so bind is the only path to an instance, and bind passes only
   * lookups that have been checked as non-null.
   */
  private FragmentStoreV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarTop, @NonNull FragmentContainerView flSeriesMainBanner,
      @NonNull FragmentContainerView flSeriesSecondBanner,
      @NonNull FragmentContainerView flSeriesTab, @NonNull FloatingActionButton ivCar,
      @NonNull ImageView ivSearch, @NonNull FloatingActionButton ivSeriesTop,
      @NonNull RelativeLayout rlTopBar, @NonNull FragmentContainerView storeContainer,
      @NonNull TabLayout topTabs) {
    this.rootView = rootView;
    this.appBarTop = appBarTop;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand if requested. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_store_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated or not, every binding goes through the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, skipping the
    // constructor.
    missingId: {
      id = R.id.app_bar_top;
      // findChildViewById searches the descendants of rootView, so nested views such as the tabs
      // inside the app bar are found too.
      AppBarLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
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

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStoreV2Binding((CoordinatorLayout) rootView, appBarTop, flSeriesMainBanner,
          flSeriesSecondBanner, flSeriesTab, ivCar, ivSearch, ivSeriesTop, rlTopBar, storeContainer,
          topTabs);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
