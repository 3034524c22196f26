/*
 * Binds a layout made of a single ProgressBar, which serves both as the root and as
 * snsAudioDownloadProgressBar. Inflation builds the view and hands it to bind, which only casts
 * it.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class NimZbraLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar snsAudioDownloadProgressBar;

  private NimZbraLoadingProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar snsAudioDownloadProgressBar) {
    this.rootView = rootView;
    this.snsAudioDownloadProgressBar = snsAudioDownloadProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static NimZbraLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimZbraLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the ProgressBar itself, not the parent it would
    // otherwise be added to.
    View root = inflater.inflate(R.layout.nim_zbra_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimZbraLoadingProgressBarBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently and would otherwise yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. The cast throws a ClassCastException if the layout root is not a
    // ProgressBar.
    ProgressBar snsAudioDownloadProgressBar = (ProgressBar) rootView;

    return new NimZbraLoadingProgressBarBinding((ProgressBar) rootView, snsAudioDownloadProgressBar);
  }
}
