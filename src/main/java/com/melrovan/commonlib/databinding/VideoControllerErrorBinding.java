/*
 * Binds the video_controller_error layout, a LinearLayout root holding an info text view and a
 * retry button, and exposes both as non-null fields. Each inflate overload inflates the layout and
 * passes the root to bind. bind finds the two children in order and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.R;

public final class VideoControllerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoErrorInfo;

  @NonNull
  public final Button videoErrorRetry;

  private VideoControllerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoErrorInfo, @NonNull Button videoErrorRetry) {
    this.rootView = rootView;
    this.videoErrorInfo = videoErrorInfo;
    this.videoErrorRetry = videoErrorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added manually below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.video_controller_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // If video_error_info is absent the retry lookup never runs, so the message names
    // video_error_info even when both children are missing.
    missingId: {
      id = R.id.video_error_info;
      TextView videoErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorInfo == null) {
        break missingId;
      }

      id = R.id.video_error_retry;
      Button videoErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorRetry == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new VideoControllerErrorBinding((LinearLayout) rootView, videoErrorInfo,
          videoErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
