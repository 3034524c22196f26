/*
 * Binds the authorize dialog layout: a FrameLayout root with a confirm text and a message text.
 * inflate creates the layout, and bind finds both texts by id, throwing a NullPointerException
 * that names the first absent one.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogAuthorizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authConfirm;

  @NonNull
  public final TextView authMessage;

  private DialogAuthorizeBinding(@NonNull FrameLayout rootView, @NonNull TextView authConfirm,
      @NonNull TextView authMessage) {
    this.rootView = rootView;
    this.authConfirm = authConfirm;
    this.authMessage = authMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only provides layout params. The view is
    // added below when requested, and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.auth_confirm;
      TextView authConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authConfirm == null) {
        break missingId;
      }

      id = R.id.auth_message;
      TextView authMessage = ViewBindings.findChildViewById(rootView, id);
      if (authMessage == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both views are absent, auth_confirm is
      // checked first and is the one named.
      return new DialogAuthorizeBinding((FrameLayout) rootView, authConfirm, authMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
