/*
 * Binds the activity_password layout, whose root is a RelativeLayout holding eight required
 * children: title bar views, two tip texts, a FrameLayout container and the vVerifi code input.
 * Both inflate overloads end in bind, which checks each child id in turn and throws, naming the
 * first one absent. The private constructor is reached only after all eight are found.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.VerificationCodeInput;
import com.alnolio.app.R;

/**
 * Holds the views of R.layout.activity_password. vVerifi is a VerificationCodeInput from
 * com.melrovan.commonlib, so that class must be present for binding to work.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTipsTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Despite its name this is a child looked up by root_container, not the layout's root; the real
   * root is the private rootView returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView titleTipsTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerificationCodeInput vVerifi;

  private ActivityPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomTipsTv, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitle, @NonNull FrameLayout rootContainer,
      @NonNull TextView titleTipsTv, @NonNull TextView tvTitle,
      @NonNull VerificationCodeInput vVerifi) {
    this.rootView = rootView;
    this.bottomTipsTv = bottomTipsTv;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.rootContainer = rootContainer;
    this.titleTipsTv = titleTipsTv;
    this.tvTitle = tvTitle;
    this.vVerifi = vVerifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards, so bind gets the layout's own root even when
   * attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below. If, say, iv_close is absent, bottom_tips_tv and iv_back have
    // already been found, the block is left at iv_close's check, and the exception names iv_close.
    missingId: {
      id = R.id.bottom_tips_tv;
      TextView bottomTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.title_tips_tv;
      TextView titleTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vVerifi;
      // findChildViewById is generic, so its result is assigned as VerificationCodeInput with no
      // written cast. A view with this id but of another type fails here with ClassCastException
      // rather than breaking out.
      VerificationCodeInput vVerifi = ViewBindings.findChildViewById(rootView, id);
      if (vVerifi == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPasswordBinding((RelativeLayout) rootView, bottomTipsTv, ivBack, ivClose,
          rlTitle, rootContainer, titleTipsTv, tvTitle, vVerifi);
    }
    // Reached only through a break, so id holds the failing lookup's id when it is resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
