/*
 * Binds the tuikuan photo layout, a LinearLayout root with a divider view and an ImageView, to
 * typed fields. bind looks up the divider first and the photo second; it returns a binding only
 * when both are found and otherwise throws naming the first missing id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class LayoutTuikuanPhotoBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView photo;

  private LayoutTuikuanPhotoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.divider = divider;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuikuanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuikuanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done by hand below when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tuikuan_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuikuanPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because divider is looked up first, a layout missing both views reports only divider.
      id = R.id.divider;
      // divider is typed as plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photo;
      // A view with id photo that is not an ImageView makes this assignment throw
      // ClassCastException.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTuikuanPhotoBinding((LinearLayout) rootView, divider, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
