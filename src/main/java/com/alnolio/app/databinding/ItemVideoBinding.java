/*
 * Binds the item_video layout to typed view references so callers avoid repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind checks seven required
 * children in a fixed order and builds the binding, or throws naming the first absent id. The root
 * is held twice: the private copy backs getRoot, and the public rootView field exposes the same
 * ConstraintLayout. Instances are immutable once built.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.RoundedImageView;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same view object here and to rootView, so both fields refer to
   * one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoClickCount;

  @NonNull
  public final TextView videoCreateTime;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoFlag;

  @NonNull
  public final RoundedImageView videoImage;

  @NonNull
  public final TextView videoTitleTv;

  @NonNull
  public final ImageView videoVipFlagView;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull TextView videoClickCount,
      @NonNull TextView videoCreateTime, @NonNull TextView videoDurationTv,
      @NonNull ImageView videoFlag, @NonNull RoundedImageView videoImage,
      @NonNull TextView videoTitleTv, @NonNull ImageView videoVipFlagView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.videoClickCount = videoClickCount;
    this.videoCreateTime = videoCreateTime;
    this.videoDurationTv = videoDurationTv;
    this.videoFlag = videoFlag;
    this.videoImage = videoImage;
    this.videoTitleTv = videoTitleTv;
    this.videoVipFlagView = videoVipFlagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params, and attaching is done
    // explicitly below. That requires a non-null parent whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if every child exists.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.video_click_count;
      TextView videoClickCount = ViewBindings.findChildViewById(rootView, id);
      if (videoClickCount == null) {
        break missingId;
      }

      id = R.id.video_create_time;
      TextView videoCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCreateTime == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      id = R.id.video_image;
      RoundedImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      id = R.id.video_vip_flag_view;
      ImageView videoVipFlagView = ViewBindings.findChildViewById(rootView, id);
      if (videoVipFlagView == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, rootView1, videoClickCount,
          videoCreateTime, videoDurationTv, videoFlag, videoImage, videoTitleTv, videoVipFlagView);
    }
    // For example, if video_click_count is found but video_create_time is not, id still holds
    // R.id.video_create_time here, and the message ends with its resource name, of the form
    // package:id/video_create_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
