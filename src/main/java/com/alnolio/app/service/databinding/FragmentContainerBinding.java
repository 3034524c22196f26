/*
 * Binds the fragment_container layout, whose root is itself the FragmentContainerView. Because of
 * that, bind does no child lookup: it casts the given view and stores it in both fields. inflate
 * creates the view and delegates to bind, as the other bindings do.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.service.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The returned view is the layout root, which bind
    // requires because it casts that exact view.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check on the input, and a null root fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same object, so fragmentContainer and getRoot() are interchangeable. A
    // root of any other type fails here with ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
