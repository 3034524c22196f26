/*
 * Collects the eight child views of the activity_sms_login layout, whose root is a LinearLayout,
 * into one object of typed, non-null fields. Callers inflate through either inflate method, both
 * of which funnel into bind, or call bind on a view already built from this layout. bind finds
 * each view by id in a fixed order, then either constructs the binding with all of them or throws
 * a NullPointerException naming the first id it could not find. The object holds no state beyond
 * these references.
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

public final class ActivitySmsLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLogin;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView mobileLogin;

  /**
   * Declared as a plain View, so any view class under position_view2 is accepted.
   */
  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  /**
   * Typed with the ClearEditText widget class. The layout must declare that class, or a subclass
   * of it, under user_name, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final EditText userSecurityCode;

  /**
   * Private, so every instance comes from bind and every field is non-null.
   */
  private ActivitySmsLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView actionLogin,
      @NonNull ImageView iconBack, @NonNull TextView mobileLogin, @NonNull View positionView2,
      @NonNull TextView securityCodeTimer, @NonNull TextView sendSecurityCode,
      @NonNull ClearEditText userName, @NonNull EditText userSecurityCode) {
    this.rootView = rootView;
    this.actionLogin = actionLogin;
    this.iconBack = iconBack;
    this.mobileLogin = mobileLogin;
    this.positionView2 = positionView2;
    this.securityCodeTimer = securityCodeTimer;
    this.sendSecurityCode = sendSecurityCode;
    this.userName = userName;
    this.userSecurityCode = userSecurityCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params, which suits passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Inflation
   * itself never attaches, so the returned view is always the layout root that bind expects.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block is exited early by any failed lookup. The id variable then still holds
    // the id being searched, and the code after the block reports it.
    missingId: {
      id = R.id.action_login;
      TextView actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.mobile_login;
      TextView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.position_view2;
      View positionView2 = ViewBindings.findChildViewById(rootView, id);
      if (positionView2 == null) {
        break missingId;
      }

      // Each lookup also fails if the view exists only outside rootView's subtree, because the
      // search is limited to that tree.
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

      id = R.id.user_security_code;
      EditText userSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (userSecurityCode == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. A root of another class
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new ActivitySmsLoginBinding((LinearLayout) rootView, actionLogin, iconBack,
          mobileLogin, positionView2, securityCodeTimer, sendSecurityCode, userName,
          userSecurityCode);
    }
    // Reached only by a break. Example: if user_security_code is absent, the seven earlier lookups
    // pass, and the message names that id in package:id/user_security_code form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
