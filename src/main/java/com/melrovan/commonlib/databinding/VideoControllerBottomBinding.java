/*
 * Holds typed, non-null references to the five child views of the video_controller_bottom layout:
 * two text views, a pause image, a seek bar and a full-screen image, all under a LinearLayout
 * root. Both inflate overloads end in bind, and callers that already have a root view can call
 * bind directly. bind builds the binding only after every child has been found.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.R;

public final class VideoControllerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ImageView playerPause;

  @NonNull
  public final TextView playerProgress;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final ImageView videoFullScreen;

  private VideoControllerBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playerDuration, @NonNull ImageView playerPause,
      @NonNull TextView playerProgress, @NonNull SeekBar playerSeekBar,
      @NonNull ImageView videoFullScreen) {
    this.rootView = rootView;
    this.playerDuration = playerDuration;
    this.playerPause = playerPause;
    this.playerProgress = playerProgress;
    this.playerSeekBar = playerSeekBar;
    this.videoFullScreen = videoFullScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControllerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit layout params to parent without
    // adding the root, which happens just below. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_controller_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, so only the first absent child is reported. For example,
    // if player_pause is missing, id still holds R.id.player_pause when the break fires.
    missingId: {
      id = R.id.player_duration;
      TextView playerDuration = ViewBindings.findChildViewById(rootView, id);
      if (playerDuration == null) {
        break missingId;
      }

      id = R.id.player_pause;
      ImageView playerPause = ViewBindings.findChildViewById(rootView, id);
      if (playerPause == null) {
        break missingId;
      }

      id = R.id.player_progress;
      TextView playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_seek_bar;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.video_full_screen;
      ImageView videoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreen == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new VideoControllerBottomBinding((LinearLayout) rootView, playerDuration, playerPause,
          playerProgress, playerSeekBar, videoFullScreen);
    }
    // getResourceName turns the integer id into its full resource name, so the message ends in id/
    // and the entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
