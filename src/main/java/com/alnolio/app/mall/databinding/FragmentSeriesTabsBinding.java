/*
 * Binds the fragment_series_tabs layout, whose root is itself the TabLayout, so the binding needs
 * no child lookups.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.mall.R;

public final class FragmentSeriesTabsBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout seriesTabs;

  private FragmentSeriesTabsBinding(@NonNull TabLayout rootView, @NonNull TabLayout seriesTabs) {
    this.rootView = rootView;
    this.seriesTabs = seriesTabs;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the TabLayout itself is returned. addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesTabsBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message, because there is no lookup
    // step that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // seriesTabs and the root are the same object. A view that is not a TabLayout throws
    // ClassCastException here.
    TabLayout seriesTabs = (TabLayout) rootView;

    return new FragmentSeriesTabsBinding((TabLayout) rootView, seriesTabs);
  }
}
