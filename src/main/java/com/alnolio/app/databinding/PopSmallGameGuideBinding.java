/*
 * Binds the pop_small_game_guide layout, which needs no child lookups: bind only checks the view
 * and wraps it as the FrameLayout root. inflate builds the tree from the resource, optionally
 * attaches it, and then delegates to bind.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class PopSmallGameGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PopSmallGameGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSmallGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSmallGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_small_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSmallGameGuideBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null view, with the message
    // rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopSmallGameGuideBinding((FrameLayout) rootView);
  }
}
