/*
 * Binding for a layout with no id-bound children: only the ConstraintLayout root is kept, and
 * inflate and bind perform no child lookups.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.service.R;

/**
 * 学校黑板报
 */
public final class FragmentSchoolBlackboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSchoolBlackboardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBlackboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBlackboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_school_blackboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBlackboardBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only failure paths; a
    // null view gives a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a ConstraintLayout.
    return new FragmentSchoolBlackboardBinding((ConstraintLayout) rootView);
  }
}
