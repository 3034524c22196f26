/*
 * Binds home_banner_imageview, a RelativeLayout root holding one required PressedImageView with
 * the id home_banner_image. Inflating and binding follow one path: inflate loads the layout
 * unattached, adds it to the parent if asked, then bind locates the image view and casts the root.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.PressedImageView;

public final class HomeBannerImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PressedImageView homeBannerImage;

  private HomeBannerImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PressedImageView homeBannerImage) {
    this.rootView = rootView;
    this.homeBannerImage = homeBannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater derive layout params from
    // that parent. The view is still added only once, when addView runs below.
    View root = inflater.inflate(R.layout.home_banner_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_banner_image;
      PressedImageView homeBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after the
      // child was already found.
      return new HomeBannerImageviewBinding((RelativeLayout) rootView, homeBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
