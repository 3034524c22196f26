/*
 * Binds a video widget layout that inflates straight into a caller-supplied parent, with the
 * parent becoming the binding's root. Its eight views, for cover, icon, indicator, mask, pause,
 * texture, time and full, are then found by id under that parent. Binding stops at the first
 * absent id and throws an exception that names it.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.imagepicker.video.GLVideoView;
import com.netease.nim.uikit.common.media.imagepicker.view.GLBusyIndicatorView;

public final class NimWidgetVideoViewDefaultBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind. With inflate, that
   * is the parent itself, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView widgetVideoViewCover;

  @NonNull
  public final TextView widgetVideoViewFull;

  @NonNull
  public final ImageView widgetVideoViewIcon;

  @NonNull
  public final GLBusyIndicatorView widgetVideoViewIndicator;

  @NonNull
  public final View widgetVideoViewMask;

  @NonNull
  public final View widgetVideoViewPause;

  @NonNull
  public final GLVideoView widgetVideoViewTexture;

  @NonNull
  public final TextView widgetVideoViewTime;

  private NimWidgetVideoViewDefaultBinding(@NonNull View rootView,
      @NonNull ImageView widgetVideoViewCover, @NonNull TextView widgetVideoViewFull,
      @NonNull ImageView widgetVideoViewIcon,
      @NonNull GLBusyIndicatorView widgetVideoViewIndicator, @NonNull View widgetVideoViewMask,
      @NonNull View widgetVideoViewPause, @NonNull GLVideoView widgetVideoViewTexture,
      @NonNull TextView widgetVideoViewTime) {
    this.rootView = rootView;
    this.widgetVideoViewCover = widgetVideoViewCover;
    this.widgetVideoViewFull = widgetVideoViewFull;
    this.widgetVideoViewIcon = widgetVideoViewIcon;
    this.widgetVideoViewIndicator = widgetVideoViewIndicator;
    this.widgetVideoViewMask = widgetVideoViewMask;
    this.widgetVideoViewPause = widgetVideoViewPause;
    this.widgetVideoViewTexture = widgetVideoViewTexture;
    this.widgetVideoViewTime = widgetVideoViewTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimWidgetVideoViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent
    // and returns parent, so the return value is not needed.
    inflater.inflate(R.layout.nim_widget_video_view_default, parent);
    // The lookups search the parent's whole subtree, so if the parent already held a view with one
    // of these ids, ViewBindings.findChildViewById returns the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static NimWidgetVideoViewDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break exits this labeled block and skips the return, leaving id set to the lookup that
    // failed for the exception below.
    missingId: {
      id = R.id.widget_video_view_cover;
      ImageView widgetVideoViewCover = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewCover == null) {
        break missingId;
      }

      id = R.id.widget_video_view_full;
      TextView widgetVideoViewFull = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewFull == null) {
        break missingId;
      }

      id = R.id.widget_video_view_icon;
      ImageView widgetVideoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewIcon == null) {
        break missingId;
      }

      id = R.id.widget_video_view_indicator;
      // The generic return type is inferred from the variable, so a view of a different class at
      // this id fails with a ClassCastException rather than returning null.
      GLBusyIndicatorView widgetVideoViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewIndicator == null) {
        break missingId;
      }

      id = R.id.widget_video_view_mask;
      View widgetVideoViewMask = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewMask == null) {
        break missingId;
      }

      id = R.id.widget_video_view_pause;
      View widgetVideoViewPause = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewPause == null) {
        break missingId;
      }

      id = R.id.widget_video_view_texture;
      GLVideoView widgetVideoViewTexture = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewTexture == null) {
        break missingId;
      }

      id = R.id.widget_video_view_time;
      TextView widgetVideoViewTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideoViewTime == null) {
        break missingId;
      }

      // No cast is needed on rootView, since the root field is typed as View. This is reached only
      // when all eight lookups succeed.
      return new NimWidgetVideoViewDefaultBinding(rootView, widgetVideoViewCover,
          widgetVideoViewFull, widgetVideoViewIcon, widgetVideoViewIndicator, widgetVideoViewMask,
          widgetVideoViewPause, widgetVideoViewTexture, widgetVideoViewTime);
    }
    // Names only the first absent id in lookup order. For example, a missing
    // widget_video_view_mask is reported even if pause, texture and time are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
