/*
 * Holds typed references to the seven required child views of the activity_modify_password layout
 * and its LinearLayout root. The inflate overloads inflate that layout and pass its root to bind,
 * which resolves every view by ID and either returns a fully populated binding or throws, so no
 * field of a returned instance is null.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so it must be the layout's
   * top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDone;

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

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionDone, @NonNull TextView securityCodeTimer,
      @NonNull TextView sendSecurityCode, @NonNull ClearEditText userName,
      @NonNull ClearEditText userPassword, @NonNull ImageView userPasswordHidden,
      @NonNull EditText userSecurityCode) {
    this.rootView = rootView;
    this.actionDone = actionDone;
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
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout's own root, which bind needs, and
    // attaching happens by hand below; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a search fails and control breaks out of the labeled
    // block, it still holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.action_done;
      TextView actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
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

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, actionDone,
          securityCodeTimer, sendSecurityCode, userName, userPassword, userPasswordHidden,
          userSecurityCode);
    }
    // Example: if user_password is absent, the first four lookups pass, id still equals
    // R.id.user_password, and the message ends with its full name in package:id/user_password
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
