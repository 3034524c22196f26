/*
 * Binds the invite-code screen, whose root is a LinearLayout, to final typed references for an
 * input field, two images, a title bar and four text views. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing tree to bind. Both paths end in bind,
 * which resolves every child by ID before it builds the binding. The object holds nothing but
 * these references, so each binding belongs to the one tree it was built from.
 */
package com.alnolio.app.usr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.usr.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCpyCode;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCpyCode;

  @NonNull
  public final TextView tvInviteIntegral;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadCode;

  private ActivityInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivCpyCode, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCpyCode, @NonNull TextView tvInviteIntegral, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadCode) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivCpyCode = ivCpyCode;
    this.rlTitle = rlTitle;
    this.tvCpyCode = tvCpyCode;
    this.tvInviteIntegral = tvInviteIntegral;
    this.tvTitle = tvTitle;
    this.tvUploadCode = tvUploadCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply. Passing attachToParent as true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break out of this block leaves id holding the
    // first ID that was not found. For example, if tv_cpy_code is absent, checking stops there and
    // tv_invite_integral is never searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cpy_code;
      ImageView ivCpyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCpyCode == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cpy_code;
      TextView tvCpyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCpyCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_integral;
      TextView tvInviteIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteIntegral == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_code;
      TextView tvUploadCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error below.
      return new ActivityInviteCodeBinding((LinearLayout) rootView, etInput, ivBack, ivCpyCode,
          rlTitle, tvCpyCode, tvInviteIntegral, tvTitle, tvUploadCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
