/*
 * Binds the activity_pay_pwd_step layout, whose root FrameLayout is its only view and is exposed
 * both through getRoot and as stepContainer. bind does no child lookups, only a null check and a
 * cast.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class ActivityPayPwdStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout stepContainer;

  private ActivityPayPwdStepBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout stepContainer) {
    this.rootView = rootView;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwdStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPwdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_pwd_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPwdStepBinding bind(@NonNull View rootView) {
    // Guards the root explicitly, because a cast of null succeeds and would otherwise produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stepContainer is the root itself, not a child; a root of any type other than FrameLayout
    // throws ClassCastException here.
    FrameLayout stepContainer = (FrameLayout) rootView;

    return new ActivityPayPwdStepBinding((FrameLayout) rootView, stepContainer);
  }
}
