/*
 * Binds the multi-touch image layout, a LinearLayout root with one required ZoomingImageView
 * child. inflate builds the tree from R.layout.nim_image_layout_multi_touch and bind fetches that
 * child by ID, so callers get the image view directly through watchImageView. If the child is
 * missing, bind throws with the child's resource name.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.core.ui.widget.ZoomingImageView;
import com.netease.nim.uikit.R;

public final class NimImageLayoutMultiTouchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomingImageView watchImageView;

  private NimImageLayoutMultiTouchBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomingImageView watchImageView) {
    this.rootView = rootView;
    this.watchImageView = watchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimImageLayoutMultiTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes have no
    // parent to become layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimImageLayoutMultiTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_image_layout_multi_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimImageLayoutMultiTouchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.watch_image_view;
      // The lookup returns the view cast to ZoomingImageView, so a view with this ID but another
      // class throws ClassCastException here instead of breaking to missingId.
      ZoomingImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the child lookup succeeded, so a layout with another
      // root type still finds the image view and then fails here with ClassCastException.
      return new NimImageLayoutMultiTouchBinding((LinearLayout) rootView, watchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
