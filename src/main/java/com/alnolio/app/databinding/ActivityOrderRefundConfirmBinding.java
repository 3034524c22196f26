/*
 * Binds the refund-confirmation screen's seventeen views under a ConstraintLayout root: a nested
 * ConstraintLayout, the description EditText, four icons, a RecyclerView and nine TextViews.
 * inflate creates the tree and calls bind. bind looks up all sixteen children by id in a fixed
 * order and throws a NullPointerException naming the first absent one, so an instance exists only
 * with every public field non-null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityOrderRefundConfirmBinding implements ViewBinding {
  /**
   * rootView is the inflated layout root itself and is private, exposed only through getRoot;
   * ccRoot is a separate ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccRoot;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivReasonMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvSpec;

  /**
   * Parameters follow alphabetical field order, the same order bind searches in, so the
   * constructor call in bind lines up with them argument by argument.
   */
  private ActivityOrderRefundConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ccRoot, @NonNull EditText etDesc, @NonNull ImageView ivClose, @NonNull ImageView ivEdit, @NonNull ImageView ivPic, @NonNull ImageView ivReasonMore, @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvDescCount, @NonNull TextView tvMoney, @NonNull TextView tvMoreInfo, @NonNull TextView tvName, @NonNull TextView tvNext, @NonNull TextView tvReason, @NonNull TextView tvRefundCount, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ccRoot = ccRoot;
    this.etDesc = etDesc;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivPic = ivPic;
    this.ivReasonMore = ivReasonMore;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvDescCount = tvDescCount;
    this.tvMoney = tvMoney;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvReason = tvReason;
    this.tvRefundCount = tvRefundCount;
    this.tvSpec = tvSpec;
  }

  /**
   * Returns the outer layout root, not ccRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRefundConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if given, only shapes layout params, and addView
    // runs only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_order_refund_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each of the sixteen searches, so a break leaves it on the missing
    // view. A layout lacking both tv_money and tv_spec is reported as missing tv_money, the
    // earlier check.
    missingId: {
      id = R.id.cc_root;
      ConstraintLayout ccRoot = ViewBindings.findChildViewById(rootView, id);
      if (ccRoot == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_reason_more;
      ImageView ivReasonMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonMore == null) {
        break missingId;
      }

      // findChildViewById searches below rootView rather than only its direct children, so a view
      // nested deeper in the tree is still found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The cast requires the root of activity_order_refund_confirm to be a ConstraintLayout.
      return new ActivityOrderRefundConfirmBinding((ConstraintLayout) rootView, ccRoot, etDesc, ivClose, ivEdit, ivPic, ivReasonMore, recyclerView, tvCount, tvDescCount, tvMoney, tvMoreInfo, tvName, tvNext, tvReason, tvRefundCount, tvSpec);
    }
    // Reached only through a break; getResourceName turns the int id into its type/name form for
    // the message, and the NullPointerException ends bind without a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
