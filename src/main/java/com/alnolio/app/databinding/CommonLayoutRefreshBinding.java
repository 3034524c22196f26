/*
 * Binds the pull-to-refresh list layout R.layout.common_layout_refresh, whose root is a
 * SwipeRefreshLayout around a SwipeRecyclerView. inflate builds the tree, attaches it only when
 * asked, and passes the root to bind. bind requires the base_recycler_view child and reuses the
 * root itself as the refresh layout.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CommonLayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRecyclerView baseRecyclerView;

  /**
   * Not a separate child: bind sets it to the root view, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout baseRefreshLayout;

  private CommonLayoutRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRecyclerView baseRecyclerView,
      @NonNull SwipeRefreshLayout baseRefreshLayout) {
    this.rootView = rootView;
    this.baseRecyclerView = baseRecyclerView;
    this.baseRefreshLayout = baseRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Only one child is looked up, so any error message names base_recycler_view.
    missingId: {
      id = R.id.base_recycler_view;
      SwipeRecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root, so it needs no lookup and cannot be missing. A root of
      // another type throws ClassCastException here.
      SwipeRefreshLayout baseRefreshLayout = (SwipeRefreshLayout) rootView;

      return new CommonLayoutRefreshBinding((SwipeRefreshLayout) rootView, baseRecyclerView,
          baseRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
