/*
 * Binds the layout_empty_height_wrap layout to typed fields: a RelativeLayout root, an image and a
 * message text. inflate creates the views and passes the root to bind. bind finds each required
 * child by id and builds the binding, or throws naming the first missing id. emptyView is the root
 * itself, so it and rootView refer to the same view.
 */
package com.alnolio.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.core.ui.R;

public final class LayoutEmptyHeightWrapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyMsg;

  private LayoutEmptyHeightWrapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyHeightWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyHeightWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params. The view is added
    // below only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_empty_height_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout first and becomes emptyView. A root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  public static LayoutEmptyHeightWrapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    RelativeLayout emptyView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Each lookup sets id before searching, so the labelled break leaves it pointing at the
      // absent view.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new LayoutEmptyHeightWrapBinding((RelativeLayout) rootView, emptyView, ivEmpty,
          tvEmptyMsg);
    }
    // Converts the missing id to its resource name for the message. An image that is absent stops
    // the search before the text is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
