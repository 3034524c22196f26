/*
 * Binds the activity_setting_notification layout to typed references. inflate builds the view tree
 * and hands it to bind, which finds five required ImageView children and wraps them, with the
 * LinearLayout root, in a holder whose fields are all final. A caller either inflates through this
 * class or passes an already inflated tree to bind. In both cases a missing child stops
 * construction with an exception naming its resource id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivitySettingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acceptPushConvenienceStore;

  @NonNull
  public final ImageView acceptPushIm;

  @NonNull
  public final ImageView acceptPushOrder;

  @NonNull
  public final ImageView acceptPushSystem;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once one
   * exists.
   */
  private ActivitySettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acceptPushConvenienceStore, @NonNull ImageView acceptPushIm,
      @NonNull ImageView acceptPushOrder, @NonNull ImageView acceptPushSystem,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.acceptPushConvenienceStore = acceptPushConvenienceStore;
    this.acceptPushIm = acceptPushIm;
    this.acceptPushOrder = acceptPushOrder;
    this.acceptPushSystem = acceptPushSystem;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout params are built for that
    // container; attaching, if asked, happens separately below.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.accept_push_convenience_store;
      ImageView acceptPushConvenienceStore = ViewBindings.findChildViewById(rootView, id);
      if (acceptPushConvenienceStore == null) {
        break missingId;
      }

      id = R.id.accept_push_im;
      ImageView acceptPushIm = ViewBindings.findChildViewById(rootView, id);
      if (acceptPushIm == null) {
        break missingId;
      }

      id = R.id.accept_push_order;
      ImageView acceptPushOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptPushOrder == null) {
        break missingId;
      }

      id = R.id.accept_push_system;
      ImageView acceptPushSystem = ViewBindings.findChildViewById(rootView, id);
      if (acceptPushSystem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivitySettingNotificationBinding((LinearLayout) rootView,
          acceptPushConvenienceStore, acceptPushIm, acceptPushOrder, acceptPushSystem, ivBack);
    }
    // id still holds the lookup that failed, for example R.id.accept_push_order if the first two
    // were found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
