/*
 * Gives typed access to the eight required child views of the activity_webview layout under a
 * LinearLayout root, including an androidx Toolbar and an X5WebView. inflate loads the layout
 * unattached, optionally adds it to parent, and passes the root to bind. bind fails fast on the
 * first child it cannot find. No lookup is optional, so every field of a returned instance is
 * non-null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.X5WebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseMenuTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final X5WebView refreshWeb;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView update;

  @NonNull
  public final FrameLayout webFrame;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TextView baseMenuTv,
      @NonNull View positionView, @NonNull X5WebView refreshWeb, @NonNull ImageView shareIv,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView update,
      @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.baseMenuTv = baseMenuTv;
    this.positionView = positionView;
    this.refreshWeb = refreshWeb;
    this.shareIv = shareIv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.update = update;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent's LayoutParams apply to the root
    // without adding it. addView below then attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either through the return with a full binding or through a break
    // with id set to the missing view. For example, a layout lacking both toolbar and web_frame
    // reports toolbar, since toolbar is looked up fifth and web_frame eighth.
    missingId: {
      id = R.id.base_menu_tv;
      TextView baseMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (baseMenuTv == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.refresh_web;
      X5WebView refreshWeb = ViewBindings.findChildViewById(rootView, id);
      if (refreshWeb == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx Toolbar; a view of an unrelated class under this id fails with
      // ClassCastException when assigned.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.update;
      ImageView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = ViewBindings.findChildViewById(rootView, id);
      if (webFrame == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, baseMenuTv, positionView,
          refreshWeb, shareIv, toolbar, toolbarTitle, update, webFrame);
    }
    // Only a break reaches here, and the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
