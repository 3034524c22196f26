/*
 * Wraps the rv_item_transmit_head layout, whose root is itself a HeadImageView, so rootView and
 * ivAvatar are the same object. bind needs no id lookup; it only checks for null and casts.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class RvItemTransmitHeadBinding implements ViewBinding {
  @NonNull
  private final HeadImageView rootView;

  @NonNull
  public final HeadImageView ivAvatar;

  private RvItemTransmitHeadBinding(@NonNull HeadImageView rootView,
      @NonNull HeadImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public HeadImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTransmitHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTransmitHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_transmit_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTransmitHeadBinding bind(@NonNull View rootView) {
    // This check is explicit because no lookup runs that would fail on a null root. A root that is
    // not a HeadImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeadImageView ivAvatar = (HeadImageView) rootView;

    return new RvItemTransmitHeadBinding((HeadImageView) rootView, ivAvatar);
  }
}
