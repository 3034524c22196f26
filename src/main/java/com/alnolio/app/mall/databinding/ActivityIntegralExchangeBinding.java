/*
 * Binds the activity_integral_exchange layout: a LinearLayout root with a back image, a
 * RecyclerView held as recyclerTab, and a ViewPager2. The inflate overloads create the tree and
 * hand its root to bind. bind resolves the three children in order and either returns the binding
 * or throws naming the first missing id.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolio.app.mall.R;

public final class ActivityIntegralExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds only the list view. The binding does not link it to viewPager, so any tie between tabs
   * and pages is made by the code using these fields.
   */
  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIntegralExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerTab = recyclerTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_integral_exchange, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralExchangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      // This layout uses the camel-case id viewPager, while the festival layout uses view_pager.
      // Both give a field named viewPager, so each lookup must keep its own layout's id.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIntegralExchangeBinding((LinearLayout) rootView, ivBack, recyclerTab,
          viewPager);
    }
    // For example, if recycler_tab is absent, id still holds R.id.recycler_tab, and its
    // package:id/recycler_tab name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
