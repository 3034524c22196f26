/*
 * View binding for the image grid's title bar. It holds only the root RelativeLayout, and the
 * inflate overloads end in bind.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

/**
 * Binding for R.layout.nim_include_top_bar_cancel: the title bar of the image grid; its root only.
 */
public final class NimIncludeTopBarCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NimIncludeTopBarCancelBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimIncludeTopBarCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimIncludeTopBarCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; when attachToParent is true it is added by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.nim_include_top_bar_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimIncludeTopBarCancelBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException. A root that is not a RelativeLayout fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NimIncludeTopBarCancelBinding((RelativeLayout) rootView);
  }
}
