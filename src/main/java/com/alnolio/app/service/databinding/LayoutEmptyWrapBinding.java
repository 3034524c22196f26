/*
 * Gives typed access to an empty-state layout whose RelativeLayout root holds an image and a
 * message text. Both inflate overloads inflate detached, optionally attach the root, and pass it
 * to bind. bind looks up each child by id and builds the holder, or throws naming the first id it
 * could not find.
 */
package com.alnolio.app.service.databinding;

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

import com.alnolio.app.service.R;

/**
 * Binds layout_empty_wrap. Its root is itself the emptyView, so emptyView and getRoot() return the same
 * RelativeLayout.
 */
public final class LayoutEmptyWrapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyMsg;

  private LayoutEmptyWrapBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind receives the RelativeLayout; attaching it by hand afterwards keeps that. A caller that
    // asks to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyWrapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    RelativeLayout emptyView = (RelativeLayout) rootView;

    int id;
    // id always holds the last id tried, so after a break the message names the first missing
    // child: with only the image present, it names tv_empty_msg.
    missingId: {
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

      return new LayoutEmptyWrapBinding((RelativeLayout) rootView, emptyView, ivEmpty, tvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
