/*
 * Gives typed access to eight views of the activity_edit_name_and_tag layout, which is rooted at a
 * ConstraintLayout. They are two container layouts, an EditText, an ImageView and four TextViews.
 * Callers either inflate through one of the overloads or pass an existing root to bind. Both paths
 * go through bind's ordered lookups, which either produce an instance whose every field is
 * non-null or throw, naming the first id that is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityEditNameAndTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and assigned only by the constructor, which bind calls after
   * confirming every view exists.
   */
  @NonNull
  public final ConstraintLayout clRemarkLabelRemark;

  @NonNull
  public final EditText etRemarkLabelName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabelRemarkflg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has checked all eight ids; the constructor just
   * stores what it is given.
   */
  private ActivityEditNameAndTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemarkLabelRemark, @NonNull EditText etRemarkLabelName,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTop, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabelRemarkflg, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRemarkLabelRemark = clRemarkLabelRemark;
    this.etRemarkLabelName = etRemarkLabelName;
    this.ivBack = ivBack;
    this.rlTop = rlTop;
    this.tvRemark = tvRemark;
    this.tvRemarkLabelRemarkflg = tvRemarkLabelRemarkflg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameAndTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no parent-derived layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameAndTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value as the layout root rather than the parent,
    // while a non-null parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_name_and_tag, parent, false);
    // Callers must supply a parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameAndTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_remark_label_remark;
      // A null result means the id was not found beneath the root, and the following check sends
      // control to the break with id still holding this value.
      ConstraintLayout clRemarkLabelRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemarkLabelRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_label_name;
      EditText etRemarkLabelName = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLabelName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_remarkflg;
      TextView tvRemarkLabelRemarkflg = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabelRemarkflg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeded, so a root of
      // another type fails here rather than earlier.
      return new ActivityEditNameAndTagBinding((ConstraintLayout) rootView, clRemarkLabelRemark,
          etRemarkLabelName, ivBack, rlTop, tvRemark, tvRemarkLabelRemarkflg, tvSure, tvTitle);
    }
    // The kept id is converted to a name of the form package:id/entry, for example ending in
    // id/tv_sure when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown in place of returning null, so no partially bound instance
    // ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
