/*
 * Gives typed access to the nine required child views of the activity_video_detail layout, rooted
 * at a RelativeLayout. Both inflate overloads lead into bind, which looks the children up one at a
 * time in a fixed order. It either returns a fully populated holder or throws, naming the first
 * child it could not find. A caller that gets an instance can rely on every public field being
 * non-null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.feature.videov1.BDVideoView;
import com.alnolio.app.R;
import com.alnolio.app.widget.ScrollWebView;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ScrollWebView scrollWebView;

  @NonNull
  public final LinearLayout shareLin;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView videoBackBtn;

  /**
   * Typed as plain View, so only View methods are available on the head view without a cast.
   */
  @NonNull
  public final View videoHeadView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final BDVideoView videoView;

  private ActivityVideoDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull ScrollWebView scrollWebView, @NonNull LinearLayout shareLin,
      @NonNull TextView titleTv, @NonNull ImageView videoBackBtn, @NonNull View videoHeadView,
      @NonNull ImageView videoImageView, @NonNull ImageView videoPlayBtn,
      @NonNull BDVideoView videoView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.scrollWebView = scrollWebView;
    this.shareLin = shareLin;
    this.titleTv = titleTv;
    this.videoBackBtn = videoBackBtn;
    this.videoHeadView = videoHeadView;
    this.videoImageView = videoImageView;
    this.videoPlayBtn = videoPlayBtn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added before bind runs, so if bind then throws, the
    // parent already holds the inflated view.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id still set to the failing lookup and skips the return;
    // control reaches the constructor only when all nine lookups succeed. Example: if share_lin
    // and video_view are both absent, the break at share_lin fires first and the message names
    // share_lin.
    missingId: {
      id = R.id.date_tv;
      // findChildViewById searches beneath rootView, so a match on the root's own id does not
      // count.
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.scrollWebView;
      ScrollWebView scrollWebView = ViewBindings.findChildViewById(rootView, id);
      if (scrollWebView == null) {
        break missingId;
      }

      id = R.id.share_lin;
      LinearLayout shareLin = ViewBindings.findChildViewById(rootView, id);
      if (shareLin == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_back_btn;
      ImageView videoBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBackBtn == null) {
        break missingId;
      }

      id = R.id.video_head_view;
      View videoHeadView = ViewBindings.findChildViewById(rootView, id);
      if (videoHeadView == null) {
        break missingId;
      }

      id = R.id.video_image_view;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_view;
      BDVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ActivityVideoDetailBinding((RelativeLayout) rootView, dateTv, scrollWebView,
          shareLin, titleTv, videoBackBtn, videoHeadView, videoImageView, videoPlayBtn, videoView);
    }
    // getResourceName yields a string of the form package:type/entry, which ends in id/date_tv
    // when date_tv is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
