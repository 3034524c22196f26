/*
 * Binds the layout_cart_empty layout: a RelativeLayout root holding an empty-state text, a loading
 * container and a GifView. Callers either inflate it, optionally attaching it to a parent, or pass
 * an existing view to bind, which fails fast on the first required id it cannot find. The returned
 * object only holds references, and no method here shows or hides these views.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.GifView;

public final class LayoutCartEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout loading;

  /**
   * Declared as the app's GifView, so the view under pull_to_refresh_header_progressbar must be
   * that class or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final GifView pullToRefreshHeaderProgressbar;

  private LayoutCartEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout loading, @NonNull GifView pullToRefreshHeaderProgressbar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loading = loading;
    this.pullToRefreshHeaderProgressbar = pullToRefreshHeaderProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_progressbar;
      GifView pullToRefreshHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderProgressbar == null) {
        break missingId;
      }

      return new LayoutCartEmptyBinding((RelativeLayout) rootView, emptyText, loading,
          pullToRefreshHeaderProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
