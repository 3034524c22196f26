/*
 * Binds the act_web layout to typed fields. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It then either builds an
 * instance holding all of them or throws, naming the first id it could not find. The instance
 * keeps the LinearLayout root for getRoot, and its public final fields give direct access to the
 * close image, the toolbar container, the title text and the X5WebView without further lookups.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.X5WebView;

public final class ActWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebView webView1;

  private ActWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout toolbarBehavior, @NonNull TextView tvTitle,
      @NonNull X5WebView webView1) {
    this.rootView = rootView;
    this.close = close;
    this.toolbarBehavior = toolbarBehavior;
    this.tvTitle = tvTitle;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added afterwards, while a non-null parent still supplies
   * layout params to the inflater. Passing attachToParent true requires a non-null parent, since
   * addView is then called on it.
   */
  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView1;
      X5WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActWebBinding((LinearLayout) rootView, close, toolbarBehavior, tvTitle, webView1);
    }
    // Only a break reaches here, with id holding the first missing view. For example, if both
    // close and tv_title are absent, the message names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
