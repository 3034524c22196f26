/*
 * Binds the video_view layout, a RelativeLayout root holding a SurfaceView, a VideoControllerView,
 * progress and system overlays, and an included loading layout. The loading include is wrapped by
 * calling VideoControllerLoadingBinding.bind on the view found here. The other custom views are
 * held directly as typed fields. Both inflate overloads inflate the layout and delegate to bind,
 * and every field is non-null once construction succeeds.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.R;
import com.melrovan.commonlib.feature.videov1.view.VideoControllerView;
import com.melrovan.commonlib.feature.videov1.view.VideoProgressOverlay;
import com.melrovan.commonlib.feature.videov1.view.VideoSystemOverlay;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoControllerView videoController;

  @NonNull
  public final VideoControllerLoadingBinding videoLoading;

  @NonNull
  public final VideoProgressOverlay videoProgressOverlay;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final VideoSystemOverlay videoSystemOverlay;

  private VideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoControllerView videoController,
      @NonNull VideoControllerLoadingBinding videoLoading,
      @NonNull VideoProgressOverlay videoProgressOverlay, @NonNull SurfaceView videoSurface,
      @NonNull VideoSystemOverlay videoSystemOverlay) {
    this.rootView = rootView;
    this.videoController = videoController;
    this.videoLoading = videoLoading;
    this.videoProgressOverlay = videoProgressOverlay;
    this.videoSurface = videoSurface;
    this.videoSystemOverlay = videoSystemOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params during inflation; the addView below runs only when
    // attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent child in this order decides the message. For example, a layout missing both
    // video_surface and video_system_overlay reports video_surface.
    missingId: {
      id = R.id.video_controller;
      // The controller is held as the VideoControllerView instance itself, so any wiring inside it
      // is left to that class rather than to this binding.
      VideoControllerView videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.video_loading;
      View videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }
      // Once video_loading is found, the nested bind cannot fail for missing children because it
      // looks none up. It can still fail its cast if the included root is not a LinearLayout.
      VideoControllerLoadingBinding binding_videoLoading = VideoControllerLoadingBinding.bind(videoLoading);

      id = R.id.video_progress_overlay;
      VideoProgressOverlay videoProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressOverlay == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.video_system_overlay;
      VideoSystemOverlay videoSystemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoSystemOverlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new VideoViewBinding((RelativeLayout) rootView, videoController, binding_videoLoading,
          videoProgressOverlay, videoSurface, videoSystemOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
