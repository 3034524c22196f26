/*
 * Binds the video_overlay_system layout, a LinearLayout root with an image, a progress bar and a
 * title text view, and exposes each as a non-null field. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.melrovan.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.R;

public final class VideoOverlaySystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView systemUiImage;

  @NonNull
  public final ProgressBar systemUiSeekBar;

  @NonNull
  public final TextView systemUiTitle;

  private VideoOverlaySystemBinding(@NonNull LinearLayout rootView, @NonNull ImageView systemUiImage,
      @NonNull ProgressBar systemUiSeekBar, @NonNull TextView systemUiTitle) {
    this.rootView = rootView;
    this.systemUiImage = systemUiImage;
    this.systemUiSeekBar = systemUiSeekBar;
    this.systemUiTitle = systemUiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOverlaySystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOverlaySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_overlay_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOverlaySystemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.system_ui_image;
      ImageView systemUiImage = ViewBindings.findChildViewById(rootView, id);
      if (systemUiImage == null) {
        break missingId;
      }

      // The lookup is typed as ProgressBar, so any ProgressBar subclass placed under
      // system_ui_seek_bar is accepted here.
      id = R.id.system_ui_seek_bar;
      ProgressBar systemUiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (systemUiSeekBar == null) {
        break missingId;
      }

      id = R.id.system_ui_title;
      TextView systemUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemUiTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new VideoOverlaySystemBinding((LinearLayout) rootView, systemUiImage, systemUiSeekBar,
          systemUiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
