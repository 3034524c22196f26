/*
 * Gives typed access to the views of the activity_choose_goods layout under a LinearLayout root: a
 * text tab, a RelativeLayout, a ClearEditText search box, a DslTabLayout and a ViewPager2. Both
 * inflate overloads end in bind, which resolves the five children in a fixed order and throws on
 * the first one it cannot find. Callers therefore never receive a partly filled binding.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;

public final class ActivityChooseGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTabOrderAll;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final ClearEditText searchView;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityChooseGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTabOrderAll, @NonNull RelativeLayout layout1,
      @NonNull ClearEditText searchView, @NonNull DslTabLayout tab,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.itemTabOrderAll = itemTabOrderAll;
    this.layout1 = layout1;
    this.searchView = searchView;
    this.tab = tab;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false leaves attachment to the next step; addView
    // runs only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_choose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. The throw after the block
    // therefore reports the view that broke the chain, e.g. R.id.tab when the tab layout is absent
    // even though the three before it were found.
    missingId: {
      id = R.id.item_tab_order_all;
      TextView itemTabOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (itemTabOrderAll == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityChooseGoodsBinding((LinearLayout) rootView, itemTabOrderAll, layout1,
          searchView, tab, viewPager2);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
