/*
 * Binds the item_poll_pop layout, a ConstraintLayout root holding a second ConstraintLayout
 * (ccPoll), two ImageViews, a ProgressBar and two TextViews. inflate produces the view tree and
 * bind resolves the six children in a fixed order. A missing child ends binding with a
 * NullPointerException carrying its resource name, so a returned binding always has every view.
 */
package com.netease.nim.uikit.databinding;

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

import com.netease.nim.uikit.R;

public final class ItemPollPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the layout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout ccPoll;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ProgressBar pbPoll;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPollCount;

  /**
   * Only bind calls this, after all six lookups have returned non-null.
   */
  private ItemPollPopBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPollPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false; the parent is used only to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_poll_pop, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollPopBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID of the lookup that returned null.
    int id;
    missingId: {
      // Checked from cc_poll through tv_poll_count; the first null stops the sequence, so later
      // absent views go unreported.
      id = R.id.cc_poll;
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

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemPollPopBinding((ConstraintLayout) rootView, ccPoll, ivOption, ivSelected,
          pbPoll, tvOption, tvPollCount);
    }
    // Example: if pb_poll is absent, id equals R.id.pb_poll and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
