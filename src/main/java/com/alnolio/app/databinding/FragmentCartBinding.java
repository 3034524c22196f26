/*
 * Binds the five required views of layout fragment_cart to final fields: a toolbar and its
 * FrameLayout, a MyTabLayout, a NoScrollViewPager and a plain View, all under a LinearLayout root.
 * inflate builds the tree and calls bind. bind finds each child by id in a fixed order and throws
 * a NullPointerException that names the first absent id. On success it casts the root to
 * LinearLayout and keeps it for getRoot.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.MyTabLayout;
import com.alnolio.app.R;
import com.alnolio.app.widget.NoScrollViewPager;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTabLayout cartTab;

  @NonNull
  public final Toolbar cartToolbar;

  @NonNull
  public final FrameLayout cartToolbarLayout;

  @NonNull
  public final NoScrollViewPager cartViewpager;

  /**
   * Typed only as View, so a view of any class with id position_view satisfies the lookup.
   */
  @NonNull
  public final View positionView;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout cartTab,
      @NonNull Toolbar cartToolbar, @NonNull FrameLayout cartToolbarLayout,
      @NonNull NoScrollViewPager cartViewpager, @NonNull View positionView) {
    this.rootView = rootView;
    this.cartTab = cartTab;
    this.cartToolbar = cartToolbar;
    this.cartToolbarLayout = cartToolbarLayout;
    this.cartViewpager = cartViewpager;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the root detached, and the root is
    // attached below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so the error path below names the exact view
    // that is absent; later ids are then not checked.
    missingId: {
      id = R.id.cart_tab;
      // If the view with id cart_tab is not a MyTabLayout, the implicit cast throws
      // ClassCastException instead of returning null.
      MyTabLayout cartTab = ViewBindings.findChildViewById(rootView, id);
      if (cartTab == null) {
        break missingId;
      }

      id = R.id.cart_toolbar;
      Toolbar cartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartToolbar == null) {
        break missingId;
      }

      id = R.id.cart_toolbar_layout;
      FrameLayout cartToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cart_viewpager;
      NoScrollViewPager cartViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cartViewpager == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups, so a root of the wrong class throws
      // ClassCastException only once every child has been found.
      return new FragmentCartBinding((LinearLayout) rootView, cartTab, cartToolbar,
          cartToolbarLayout, cartViewpager, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
