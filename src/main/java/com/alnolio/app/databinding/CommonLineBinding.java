/*
 * Wraps R.layout.common_line, a layout with no bound children, so the binding holds only its root
 * View. inflate builds the view and attaches it on request, and bind only checks that the root is
 * non-null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class CommonLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLineBinding bind(@NonNull View rootView) {
    // No child lookups are made, so a null root is the only failure bind reports, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLineBinding(rootView);
  }
}
