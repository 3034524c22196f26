/*
 * Binds the two required children of the fragment_order_list layout, an EmptyView and a
 * RefreshRecyclerView, under a RelativeLayout root. inflate inflates the layout and passes the
 * root to bind. bind looks up empty, then refresh, and either builds the instance or throws an
 * exception naming the id it could not find.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.refresh.RefreshRecyclerView;
import com.alnolio.app.widget.EmptyView;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RefreshRecyclerView refresh;

  private FragmentOrderListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView empty,
      @NonNull RefreshRecyclerView refresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup. If both views are absent, empty is checked first
    // and is the one reported.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshRecyclerView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException after
      // both lookups have already succeeded.
      return new FragmentOrderListBinding((RelativeLayout) rootView, empty, refresh);
    }
    // Turns the remaining id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
