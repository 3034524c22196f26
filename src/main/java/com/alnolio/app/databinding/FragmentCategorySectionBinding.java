/*
 * Binds layout fragment_category_section, whose root view is itself the CategorySectionLayout, so
 * no child lookup is made. inflate builds the tree and calls bind, which only checks the root for
 * null and casts it.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;
import com.alnolio.app.widget.CategorySectionLayout;

public final class FragmentCategorySectionBinding implements ViewBinding {
  @NonNull
  private final CategorySectionLayout rootView;

  @NonNull
  public final CategorySectionLayout sectionLayout;

  private FragmentCategorySectionBinding(@NonNull CategorySectionLayout rootView,
      @NonNull CategorySectionLayout sectionLayout) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public CategorySectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_section, parent, false);
    // Attaching needs a non-null parent; without attachToParent the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySectionBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null succeeds and would otherwise yield a binding
    // whose @NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object fills both sectionLayout and the private root, so getRoot and
    // sectionLayout return one view. A root of another class throws ClassCastException here.
    CategorySectionLayout sectionLayout = (CategorySectionLayout) rootView;

    return new FragmentCategorySectionBinding((CategorySectionLayout) rootView, sectionLayout);
  }
}
