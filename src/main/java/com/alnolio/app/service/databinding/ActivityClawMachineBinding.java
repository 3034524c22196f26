/*
 * Links the activity_claw_machine layout to typed references for nine child views: a
 * SimpleClawMachineView, two ImageViews, two LinearLayouts and four TextViews. inflate builds the
 * tree and hands its root to bind, which looks each child up by id in a fixed order and either
 * returns a binding holding all of them with the ConstraintLayout root or throws naming the first
 * one missing. The public fields are final and set only by the private constructor, so they stay
 * fixed for the binding's life.
 */
package com.alnolio.app.service.databinding;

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

import com.alnolio.app.service.R;
import com.alnolio.app.service.feature.clawmachine.SimpleClawMachineView;

public final class ActivityClawMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleClawMachineView clawMachineView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llStartGame;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStart;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what lets every field
   * be marked NonNull.
   */
  private ActivityClawMachineBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleClawMachineView clawMachineView, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llRecord, @NonNull LinearLayout llStartGame, @NonNull TextView tvCost, @NonNull TextView tvCount, @NonNull TextView tvRule, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.clawMachineView = clawMachineView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llRecord = llRecord;
    this.llStartGame = llStartGame;
    this.tvCost = tvCost;
    this.tvCount = tvCount;
    this.tvRule = tvRule;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClawMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClawMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation so the returned view is the new root and parent only
    // supplies layout params; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_claw_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClawMachineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and each sets id before its null check; if
    // claw_machine_view, iv_back and iv_share are found but ll_record is not, the break skips the
    // remaining five searches and the error names ll_record.
    missingId: {
      id = R.id.claw_machine_view;
      SimpleClawMachineView clawMachineView = ViewBindings.findChildViewById(rootView, id);
      if (clawMachineView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_start_game;
      LinearLayout llStartGame = ViewBindings.findChildViewById(rootView, id);
      if (llStartGame == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityClawMachineBinding((ConstraintLayout) rootView, clawMachineView, ivBack, ivShare, llRecord, llStartGame, tvCost, tvCount, tvRule, tvStart);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
