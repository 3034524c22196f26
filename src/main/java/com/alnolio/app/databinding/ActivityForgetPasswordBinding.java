/*
 * Holds typed references to the views of the activity_forget_password layout, whose root is a
 * LinearLayout. inflate builds the layout and hands it to bind. bind looks up each required child
 * by id and stops at the first one that is missing, throwing an exception that names it. The
 * constructor is private, so instances come only from bind.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;

/**
 * Every field is final and set once; none can be null, because bind constructs the object only
 * after every lookup has succeeded.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionModify;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final ClearEditText userPassword;

  @NonNull
  public final ImageView userPasswordHidden;

  @NonNull
  public final EditText userSecurityCode;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionModify, @NonNull ImageView iconBack, @NonNull View positionView2,
      @NonNull TextView securityCodeTimer, @NonNull TextView sendSecurityCode,
      @NonNull ClearEditText userName, @NonNull ClearEditText userPassword,
      @NonNull ImageView userPasswordHidden, @NonNull EditText userSecurityCode) {
    this.rootView = rootView;
    this.actionModify = actionModify;
    this.iconBack = iconBack;
    this.positionView2 = positionView2;
    this.securityCodeTimer = securityCodeTimer;
    this.sendSecurityCode = sendSecurityCode;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPasswordHidden = userPasswordHidden;
    this.userSecurityCode = userSecurityCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the view is added by hand below. Passing attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id holding the
    // first view not found, and the code after the block reports that one.
    missingId: {
      id = R.id.action_modify;
      TextView actionModify = ViewBindings.findChildViewById(rootView, id);
      if (actionModify == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.position_view2;
      View positionView2 = ViewBindings.findChildViewById(rootView, id);
      if (positionView2 == null) {
        break missingId;
      }

      id = R.id.security_code_timer;
      TextView securityCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeTimer == null) {
        break missingId;
      }

      id = R.id.send_security_code;
      TextView sendSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSecurityCode == null) {
        break missingId;
      }

      id = R.id.user_name;
      ClearEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      ClearEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_password_hidden;
      ImageView userPasswordHidden = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordHidden == null) {
        break missingId;
      }

      id = R.id.user_security_code;
      EditText userSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (userSecurityCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, actionModify, iconBack,
          positionView2, securityCodeTimer, sendSecurityCode, userName, userPassword,
          userPasswordHidden, userSecurityCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
