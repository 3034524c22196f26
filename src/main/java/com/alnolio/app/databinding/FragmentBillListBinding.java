/*
 * Wraps the inflated bill list layout in one object holding typed references to its FrameLayout
 * root, a RecyclerView, a SwipeRefreshLayout and an EmptyView. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view tree to bind. Both paths end
 * in bind, which looks up each child once and stores it in a final field, so later access needs no
 * further lookups.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.EmptyView;

public final class FragmentBillListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView billRecyclerView;

  @NonNull
  public final SwipeRefreshLayout billSwipeRefresh;

  @NonNull
  public final EmptyView empty;

  private FragmentBillListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView billRecyclerView, @NonNull SwipeRefreshLayout billSwipeRefresh,
      @NonNull EmptyView empty) {
    this.rootView = rootView;
    this.billRecyclerView = billRecyclerView;
    this.billSwipeRefresh = billSwipeRefresh;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root itself rather than the parent, while
    // the parent still supplies layout params for the root; when attachToParent is true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bill_recycler_view;
      RecyclerView billRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billRecyclerView == null) {
        break missingId;
      }

      id = R.id.bill_swipe_refresh;
      SwipeRefreshLayout billSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (billSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with a
      // ClassCastException after all three children are found.
      return new FragmentBillListBinding((FrameLayout) rootView, billRecyclerView,
          billSwipeRefresh, empty);
    }
    // Reached only through a break, so id holds the first ID that was not found; if the
    // RecyclerView exists but the swipe refresh view does not, the message names
    // bill_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
