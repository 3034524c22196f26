/*
 * Wraps the root LinearLayout of series_rv_item_unknown and looks up no child views, so the
 * binding offers only getRoot and bind cannot fail on a missing id.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.mall.R;

public final class SeriesRvItemUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SeriesRvItemUnknownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesRvItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesRvItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.series_rv_item_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesRvItemUnknownBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, which would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SeriesRvItemUnknownBinding((LinearLayout) rootView);
  }
}
