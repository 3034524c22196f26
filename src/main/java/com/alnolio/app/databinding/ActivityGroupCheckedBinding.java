/*
 * Wraps the root of the activity_group_checked layout, which exposes no child views, so creating
 * the binding only checks and casts that root.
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

public final class ActivityGroupCheckedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGroupCheckedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_group_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCheckedBinding bind(@NonNull View rootView) {
    // Null is rejected here because, with no child lookups, nothing else would touch the view
    // before it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws.
    return new ActivityGroupCheckedBinding((LinearLayout) rootView);
  }
}
