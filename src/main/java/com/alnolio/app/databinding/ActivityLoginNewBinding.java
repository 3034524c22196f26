/*
 * Binds the login screen's phone field, agreement icon, agreement text and login button under a
 * LinearLayout root. Both inflate overloads hand the inflated tree to bind. bind locates all four
 * children by id in a fixed order and throws a NullPointerException naming the first missing one,
 * so a returned binding never has a null field.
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

import com.alnolio.app.R;

/**
 * Binds the views of R.layout.activity_login_new (root LinearLayout).
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  private ActivityLoginNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone, @NonNull ImageView ivAgree, @NonNull TextView tvAgreement, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends layout params, and addView
    // runs only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order et_phone, iv_agree, tv_agreement, tv_login; id is updated before
    // each search, so breaking out leaves it set to the id that was not found.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast expects the layout's root to be a
      // LinearLayout.
      return new ActivityLoginNewBinding((LinearLayout) rootView, etPhone, ivAgree, tvAgreement, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
