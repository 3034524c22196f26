/*
 * Binds the activity_webview_simple layout, whose LinearLayout root holds a toolbar with a title,
 * a share image and a FrameLayout. inflate creates the tree and calls bind. bind finds the four
 * children by id and fails with a NullPointerException naming the first one missing.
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

/**
 * A view binding class for the following layouts:
 * <ul>
 * <li>{@code R.layout.activity_webview_simple}</li>
 * </ul>
 */
public final class ActivityWebviewSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout webFrame;

  private ActivityWebviewSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareIv,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.shareIv = shareIv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, when given, sets only LayoutParams.
    View root = inflater.inflate(R.layout.activity_webview_simple, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path below knows which view was absent.
    missingId: {
      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = ViewBindings.findChildViewById(rootView, id);
      if (webFrame == null) {
        break missingId;
      }

      // Reached only when all four views are found.
      return new ActivityWebviewSimpleBinding((LinearLayout) rootView, shareIv, toolbar,
          toolbarTitle, webFrame);
    }
    // The readable resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
