/*
 * Binds the item_msg_poll layout, exposing an image, a container layout, a RecyclerView and five
 * text views through public fields. inflate creates the layout and passes the root to bind. bind
 * resolves all eight children by id in sequence and returns a binding only if every one is found.
 * Otherwise it throws for the first absent view. The RecyclerView is handed out as-is, so the
 * caller supplies its adapter and layout manager.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

public final class ItemMsgPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, referenced under its layout id.
   */
  @NonNull
  public final ConstraintLayout ccPoll;

  @NonNull
  public final ImageView ivPoll;

  @NonNull
  public final LinearLayout llManager;

  /**
   * Returned exactly as found in the layout, with nothing set up on it here.
   */
  @NonNull
  public final RecyclerView rvPoll;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVote;

  /**
   * A separate view from tvVote; both must be present in the layout.
   */
  @NonNull
  public final TextView tvVote1;

  private ItemMsgPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccPoll, @NonNull ImageView ivPoll,
      @NonNull LinearLayout llManager, @NonNull RecyclerView rvPoll, @NonNull TextView tvFinish,
      @NonNull TextView tvResend, @NonNull TextView tvTitle, @NonNull TextView tvVote,
      @NonNull TextView tvVote1) {
    this.rootView = rootView;
    this.ccPoll = ccPoll;
    this.ivPoll = ivPoll;
    this.llManager = llManager;
    this.rvPoll = rvPoll;
    this.tvFinish = tvFinish;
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
  public static ItemMsgPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only shapes the layout parameters. The manual
    // addView below runs when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_msg_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the view that was not
    // found. For example, a layout with all views except tv_resend passes four checks, breaks at
    // the fifth with id equal to R.id.tv_resend, and reports tv_resend.
    missingId: {
      // The root is this view, so it is cast directly, because a child lookup would not match the
      // root. A root of another type throws ClassCastException.
      ConstraintLayout cc_poll = (ConstraintLayout) rootView;

      id = R.id.iv_poll;
      ImageView ivPoll = ViewBindings.findChildViewById(rootView, id);
      if (ivPoll == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      // The type is taken from the assignment target. A view with this id that is not a
      // LinearLayout throws ClassCastException instead of reaching the null check.
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.rv_poll;
      RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
      if (rvPoll == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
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

      return new ItemMsgPollBinding((ConstraintLayout) rootView, cc_poll, ivPoll, llManager, rvPoll,
          tvFinish, tvResend, tvTitle, tvVote, tvVote1);
    }
    // Only the first missing id is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
