/*
 * Binds the fragment_blackboard_page layout: a LinearLayout root with a recycler view and an
 * included layout under v_empty, which is wrapped in its own LayoutEmptyWrapBinding. inflate
 * builds the tree and calls bind, which looks up both ids in order and throws NullPointerException
 * naming the first missing one.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class FragmentBlackboardPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBlackBoard;

  /**
   * A nested binding for the included layout, not the raw view.
   */
  @NonNull
  public final LayoutEmptyWrapBinding vEmpty;

  private FragmentBlackboardPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBlackBoard, @NonNull LayoutEmptyWrapBinding vEmpty) {
    this.rootView = rootView;
    this.rvBlackBoard = rvBlackBoard;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackboardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackboardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_blackboard_page, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackboardPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.rv_black_board;
      RecyclerView rvBlackBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackBoard == null) {
        break missingId;
      }

      id = R.id.v_empty;
      // Found as a plain View; LayoutEmptyWrapBinding.bind then types its children, and any
      // exception it raises comes from its own checks.
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      LayoutEmptyWrapBinding binding_vEmpty = LayoutEmptyWrapBinding.bind(vEmpty);

      // Requires the root to be a LinearLayout, or the cast throws.
      return new FragmentBlackboardPageBinding((LinearLayout) rootView, rvBlackBoard,
          binding_vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
