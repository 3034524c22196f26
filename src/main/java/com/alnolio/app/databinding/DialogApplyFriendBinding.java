/*
 * Binds the apply-friend dialog layout. inflate creates it, and bind collects the message input
 * plus the accept, reject, size and title texts by id into a holder whose root is a LinearLayout.
 * bind checks all five views in order and throws on the first that is absent, so a returned
 * binding has every field set.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogApplyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private DialogApplyFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull TextView tvAccept, @NonNull TextView tvReject, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.tvAccept = tvAccept;
    this.tvReject = tvReject;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only provides layout params. The view is
    // added below when requested, and a null parent with attachToParent true throws a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_apply_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // For example, if et_msg and tv_accept resolve but tv_reject does not, id still equals
      // R.id.tv_reject when the break fires. The message then names that view, and tv_size and
      // tv_title are never looked up.
      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogApplyFriendBinding((LinearLayout) rootView, etMsg, tvAccept, tvReject, tvSize,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
