/*
 * Binds the wx_toast_layout layout to typed fields: a RelativeLayout root holding a toast icon, an
 * inner LinearLayout and a message TextView. inflate funnels into bind, which resolves the three
 * children by id in order and throws naming the first missing one. XToastUtils inflates the same
 * layout and reads the same three ids with findViewById.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

public final class WxToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final LinearLayout toastLinear;

  @NonNull
  public final TextView toastTv;

  private WxToastLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toastIcon,
      @NonNull LinearLayout toastLinear, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastLinear = toastLinear;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wx_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxToastLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id still set, so the exception names the first view not
    // found. The RelativeLayout cast throws if the root has another type.
    missingId: {
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_linear;
      LinearLayout toastLinear = ViewBindings.findChildViewById(rootView, id);
      if (toastLinear == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      return new WxToastLayoutBinding((RelativeLayout) rootView, toastIcon, toastLinear, toastTv);
    }
    // The message carries the full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
