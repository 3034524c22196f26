/*
 * Binds the series media image item, whose whole layout is a single ImageView, so the root and
 * ivSeriesMedia are the same object. bind does no id lookup; it only checks for null and casts.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.mall.R;

public final class SeriesRvItemMediaImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivSeriesMedia;

  private SeriesRvItemMediaImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivSeriesMedia) {
    this.rootView = rootView;
    this.ivSeriesMedia = ivSeriesMedia;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.series_rv_item_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemMediaImageBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check the binding would be built
    // holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the media view, so a root of another class throws ClassCastException
    // here.
    ImageView ivSeriesMedia = (ImageView) rootView;

    return new SeriesRvItemMediaImageBinding((ImageView) rootView, ivSeriesMedia);
  }
}
