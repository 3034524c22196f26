/*
 * Binds the wx_toast_layout layout: a RelativeLayout root holding a LinearLayout toast_linear, an
 * ImageView toast_icon and a TextView toast_tv. inflate with no parent creates the root detached,
 * and the three-argument form can attach it. Both return through bind, which resolves the three
 * children in order and throws, naming the first missing id.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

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
    // With no parent, the root gets no layout parameters from inflation, so its layout_ attributes
    // apply only once whoever adds it supplies parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxToastLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides the error: with toast_icon and toast_tv both absent, the
      // message names toast_icon.
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, R.id.toast_icon);
      if (toastIcon == null) {
        id = R.id.toast_icon;
        break missingId;
      }

      LinearLayout toastLinear = ViewBindings.findChildViewById(rootView, R.id.toast_linear);
      if (toastLinear == null) {
        id = R.id.toast_linear;
        break missingId;
      }

      TextView toastTv = ViewBindings.findChildViewById(rootView, R.id.toast_tv);
      if (toastTv == null) {
        id = R.id.toast_tv;
        break missingId;
      }

      return new WxToastLayoutBinding((RelativeLayout) rootView, toastIcon, toastLinear, toastTv);
    }
    // getResourceName yields the id's full package:id/entry name for the message, and the
    // exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
