/*
 * Wraps the fragment_hot_buy layout, whose ConstraintLayout root has no children to bind, so bind
 * only checks for null and casts. inflate creates the tree and passes it straight through, and
 * getRoot returns that same view.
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

public final class FragmentHotBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHotBuyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBuyBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so a null root is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no lookups before it, a wrong root type surfaces as ClassCastException rather than as
    // the missing-ID error.
    return new FragmentHotBuyBinding((ConstraintLayout) rootView);
  }
}
