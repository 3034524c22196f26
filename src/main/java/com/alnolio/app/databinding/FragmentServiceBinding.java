/*
 * Binds R.layout.fragment_service by finding seven child views and storing them with the
 * LinearLayout root: two TextViews, an ImageView, a DslTabLayout, two plain Views and a
 * ViewPager2. inflate produces the tree and forwards it to bind. bind either returns an instance
 * with every field filled or throws a NullPointerException when any id is absent.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alnolio.app.R;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTabOrderAll;

  @NonNull
  public final TextView itemTabPlayground;

  @NonNull
  public final ImageView ivPark;

  @NonNull
  public final DslTabLayout tabService;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View vServiceLine;

  @NonNull
  public final View vTitleLine;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTabOrderAll, @NonNull TextView itemTabPlayground,
      @NonNull ImageView ivPark, @NonNull DslTabLayout tabService, @NonNull View vServiceLine,
      @NonNull View vTitleLine, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.itemTabOrderAll = itemTabOrderAll;
    this.itemTabPlayground = itemTabPlayground;
    this.ivPark = ivPark;
    this.tabService = tabService;
    this.vServiceLine = vServiceLine;
    this.vTitleLine = vTitleLine;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched. For example, if tab_service is absent, the
    // first three views are found and then discarded, the break leaves id == R.id.tab_service, and
    // the exception names it.
    missingId: {
      id = R.id.item_tab_order_all;
      TextView itemTabOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (itemTabOrderAll == null) {
        break missingId;
      }

      id = R.id.item_tab_playground;
      TextView itemTabPlayground = ViewBindings.findChildViewById(rootView, id);
      if (itemTabPlayground == null) {
        break missingId;
      }

      id = R.id.iv_park;
      ImageView ivPark = ViewBindings.findChildViewById(rootView, id);
      if (ivPark == null) {
        break missingId;
      }

      id = R.id.tab_service;
      DslTabLayout tabService = ViewBindings.findChildViewById(rootView, id);
      if (tabService == null) {
        break missingId;
      }

      id = R.id.v_service_line;
      View vServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (vServiceLine == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentServiceBinding((LinearLayout) rootView, itemTabOrderAll,
          itemTabPlayground, ivPark, tabService, vServiceLine, vTitleLine, viewPager2);
    }
    // The resource name gives the layout id as text in the message, which makes the absent view
    // identifiable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
