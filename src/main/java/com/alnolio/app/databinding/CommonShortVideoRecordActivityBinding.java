/*
 * Binds the short video record screen layout. inflate builds it from
 * R.layout.common_short_video_record_activity and passes its root to bind, which finds the six
 * required child views by id. bind stores those views and the FrameLayout root in final fields,
 * exposed through public fields and getRoot. Each bind call builds a new holder with nothing
 * shared between instances, and a single missing view makes the whole bind fail.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class CommonShortVideoRecordActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout so getRoot returns the concrete layout type rather than
   * plain View; bind casts the root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commonShortVideoRecordAcRecordAnim;

  @NonNull
  public final Button commonShortVideoRecordAcRecordCloseBtn;

  @NonNull
  public final ImageView commonShortVideoRecordAcRecordControl;

  @NonNull
  public final TextView commonShortVideoRecordAcRecordMaxtime;

  @NonNull
  public final SurfaceView commonShortVideoRecordAcRecordSurfaceView;

  @NonNull
  public final Chronometer commonShortVideoRecordAcRecordTime;

  private CommonShortVideoRecordActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commonShortVideoRecordAcRecordAnim,
      @NonNull Button commonShortVideoRecordAcRecordCloseBtn,
      @NonNull ImageView commonShortVideoRecordAcRecordControl,
      @NonNull TextView commonShortVideoRecordAcRecordMaxtime,
      @NonNull SurfaceView commonShortVideoRecordAcRecordSurfaceView,
      @NonNull Chronometer commonShortVideoRecordAcRecordTime) {
    this.rootView = rootView;
    this.commonShortVideoRecordAcRecordAnim = commonShortVideoRecordAcRecordAnim;
    this.commonShortVideoRecordAcRecordCloseBtn = commonShortVideoRecordAcRecordCloseBtn;
    this.commonShortVideoRecordAcRecordControl = commonShortVideoRecordAcRecordControl;
    this.commonShortVideoRecordAcRecordMaxtime = commonShortVideoRecordAcRecordMaxtime;
    this.commonShortVideoRecordAcRecordSurfaceView = commonShortVideoRecordAcRecordSurfaceView;
    this.commonShortVideoRecordAcRecordTime = commonShortVideoRecordAcRecordTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShortVideoRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShortVideoRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params; the view is added by hand below. If attachToParent is true while parent is
    // null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_short_video_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view makes bind throw, so inflate fails as a whole; when attaching was
    // requested, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static CommonShortVideoRecordActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in field order. If the anim view and close button are found but the control
      // image is not, only the control id is reported and the later views are never checked.
      id = R.id.common_short_video_record_ac_record_anim;
      ImageView commonShortVideoRecordAcRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordAnim == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_closeBtn;
      Button commonShortVideoRecordAcRecordCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordCloseBtn == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_control;
      ImageView commonShortVideoRecordAcRecordControl = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordControl == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_maxtime;
      TextView commonShortVideoRecordAcRecordMaxtime = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordMaxtime == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_surfaceView;
      SurfaceView commonShortVideoRecordAcRecordSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordSurfaceView == null) {
        break missingId;
      }

      id = R.id.common_short_video_record_ac_record_time;
      Chronometer commonShortVideoRecordAcRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (commonShortVideoRecordAcRecordTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new CommonShortVideoRecordActivityBinding((FrameLayout) rootView,
          commonShortVideoRecordAcRecordAnim, commonShortVideoRecordAcRecordCloseBtn,
          commonShortVideoRecordAcRecordControl, commonShortVideoRecordAcRecordMaxtime,
          commonShortVideoRecordAcRecordSurfaceView, commonShortVideoRecordAcRecordTime);
    }
    // Reached only after a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
