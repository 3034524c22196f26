/*
 * Binds the layout_drawer layout to its filter frame, area container and the reset and confirm
 * texts. Its LinearLayout root also serves as the linearLayoutDrawer field. bind checks four child
 * ids in order, takes the root itself for the drawer field, and throws with the first missing id's
 * resource name. Both inflate overloads finish in bind.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout filterFrame;

  /**
   * The same object that getRoot returns; it is not looked up as a child.
   */
  @NonNull
  public final LinearLayout linearLayoutDrawer;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final TextView tvSearchReset;

  @NonNull
  public final TextView tvSearchSure;

  private LayoutDrawerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout filterFrame,
      @NonNull LinearLayout linearLayoutDrawer, @NonNull LinearLayout llArea,
      @NonNull TextView tvSearchReset, @NonNull TextView tvSearchSure) {
    this.rootView = rootView;
    this.filterFrame = filterFrame;
    this.linearLayoutDrawer = linearLayoutDrawer;
    this.llArea = llArea;
    this.tvSearchReset = tvSearchReset;
    this.tvSearchSure = tvSearchSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_frame;
      FrameLayout filterFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }

      // The root view is used directly for this field, so no id is checked. The cast throws
      // ClassCastException if the root is not a LinearLayout, but only after filter_frame has been
      // found.
      LinearLayout linearLayoutDrawer = (LinearLayout) rootView;

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.tv_search_reset;
      TextView tvSearchReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchReset == null) {
        break missingId;
      }

      id = R.id.tv_search_sure;
      TextView tvSearchSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSure == null) {
        break missingId;
      }

      return new LayoutDrawerBinding((LinearLayout) rootView, filterFrame, linearLayoutDrawer,
          llArea, tvSearchReset, tvSearchSure);
    }
    // For example, with filter_frame and ll_area present but tv_search_reset absent, id holds
    // R.id.tv_search_reset, and tv_search_sure is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
