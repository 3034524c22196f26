/*
 * Binds the nim_message_item_text layout: a LinearLayout root and six children found by id, namely
 * one ConstraintLayout, two ImageViews and three TextViews. Both inflate methods inflate detached,
 * attach to parent only on request, and pass the layout root to bind. bind throws a
 * NullPointerException naming the first missing id. The root is stored twice, as rootView and as
 * llRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimMessageItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ccReplyAboveMsg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivReplyAboveMsg;

  /**
   * Filled from the root cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView nimMessageItemTextBody;

  @NonNull
  public final TextView tvReplyAboveMsg;

  @NonNull
  public final TextView tvReplyMutex;

  private NimMessageItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccReplyAboveMsg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivReplyAboveMsg, @NonNull LinearLayout llRoot,
      @NonNull TextView nimMessageItemTextBody, @NonNull TextView tvReplyAboveMsg,
      @NonNull TextView tvReplyMutex) {
    this.rootView = rootView;
    this.ccReplyAboveMsg = ccReplyAboveMsg;
    this.ivIcon = ivIcon;
    this.ivReplyAboveMsg = ivReplyAboveMsg;
    this.llRoot = llRoot;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
    this.tvReplyAboveMsg = tvReplyAboveMsg;
    this.tvReplyMutex = tvReplyMutex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while a non-null parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.nim_message_item_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cc_reply_above_msg;
      ConstraintLayout ccReplyAboveMsg = ViewBindings.findChildViewById(rootView, id);
      if (ccReplyAboveMsg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_reply_above_msg;
      ImageView ivReplyAboveMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAboveMsg == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once the first three lookups have passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.nim_message_item_text_body;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      id = R.id.tv_reply_above_msg;
      TextView tvReplyAboveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAboveMsg == null) {
        break missingId;
      }

      id = R.id.tv_reply_mutex;
      TextView tvReplyMutex = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMutex == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new NimMessageItemTextBinding((LinearLayout) rootView, ccReplyAboveMsg, ivIcon,
          ivReplyAboveMsg, llRoot, nimMessageItemTextBody, tvReplyAboveMsg, tvReplyMutex);
    }
    // id holds the lookup that failed; for example, if only tv_reply_mutex is absent, the message
    // names that id even though the other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
