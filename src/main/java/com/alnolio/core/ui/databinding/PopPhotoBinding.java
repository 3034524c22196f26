/*
 * Binds the pop_photo layout: a RelativeLayout root holding a PhotoView and a
 * SubsamplingScaleImageView. inflate builds the tree and passes it to bind. bind finds both
 * children by id and returns them in a binding, or throws naming the first missing id. Unlike the
 * empty-state bindings, the root is not exposed as a separate field and is reached only through
 * getRoot.
 */
package com.alnolio.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melrovan.core.ui.widget.photoview.PhotoView;
import com.alnolio.core.ui.R;

public final class PopPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SubsamplingScaleImageView subScaleImageView;

  private PopPhotoBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView subScaleImageView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.subScaleImageView = subScaleImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the PhotoView first, then the scale image view. The first absent child ends the
   * search.
   */
  @NonNull
  public static PopPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path can report which child was absent.
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.subScaleImageView;
      SubsamplingScaleImageView subScaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (subScaleImageView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type can fail the cast.
      return new PopPhotoBinding((RelativeLayout) rootView, photoView, subScaleImageView);
    }
    // Reached only by break. The resource name of the absent id goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
