/*
 * Binds the views of the category_section_layout layout, whose root is a RelativeLayout, to typed
 * fields. Both inflate methods build the tree and pass its root to bind. bind looks up seven
 * children by ID, from sectionAutowrap to wrapScrollview, and calls the private constructor only
 * when all are found. A missing child ends in a NullPointerException naming its resource, so no
 * binding with a null field is created.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.AutoWrapLayout;
import com.alnolio.app.widget.SectionRecyclerView;
import com.alnolio.app.widget.SectionScrollView;
import com.alnolio.app.widget.SectionTextView;

public final class CategorySectionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is the inflated root, not a child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoWrapLayout sectionAutowrap;

  @NonNull
  public final SectionTextView sectionFlagTv;

  @NonNull
  public final View sectionMask;

  @NonNull
  public final SectionRecyclerView sectionRecycler;

  @NonNull
  public final SwipeRefreshLayout sectionSwipeRefresh;

  @NonNull
  public final View verticalShadow;

  @NonNull
  public final SectionScrollView wrapScrollview;

  /**
   * Private, so only bind, after every lookup has succeeded, can create an instance.
   */
  private CategorySectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoWrapLayout sectionAutowrap, @NonNull SectionTextView sectionFlagTv,
      @NonNull View sectionMask, @NonNull SectionRecyclerView sectionRecycler,
      @NonNull SwipeRefreshLayout sectionSwipeRefresh, @NonNull View verticalShadow,
      @NonNull SectionScrollView wrapScrollview) {
    this.rootView = rootView;
    this.sectionAutowrap = sectionAutowrap;
    this.sectionFlagTv = sectionFlagTv;
    this.sectionMask = sectionMask;
    this.sectionRecycler = sectionRecycler;
    this.sectionSwipeRefresh = sectionSwipeRefresh;
    this.verticalShadow = verticalShadow;
    this.wrapScrollview = wrapScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.category_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CategorySectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failed view; if only
    // section_mask is absent, the first two lookups succeed and the message names section_mask.
    missingId: {
      id = R.id.section_autowrap;
      AutoWrapLayout sectionAutowrap = ViewBindings.findChildViewById(rootView, id);
      if (sectionAutowrap == null) {
        break missingId;
      }

      id = R.id.section_flag_tv;
      SectionTextView sectionFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionFlagTv == null) {
        break missingId;
      }

      id = R.id.section_mask;
      View sectionMask = ViewBindings.findChildViewById(rootView, id);
      if (sectionMask == null) {
        break missingId;
      }

      id = R.id.section_recycler;
      SectionRecyclerView sectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecycler == null) {
        break missingId;
      }

      id = R.id.section_swipe_refresh;
      SwipeRefreshLayout sectionSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sectionSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.vertical_shadow;
      View verticalShadow = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadow == null) {
        break missingId;
      }

      id = R.id.wrap_scrollview;
      SectionScrollView wrapScrollview = ViewBindings.findChildViewById(rootView, id);
      if (wrapScrollview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout; it
      // runs only after all seven lookups pass.
      return new CategorySectionLayoutBinding((RelativeLayout) rootView, sectionAutowrap,
          sectionFlagTv, sectionMask, sectionRecycler, sectionSwipeRefresh, verticalShadow,
          wrapScrollview);
    }
    // Turns the integer ID left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
