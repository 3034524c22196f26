/*
 * Wraps the fragment_hot_product layout, a LinearLayout root with no bound children. bind checks
 * for null, casts and builds the binding, and both inflate overloads end in it.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class FragmentHotProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHotProductBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotProductBinding bind(@NonNull View rootView) {
    // With no child IDs to report, a null root gets the plain message rootView instead of the
    // missing-ID format.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHotProductBinding((LinearLayout) rootView);
  }
}
