/*
 * Binds the login screen, rooted in a ConstraintLayout, to final references for fourteen child
 * views. These are two TextInputLayouts with their TextInputEditTexts and underline views, an
 * agreement image and text, a background image, a bottom container, and four more text views.
 * inflate creates the tree and delegates to bind, and bind also works on a tree inflated
 * elsewhere. bind either returns a binding that holds every reference or throws an exception
 * naming the first absent ID.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alnolio.app.usr.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * This field holds a TextInputEditText, not a plain TextView like the other tv fields, so it is
   * the one that accepts typed input.
   */
  @NonNull
  public final TextInputEditText tvInputPhone;

  @NonNull
  public final TextInputEditText tvInputPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvQuickLogin;

  /**
   * This is typed only as View, so callers get no widget-specific methods. bind still requires it
   * like every other field.
   */
  @NonNull
  public final View vUnderlinePhone;

  @NonNull
  public final View vUnderlinePwd;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccBottom, @NonNull ImageView ivAgree, @NonNull ImageView ivBg,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPwd,
      @NonNull TextView tvAgreement, @NonNull TextView tvForgetPwd,
      @NonNull TextInputEditText tvInputPhone, @NonNull TextInputEditText tvInputPwd,
      @NonNull TextView tvLogin, @NonNull TextView tvPwdLogin, @NonNull TextView tvQuickLogin,
      @NonNull View vUnderlinePhone, @NonNull View vUnderlinePwd) {
    this.rootView = rootView;
    this.ccBottom = ccBottom;
    this.ivAgree = ivAgree;
    this.ivBg = ivBg;
    this.tilPhone = tilPhone;
    this.tilPwd = tilPwd;
    this.tvAgreement = tvAgreement;
    this.tvForgetPwd = tvForgetPwd;
    this.tvInputPhone = tvInputPhone;
    this.tvInputPwd = tvInputPwd;
    this.tvLogin = tvLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQuickLogin = tvQuickLogin;
    this.vUnderlinePhone = vUnderlinePhone;
    this.vUnderlinePwd = vUnderlinePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens separately. A
    // true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in the fixed order below, and the first null ends the block with id
    // still set to that view's ID. If til_pwd were absent, cc_bottom through til_phone would
    // already have been found, id would equal R.id.til_pwd, and nothing after it would be
    // searched.
    missingId: {
      id = R.id.cc_bottom;
      ConstraintLayout ccBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccBottom == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_pwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_input_phone;
      // findChildViewById returns an unchecked generic type, so the real cast happens at this
      // assignment. A widget of a different class under this ID in the layout would throw a
      // ClassCastException here.
      TextInputEditText tvInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_input_pwd;
      TextInputEditText tvInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.v_underline_phone;
      View vUnderlinePhone = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlinePhone == null) {
        break missingId;
      }

      id = R.id.v_underline_pwd;
      View vUnderlinePwd = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlinePwd == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ccBottom, ivAgree, ivBg, tilPhone,
          tilPwd, tvAgreement, tvForgetPwd, tvInputPhone, tvInputPwd, tvLogin, tvPwdLogin,
          tvQuickLogin, vUnderlinePhone, vUnderlinePwd);
    }
    // The id left by the failed lookup is turned into its resource name, so the message shows the
    // entry name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
