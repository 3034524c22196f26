/*
 * Binds the series top bar, a RelativeLayout with a search icon and a TabLayout. bind looks up
 * ivSearch and then topTabs among the root's descendants and reuses the root itself as rlTopBar,
 * so getRoot and rlTopBar return the same RelativeLayout. A missing child ends the labeled block
 * and is reported by resource name.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.mall.R;

public final class SeriesRvItemTopTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TabLayout topTabs;

  private SeriesRvItemTopTabsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlTopBar, @NonNull TabLayout topTabs) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rlTopBar = rlTopBar;
    this.topTabs = topTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemTopTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemTopTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.series_rv_item_top_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemTopTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The top bar is the root, which findChildViewById would not match since it searches only
      // below the view given, so it is taken by cast; this step sets no id and cannot break out.
      RelativeLayout rlTopBar = (RelativeLayout) rootView;

      id = R.id.top_tabs;
      TabLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      return new SeriesRvItemTopTabsBinding((RelativeLayout) rootView, ivSearch, rlTopBar, topTabs);
    }
    // id here is iv_search or top_tabs, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
