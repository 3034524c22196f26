/*
 * Binds the activity_apply_score_result layout, rooted at a ConstraintLayout, to five required
 * descendants. Both inflate overloads end in bind, which checks each id in turn. It either returns
 * a binding holding all five views or throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityApplyScoreResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final TextView tvApplyRecordHistory;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvTitle;

  private ActivityApplyScoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomOperation,
      @NonNull TextView tvApplyRecordHistory, @NonNull TextView tvExchange,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomOperation = llBottomOperation;
    this.tvApplyRecordHistory = tvApplyRecordHistory;
    this.tvExchange = tvExchange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_score_result, parent, false);
    // Only here is the root attached; the parent must then be non-null, as addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyScoreResultBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the return below and lands on the throw, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.iv_close;
      // A view under iv_close of another type fails with ClassCastException at this assignment
      // rather than giving null, since the lookup's generic result is cast to ImageView here.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.tv_apply_record_history;
      TextView tvApplyRecordHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRecordHistory == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root is cast to ConstraintLayout,
      // the type getRoot promises.
      return new ActivityApplyScoreResultBinding((ConstraintLayout) rootView, ivClose,
          llBottomOperation, tvApplyRecordHistory, tvExchange, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
