/*
 * Wraps the fragment_good_list layout, a FrameLayout root holding an EmptyView and a
 * RefreshRecyclerView from the app's own widget packages. bind looks both up under the root and
 * builds the binding only when each is found, so every instance has non-null fields. inflate is a
 * thin front end that creates the tree first and then defers to bind.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.refresh.RefreshRecyclerView;
import com.alnolio.app.widget.EmptyView;

public final class FragmentGoodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView empty2;

  @NonNull
  public final RefreshRecyclerView refresh;

  private FragmentGoodListBinding(@NonNull FrameLayout rootView, @NonNull EmptyView empty2,
      @NonNull RefreshRecyclerView refresh) {
    this.rootView = rootView;
    this.empty2 = empty2;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root that parent's layout parameters
    // without attaching it; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty2;
      // Checked first, so if both children are absent the exception names empty2.
      EmptyView empty2 = ViewBindings.findChildViewById(rootView, id);
      if (empty2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The same R.id.refresh that FragmentGroupRaffleBinding reads as a SmartRefreshLayout is
      // read here as a RefreshRecyclerView; IDs are shared across layouts, while each lookup stays
      // inside this root.
      RefreshRecyclerView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentGoodListBinding((FrameLayout) rootView, empty2, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
