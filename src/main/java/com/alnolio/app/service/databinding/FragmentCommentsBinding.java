/*
 * Gives typed access to the fragment_comments layout: a FrameLayout root, a RecyclerView and an
 * included empty view. The empty view is wrapped in its own LayoutEmptyHeightWrapBinding. inflate
 * builds the tree and delegates to bind, which finds both children by id and throws on the first
 * one missing.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;
import com.alnolio.core.ui.databinding.LayoutEmptyHeightWrapBinding;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyHeightWrapBinding emptyView;

  @NonNull
  public final RecyclerView rvComments;

  private FragmentCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyHeightWrapBinding emptyView, @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView below, so bind
    // always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // empty_view is checked first, so if both children are missing, only empty_view appears in the
    // exception message.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout gets its own binding from the found view. It is built before
      // rv_comments is checked, so it is discarded if that later lookup fails.
      LayoutEmptyHeightWrapBinding binding_emptyView = LayoutEmptyHeightWrapBinding.bind(emptyView);

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a FrameLayout, even though both children
      // were found.
      return new FragmentCommentsBinding((FrameLayout) rootView, binding_emptyView, rvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
