/*
 * Binds a layout whose root view is itself the LinearLayout exposed as loadingLayout, so no child
 * lookups are made. Both inflate methods build the tree and then hand its root to bind.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class NimWatchMediaDownloadProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  private NimWatchMediaDownloadProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimWatchMediaDownloadProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimWatchMediaDownloadProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.nim_watch_media_download_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimWatchMediaDownloadProgressLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through both casts and produce a binding holding
    // nulls, because casting null never fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. The cast throws a ClassCastException if the layout root is not a
    // LinearLayout.
    LinearLayout loadingLayout = (LinearLayout) rootView;

    return new NimWatchMediaDownloadProgressLayoutBinding((LinearLayout) rootView, loadingLayout);
  }
}
