/*
 * Gives typed access to a category screen whose RelativeLayout root holds a MyTabLayout, a
 * ViewPager, a search ImageView and a plain View. The root is exposed twice, as getRoot's result
 * and as mainContent. bind resolves the four children in order and stops at the first missing one,
 * and the inflate overloads always end in bind. Because rootView and mainContent are the same
 * object, changes made through one field show through the other.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrovan.commonlib.widget.MyTabLayout;
import com.alnolio.app.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTabLayout categoryTab;

  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final ImageView ivCategorySearch;

  /**
   * Refers to the same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final RelativeLayout mainContent;

  /**
   * Typed as plain View, so any widget class may stand under this ID.
   */
  @NonNull
  public final View positionView;

  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTabLayout categoryTab, @NonNull ViewPager categoryViewpager,
      @NonNull ImageView ivCategorySearch, @NonNull RelativeLayout mainContent,
      @NonNull View positionView) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.categoryViewpager = categoryViewpager;
    this.ivCategorySearch = ivCategorySearch;
    this.mainContent = mainContent;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root, which it needs because mainContent is
    // taken from that root.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_tab;
      MyTabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.category_viewpager;
      ViewPager categoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewpager == null) {
        break missingId;
      }

      id = R.id.iv_category_search;
      ImageView ivCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCategorySearch == null) {
        break missingId;
      }

      // mainContent is the root view itself, obtained by a cast rather than by findChildViewById,
      // so it can never be the missing view reported below.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for mainContent above; both casts
      // succeed or fail together.
      return new FragmentCategoryBinding((RelativeLayout) rootView, categoryTab, categoryViewpager,
          ivCategorySearch, mainContent, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
