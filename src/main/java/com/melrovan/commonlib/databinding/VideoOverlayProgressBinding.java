/*
 * Binds the video_overlay_progress layout, a LinearLayout root holding a seek-direction image and
 * two text views for current progress and duration, and exposes all three as non-null fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks the three children up
 * in a fixed order and builds the binding only when all are present.
 */
package com.melrovan.commonlib.databinding;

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

import com.melrovan.commonlib.R;

public final class VideoOverlayProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeekDirection;

  @NonNull
  public final TextView tvSeekCurrentProgress;

  @NonNull
  public final TextView tvSeekDuration;

  private VideoOverlayProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSeekDirection, @NonNull TextView tvSeekCurrentProgress,
      @NonNull TextView tvSeekDuration) {
    this.rootView = rootView;
    this.ivSeekDirection = ivSeekDirection;
    this.tvSeekCurrentProgress = tvSeekCurrentProgress;
    this.tvSeekDuration = tvSeekDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOverlayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOverlayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build layout params; attaching is done separately
    // below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_overlay_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOverlayProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // If both text views are missing but the image exists, id holds R.id.tv_seek_current_progress
    // at the break, so only that name appears in the message.
    missingId: {
      id = R.id.iv_seek_direction;
      ImageView ivSeekDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekDirection == null) {
        break missingId;
      }

      id = R.id.tv_seek_current_progress;
      TextView tvSeekCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_seek_duration;
      TextView tvSeekDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekDuration == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new VideoOverlayProgressBinding((LinearLayout) rootView, ivSeekDirection,
          tvSeekCurrentProgress, tvSeekDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
