/*
 * Holds typed handles to nine views of the pop_poll_single layout and to its ConstraintLayout
 * root. The no-parent inflate delegates to the three-argument one, which inflates the layout,
 * optionally adds it to the parent by hand, and then calls bind. bind resolves each id in a fixed
 * order and returns a fully filled binding, or throws an error naming the first id it could not
 * find. No state is shared between bindings; each call produces a separate instance over its own
 * view tree.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class PopPollSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivPoll;

  /**
   * Looked up like every other field. bind makes no visibility changes, so which of these views
   * are shown is decided entirely by the caller.
   */
  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final RecyclerView rvPoll;

  @NonNull
  public final TextView tvClosePoll;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVote;

  /**
   * Resolved from the separate id tv_vote1, looked up right after tv_vote. Both must exist in the
   * layout, or bind fails.
   */
  @NonNull
  public final TextView tvVote1;

  /**
   * Private, so a binding can only be obtained through bind or inflate. It assumes every argument
   * has already been checked for null.
   */
  private PopPollSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivPoll,
      @NonNull LinearLayout llManager, @NonNull RecyclerView rvPoll,
      @NonNull TextView tvClosePoll, @NonNull TextView tvResend, @NonNull TextView tvTitle,
      @NonNull TextView tvVote, @NonNull TextView tvVote1) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivPoll = ivPoll;
    this.llManager = llManager;
    this.rvPoll = rvPoll;
    this.tvClosePoll = tvClosePoll;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
    this.tvVote1 = tvVote1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPollSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is detached and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPollSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach on would return the parent instead of this root. Attaching is
    // therefore done separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_poll_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPollSingleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The id is stored before each lookup so it survives the break. Example: with cl_bottom and
    // iv_poll present but ll_manager absent, id is R.id.ll_manager when the block is left.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_poll;
      ImageView ivPoll = ViewBindings.findChildViewById(rootView, id);
      if (ivPoll == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.rv_poll;
      RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
      if (rvPoll == null) {
        break missingId;
      }

      id = R.id.tv_close_poll;
      TextView tvClosePoll = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePoll == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.tv_vote1;
      TextView tvVote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVote1 == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view. The cast requires the root to be a
      // ConstraintLayout.
      return new PopPollSingleBinding((ConstraintLayout) rootView, clBottom, ivPoll, llManager,
          rvPoll, tvClosePoll, tvResend, tvTitle, tvVote, tvVote1);
    }
    // The resource name (package:id/entry) is used in the message rather than the raw integer, so
    // it matches the id written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
