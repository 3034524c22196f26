/*
 * Binds the two required children of the fragment_order_tuikuan layout, an EmptyView and a
 * RefreshRecyclerView, under a RelativeLayout root. inflate inflates the layout and hands the root
 * to bind. bind finds empty, then refresh, by id, and either returns the new instance or throws an
 * exception naming the first id it could not find.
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

public final class FragmentOrderTuikuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RefreshRecyclerView refresh;

  private FragmentOrderTuikuanBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView empty,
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
  public static FragmentOrderTuikuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTuikuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_tuikuan, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTuikuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, with id still holding the lookup that failed.
    // When both views are missing, empty is reported because it is checked first.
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

      // Both lookups succeeded at this point. The cast requires a RelativeLayout root, and any
      // other root type throws ClassCastException here.
      return new FragmentOrderTuikuanBinding((RelativeLayout) rootView, empty, refresh);
    }
    // getResourceName maps the id to a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
