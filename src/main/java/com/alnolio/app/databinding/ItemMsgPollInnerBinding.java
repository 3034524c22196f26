/*
 * Gives typed access to the views of the item_msg_poll_inner layout: a container, two images, a
 * progress bar and two text views. inflate builds the layout and passes it to bind. bind looks up
 * all six by id and throws for the first absent one. The root is kept separately from ccPoll,
 * because here ccPoll is a child found by lookup rather than the root.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemMsgPollInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root field, this is a child found by id, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout ccPoll;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Set from a lookup that must return a ProgressBar; another view type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar pbPoll;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPollCount;

  private ItemMsgPollInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccPoll, @NonNull ImageView ivOption,
      @NonNull ImageView ivSelected, @NonNull ProgressBar pbPoll, @NonNull TextView tvOption,
      @NonNull TextView tvPollCount) {
    this.rootView = rootView;
    this.ccPoll = ccPoll;
    this.ivOption = ivOption;
    this.ivSelected = ivSelected;
    this.pbPoll = pbPoll;
    this.tvOption = tvOption;
    this.tvPollCount = tvPollCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgPollInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPollInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters but is not attached to during inflation. addView
    // below handles that only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_msg_poll_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPollInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check stores its id before the lookup, so the exception always names the first view not
    // found. For example, with cc_poll and iv_option present but no iv_selected, the break leaves
    // id equal to R.id.iv_selected.
    missingId: {
      id = R.id.cc_poll;
      // Searched for like the other views, since no field here is filled from the root by cast.
      // The root is cast only at construction, where a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout ccPoll = ViewBindings.findChildViewById(rootView, id);
      if (ccPoll == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.pb_poll;
      ProgressBar pbPoll = ViewBindings.findChildViewById(rootView, id);
      if (pbPoll == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_poll_count;
      TextView tvPollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPollCount == null) {
        break missingId;
      }

      // Constructed only after all six lookups return non-null views.
      return new ItemMsgPollInnerBinding((ConstraintLayout) rootView, ccPoll, ivOption, ivSelected,
          pbPoll, tvOption, tvPollCount);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
