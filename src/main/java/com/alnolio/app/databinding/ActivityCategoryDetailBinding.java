/*
 * Holds typed references to the views of the activity_category_detail layout: a recycler, a tab
 * container and an EmptyView under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each child by ID and fails fast on the first absent one. A constructed instance
 * therefore always has every field set.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.EmptyView;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cateSearchRecycler;

  @NonNull
  public final LinearLayout cateSearchTabsContainer;

  @NonNull
  public final EmptyView empty;

  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cateSearchRecycler, @NonNull LinearLayout cateSearchTabsContainer,
      @NonNull EmptyView empty) {
    this.rootView = rootView;
    this.cateSearchRecycler = cateSearchRecycler;
    this.cateSearchTabsContainer = cateSearchTabsContainer;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot is false here;
    // addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still
    // holding the ID that was not found, e.g. a missing empty view leaves id set to R.id.empty.
    missingId: {
      id = R.id.cate_search_recycler;
      RecyclerView cateSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cateSearchRecycler == null) {
        break missingId;
      }

      id = R.id.cate_search_tabs_container;
      LinearLayout cateSearchTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cateSearchTabsContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, cateSearchRecycler,
          cateSearchTabsContainer, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
