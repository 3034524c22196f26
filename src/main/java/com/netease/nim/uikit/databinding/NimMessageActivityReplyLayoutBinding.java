/*
 * View binding for the quoted-message bar above the input box. bind finds the close icon and the
 * quoted text under the root and fails at once if either is missing, so the fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

/**
 * Binding for R.layout.nim_message_activity_reply_layout: the quoted message above the input box
 * and its close button.
 */
public final class NimMessageActivityReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplyClose;

  @NonNull
  public final TextView tvReplyContent;

  private NimMessageActivityReplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReplyClose, @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.ivReplyClose = ivReplyClose;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; when attachToParent is true it is added by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.nim_message_activity_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_reply_close;
      // Searches the views under the root for the id.
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new NimMessageActivityReplyLayoutBinding((LinearLayout) rootView, ivReplyClose,
          tvReplyContent);
    }
    // The resource name of the missing id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
