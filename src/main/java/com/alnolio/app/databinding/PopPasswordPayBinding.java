/*
 * Wraps the pop_password_pay layout. inflate creates the views from the resource and passes the
 * root to bind, which finds the close image, the forget-password text and the
 * VerificationCodeInput by id and stores them in final fields. Callers reach the tree through
 * getRoot and use the public fields directly, with no further lookups. A layout missing any of the
 * three ids makes bind throw, so no instance is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.VerificationCodeInput;
import com.alnolio.app.R;

public final class PopPasswordPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final VerificationCodeInput vVerifi;

  private PopPasswordPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvForgetPwd, @NonNull VerificationCodeInput vVerifi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvForgetPwd = tvForgetPwd;
    this.vVerifi = vVerifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPasswordPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPasswordPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_password_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPasswordPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // The lookups run in field order and stop at the first miss. For example, if tv_forget_pwd is
    // absent, break jumps to the throw with id set to tv_forget_pwd, vVerifi is never searched,
    // and the message names tv_forget_pwd.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.vVerifi;
      VerificationCodeInput vVerifi = ViewBindings.findChildViewById(rootView, id);
      if (vVerifi == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new PopPasswordPayBinding((LinearLayout) rootView, ivClose, tvForgetPwd, vVerifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
