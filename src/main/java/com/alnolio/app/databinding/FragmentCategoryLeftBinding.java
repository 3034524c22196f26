/*
 * Binds layout fragment_category_left, whose ConstraintLayout root holds a GridView and a
 * RecyclerView, to two final fields. Either inflate overload builds the tree and calls bind. bind
 * looks up cate_grid and then cate_recycler, and throws a NullPointerException named after the
 * first one that is absent. If both are found, it casts the root to ConstraintLayout.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentCategoryLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView cateGrid;

  @NonNull
  public final RecyclerView cateRecycler;

  private FragmentCategoryLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView cateGrid, @NonNull RecyclerView cateRecycler) {
    this.rootView = rootView;
    this.cateGrid = cateGrid;
    this.cateRecycler = cateRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand next, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If cate_grid is absent, the break fires before cate_recycler is looked up, so the message
    // names cate_grid whether or not the RecyclerView exists.
    missingId: {
      id = R.id.cate_grid;
      GridView cateGrid = ViewBindings.findChildViewById(rootView, id);
      if (cateGrid == null) {
        break missingId;
      }

      id = R.id.cate_recycler;
      RecyclerView cateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cateRecycler == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentCategoryLeftBinding((ConstraintLayout) rootView, cateGrid, cateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
