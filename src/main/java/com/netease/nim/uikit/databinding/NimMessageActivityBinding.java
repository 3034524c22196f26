/*
 * Binds the message screen layout: a LinearLayout root with a ConstraintLayout, two ImageViews, a
 * FrameLayout and three TextViews below it. inflate creates the tree and bind resolves all seven
 * views by ID in a fixed order. bind throws on the first one it cannot find, so a returned binding
 * has every field non-null. The fields are final and set only in the private constructor, so
 * callers hold stable references for the binding's lifetime.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class NimMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout messageFragmentContainer;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  private NimMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlTitle, @NonNull ImageView ivBack, @NonNull ImageView ivSetting,
      @NonNull FrameLayout messageFragmentContainer, @NonNull TextView tvClient,
      @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.messageFragmentContainer = messageFragmentContainer;
    this.tvClient = tvClient;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Order is ctl_title, iv_back, iv_setting, message_fragment_container, tv_client, tv_title,
    // tv_unread. If iv_setting and tv_unread are both missing, the break happens while id holds
    // iv_setting, so only that name appears in the exception.
    missingId: {
      id = R.id.ctl_title;
      // findChildViewById searches every descendant of the root at any depth, so how these views
      // nest inside each other does not matter to the lookup. A view with the right ID but another
      // class fails with ClassCastException at the assignment.
      ConstraintLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      FrameLayout messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      // Several parameters share a type, so the argument order has to match the constructor
      // exactly.
      return new NimMessageActivityBinding((LinearLayout) rootView, ctlTitle, ivBack, ivSetting,
          messageFragmentContainer, tvClient, tvTitle, tvUnread);
    }
    // getResourceName gives the full package:id/entry form of the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
