/*
 * Binds the video_media_controller layout, a RelativeLayout root that holds a lock-screen image, a
 * back image, a VideoErrorView, and two included layouts. The included bottom and title layouts
 * are wrapped in their own bindings by calling their bind methods on the views found here. A
 * missing view anywhere in the tree therefore throws either from this bind or from a nested one.
 * Each inflate overload inflates the layout and passes the root to bind.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.R;
import com.melrovan.commonlib.feature.videov1.view.VideoErrorView;

public final class VideoMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playerLockScreen;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final VideoControllerBottomBinding videoControllerBottom;

  @NonNull
  public final VideoErrorView videoControllerError;

  @NonNull
  public final VideoControllerTitleBinding videoControllerTitle;

  private VideoMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playerLockScreen, @NonNull ImageView videoBack,
      @NonNull VideoControllerBottomBinding videoControllerBottom,
      @NonNull VideoErrorView videoControllerError,
      @NonNull VideoControllerTitleBinding videoControllerTitle) {
    this.rootView = rootView;
    this.playerLockScreen = playerLockScreen;
    this.videoBack = videoBack;
    this.videoControllerBottom = videoControllerBottom;
    this.videoControllerError = videoControllerError;
    this.videoControllerTitle = videoControllerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at inflation; the manual addView below runs only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMediaControllerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in the order written, and the first one absent at this level decides
    // the reported id.
    missingId: {
      id = R.id.player_lock_screen;
      ImageView playerLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (playerLockScreen == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_controller_bottom;
      View videoControllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerBottom == null) {
        break missingId;
      }
      // The bottom include is bound by its own bind. If, say, player_seek_bar is missing inside
      // it, that call throws naming player_seek_bar, and the lookups for the error view and title
      // below never run.
      VideoControllerBottomBinding binding_videoControllerBottom = VideoControllerBottomBinding.bind(videoControllerBottom);

      id = R.id.video_controller_error;
      // The error area is taken as a VideoErrorView instance rather than wrapped in a binding. A
      // view of another type under this id fails the typed lookup.
      VideoErrorView videoControllerError = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerError == null) {
        break missingId;
      }

      id = R.id.video_controller_title;
      View videoControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerTitle == null) {
        break missingId;
      }
      // The title include is bound last, so a missing video_title is reported only after every
      // earlier child has been found.
      VideoControllerTitleBinding binding_videoControllerTitle = VideoControllerTitleBinding.bind(videoControllerTitle);

      // The root must be a RelativeLayout for this cast to succeed.
      return new VideoMediaControllerBinding((RelativeLayout) rootView, playerLockScreen, videoBack,
          binding_videoControllerBottom, videoControllerError, binding_videoControllerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
