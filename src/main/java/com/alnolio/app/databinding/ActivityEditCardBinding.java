/*
 * Gives typed access to the eight views of the activity_edit_card layout, whose root is a
 * LinearLayout. Besides platform widgets, it binds a FlexboxLayout, an AppCompat SwitchCompat and
 * a CircleImageView from an imported UI kit. Both inflate overloads hand the inflated root to
 * bind, which resolves each id in a fixed order and builds an instance only when all are present.
 * Each lookup's result is assigned to the declared widget type, so the layout's tags must match
 * these types.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.alnolio.app.R;

public final class ActivityEditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five EditText fields, like every view field here, are set once by the constructor and are
   * never null on an instance returned by bind.
   */
  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SwitchCompat switchPhone;

  /**
   * Private, so every instance passes through bind's checks; the constructor only copies
   * references.
   */
  private ActivityEditCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etDesc, @NonNull EditText etNickName, @NonNull EditText etPhone,
      @NonNull EditText etPosition, @NonNull FlexboxLayout flexBox,
      @NonNull CircleImageView ivAvatar, @NonNull SwitchCompat switchPhone) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etDesc = etDesc;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.flexBox = flexBox;
    this.ivAvatar = ivAvatar;
    this.switchPhone = switchPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout parameters and attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root instead of the parent;
    // any attaching is then done by the explicit addView.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    // Requesting attachment with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_nickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.flexBox;
      // If the layout declared some other view type under this id, the assignment would fail with
      // a ClassCastException rather than return null.
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      SwitchCompat switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups have succeeded; a different
      // root type throws here.
      return new ActivityEditCardBinding((LinearLayout) rootView, etCompany, etDesc, etNickName,
          etPhone, etPosition, flexBox, ivAvatar, switchPhone);
    }
    // For a missing switch_phone, the message carries a name of the form package:id/switch_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
