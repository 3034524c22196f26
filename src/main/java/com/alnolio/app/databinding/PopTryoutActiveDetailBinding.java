/*
 * Wraps the pop_tryout_active_detail layout; the binding holds only its ConstraintLayout root and
 * no child views. inflate builds the tree from the resource, optionally attaches it, and passes it
 * to bind, which checks for null and casts.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class PopTryoutActiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopTryoutActiveDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTryoutActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTryoutActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It receives the root through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_tryout_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTryoutActiveDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopTryoutActiveDetailBinding((ConstraintLayout) rootView);
  }
}
