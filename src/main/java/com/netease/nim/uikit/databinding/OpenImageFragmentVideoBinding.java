/*
 * Binds a video fragment layout whose FrameLayout root contains one custom video player view,
 * found by id. Inflation builds the tree and calls bind, which returns a binding only if the
 * player is present, and otherwise throws an exception naming the absent id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.custom.customVideo.OpenImageVideoPlayer;

public final class OpenImageFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OpenImageVideoPlayer videoPlayer;

  private OpenImageFragmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull OpenImageVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenImageFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenImageFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the FrameLayout root for bind. Attaching, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.open_image_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenImageFragmentVideoBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.video_player;
      // Searches the root's descendants. The result is null if the id is absent or the root is not
      // a ViewGroup, and a ClassCastException is thrown if the view there is not an
      // OpenImageVideoPlayer.
      OpenImageVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a FrameLayout.
      return new OpenImageFragmentVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    // Reached only through the break, so id still holds video_player and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
