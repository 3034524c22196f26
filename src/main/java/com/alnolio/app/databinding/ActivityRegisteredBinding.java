/*
 * Gives typed access to the 13 required views of the activity_registered layout, among them two
 * ClearEditText inputs, an EditText, and a RadioGroup with two RadioButtons. inflate creates the
 * tree with attachment deferred and passes its root to bind. bind resolves each id in declaration
 * order and either builds the binding, casting the root to LinearLayout, or throws a
 * NullPointerException naming the first id it could not find. Instances exist only through bind,
 * so every public field is non-null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;

public final class ActivityRegisteredBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionRegistered;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  @NonNull
  public final TextView userLogin;

  /**
   * ClearEditText comes from a separate library package; bind assigns the looked-up view to this
   * type, so a view with the user_name id but of any other class fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final ClearEditText userPassword;

  @NonNull
  public final ImageView userPasswordHidden;

  @NonNull
  public final EditText userSecurityCode;

  /**
   * The group and both of its buttons are required separately, so bind fails if either button's id
   * is missing even when the group itself is present.
   */
  @NonNull
  public final RadioGroup userType;

  @NonNull
  public final RadioButton userTypeCompany;

  @NonNull
  public final RadioButton userTypePersonal;

  /**
   * Private; only bind calls it, with references it has already null-checked.
   */
  private ActivityRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionRegistered, @NonNull ImageView iconBack, @NonNull View positionView2,
      @NonNull TextView securityCodeTimer, @NonNull TextView sendSecurityCode,
      @NonNull TextView userLogin, @NonNull ClearEditText userName,
      @NonNull ClearEditText userPassword, @NonNull ImageView userPasswordHidden,
      @NonNull EditText userSecurityCode, @NonNull RadioGroup userType,
      @NonNull RadioButton userTypeCompany, @NonNull RadioButton userTypePersonal) {
    this.rootView = rootView;
    this.actionRegistered = actionRegistered;
    this.iconBack = iconBack;
    this.positionView2 = positionView2;
    this.securityCodeTimer = securityCodeTimer;
    this.sendSecurityCode = sendSecurityCode;
    this.userLogin = userLogin;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPasswordHidden = userPasswordHidden;
    this.userSecurityCode = userSecurityCode;
    this.userType = userType;
    this.userTypeCompany = userTypeCompany;
    this.userTypePersonal = userTypePersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent only contributes layout params, adds the root
   * by hand if asked, then binds. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is updated before every lookup so that the code after the block reads the one
   * that failed. For example, if user_security_code is absent, the nine lookups before it succeed,
   * the break fires there, and the message names user_security_code.
   */
  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_registered;
      Button actionRegistered = ViewBindings.findChildViewById(rootView, id);
      if (actionRegistered == null) {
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

      id = R.id.user_login;
      TextView userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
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

      id = R.id.user_type;
      RadioGroup userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.user_type_company;
      RadioButton userTypeCompany = ViewBindings.findChildViewById(rootView, id);
      if (userTypeCompany == null) {
        break missingId;
      }

      id = R.id.user_type_personal;
      RadioButton userTypePersonal = ViewBindings.findChildViewById(rootView, id);
      if (userTypePersonal == null) {
        break missingId;
      }

      // Built only after all 13 views were found; the LinearLayout cast is the last check, so a
      // missing view is reported ahead of a wrong root type.
      return new ActivityRegisteredBinding((LinearLayout) rootView, actionRegistered, iconBack,
          positionView2, securityCodeTimer, sendSecurityCode, userLogin, userName, userPassword,
          userPasswordHidden, userSecurityCode, userType, userTypeCompany, userTypePersonal);
    }
    // Resolves the numeric id to its resource name so the exception message shows a name instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
