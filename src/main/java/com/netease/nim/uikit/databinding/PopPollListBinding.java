/*
 * Holds typed handles to seven views of the pop_poll_list layout and to its ConstraintLayout root.
 * inflate builds the view tree and hands the root to bind. bind checks the ids in declaration
 * order (cc_empty through tv_title) and creates the binding only when each one resolves. Otherwise
 * it throws a NullPointerException that carries the resource name of the first id not found.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class PopPollListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, resolved once in bind and never reassigned. Showing or hiding it is
   * left to the code holding the binding.
   */
  @NonNull
  public final ConstraintLayout ccEmpty;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Shares the id name recycler_view with the group-more-action layout. Each bind searches only
   * under its own root, so the two do not collide.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been found, so the fields need no null checks
   * later.
   */
  private PopPollListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccEmpty, @NonNull ConstraintLayout ccTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ccEmpty = ccEmpty;
    this.ccTop = ccTop;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is this layout's root; when requested, it is
    // attached just below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_poll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPollListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Example: if only tv_title is absent, six lookups succeed, the seventh sets id to
    // R.id.tv_title and returns null, and the thrown message names tv_title.
    missingId: {
      id = R.id.cc_empty;
      ConstraintLayout ccEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ccEmpty == null) {
        break missingId;
      }

      id = R.id.cc_top;
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout, even when all seven
      // ids were found.
      return new PopPollListBinding((ConstraintLayout) rootView, ccEmpty, ccTop, ivClose, ivEmpty,
          recyclerView, tvEmpty, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, which would
    // replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
