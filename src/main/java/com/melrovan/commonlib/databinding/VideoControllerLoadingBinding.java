/*
 * Binds the video_controller_loading layout, which has no children this binding needs, so bind
 * only checks the root and casts it to LinearLayout.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrovan.commonlib.R;

public final class VideoControllerLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VideoControllerLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_controller_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerLoadingBinding bind(@NonNull View rootView) {
    // No child lookup exists that would fail first, so a null root is rejected here with the
    // parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other view type fails this cast with a ClassCastException.
    return new VideoControllerLoadingBinding((LinearLayout) rootView);
  }
}
