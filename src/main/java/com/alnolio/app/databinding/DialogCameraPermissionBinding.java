/*
 * Binds the dialog_camera_permission layout: a LinearLayout root holding one ImageView and three
 * TextViews, all of which bind requires. inflate builds the layout and hands the root to bind.
 * bind looks each id up in order and passes the results to the private constructor, or throws
 * naming the first one that is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermissionIcon;

  /**
   * tvCancel and tvConfirm are both TextViews. This class sets no text or listeners on them or on
   * any other field.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPermissionReason;

  private DialogCameraPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermissionIcon, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPermissionReason) {
    this.rootView = rootView;
    this.ivPermissionIcon = ivPermissionIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPermissionReason = tvPermissionReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root gets no parent LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new LinearLayout even when parent
    // is given. Attaching, if requested, happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks iv_permission_icon, tv_cancel, tv_confirm and tv_permission_reason in that order and
    // breaks at the first null, so only that id reaches the message.
    missingId: {
      id = R.id.iv_permission_icon;
      ImageView ivPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_permission_reason;
      TextView tvPermissionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionReason == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all four
      // lookups succeed.
      return new DialogCameraPermissionBinding((LinearLayout) rootView, ivPermissionIcon, tvCancel,
          tvConfirm, tvPermissionReason);
    }
    // getResourceName turns the integer id into its resource name, e.g. one ending in
    // id/tv_confirm, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
