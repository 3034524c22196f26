/*
 * Gives typed access to the views of the activity_photo_pick layout. Both inflate overloads build
 * the view tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * returns a binding only when both TextViews are found, so every public field is set once it
 * exists.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ActivityPhotoPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView useAlbum;

  @NonNull
  public final TextView useCamera;

  private ActivityPhotoPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shareLayout, @NonNull TextView useAlbum,
      @NonNull TextView useCamera) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.useAlbum = useAlbum;
    this.useCamera = useCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false holds off
    // attaching it. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPickBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout shareLayout = (RelativeLayout) rootView;

      id = R.id.use_album;
      TextView useAlbum = ViewBindings.findChildViewById(rootView, id);
      if (useAlbum == null) {
        break missingId;
      }

      id = R.id.use_camera;
      TextView useCamera = ViewBindings.findChildViewById(rootView, id);
      if (useCamera == null) {
        break missingId;
      }

      return new ActivityPhotoPickBinding((RelativeLayout) rootView, shareLayout, useAlbum,
          useCamera);
    }
    // Control reaches here only through a break, with id holding the lookup that failed. For
    // example, if use_album is found but use_camera is not, the message names use_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
