/*
 * Binds the camera tile layout, whose only view is its RelativeLayout root, exposed both through
 * getRoot and as camera. No child lookups take place, so bind cannot fail on a missing id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class NimAdapterCameraItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, not a child.
   */
  @NonNull
  public final RelativeLayout camera;

  private NimAdapterCameraItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout camera) {
    this.rootView = rootView;
    this.camera = camera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimAdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimAdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; with a null parent it must be
    // false.
    View root = inflater.inflate(R.layout.nim_adapter_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAdapterCameraItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no children to look up, a null root would otherwise pass the
    // cast unchallenged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout camera = (RelativeLayout) rootView;

    return new NimAdapterCameraItemBinding((RelativeLayout) rootView, camera);
  }
}
