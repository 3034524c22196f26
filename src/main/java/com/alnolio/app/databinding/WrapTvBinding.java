/*
 * Binds the wrap_tv layout, whose root is itself a SectionTextView with no child views to resolve,
 * so bind only checks and casts the root.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;
import com.alnolio.app.widget.SectionTextView;

public final class WrapTvBinding implements ViewBinding {
  @NonNull
  private final SectionTextView rootView;

  private WrapTvBinding(@NonNull SectionTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SectionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wrap_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapTvBinding bind(@NonNull View rootView) {
    // The null check and the cast are all bind does: a null root throws NullPointerException with
    // the message rootView, and a root of another class fails with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WrapTvBinding((SectionTextView) rootView);
  }
}
