/*
 * Binds the three required views of the activity_user_coupons layout: a TabLayout, a ViewPager2
 * and a back image. Each inflate overload inflates the layout, optionally attaches the root, and
 * calls bind, which resolves the three children by id, casts the root to LinearLayout and
 * constructs the instance. A missing child makes bind throw, so a returned binding never holds
 * null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alnolio.app.R;

public final class ActivityUserCouponsBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout drugTab;

  @NonNull
  public final ViewPager2 drugVpDirectory;

  @NonNull
  public final ImageView ivBack;

  /**
   * The constructor is private, so its arguments have always passed bind's null checks.
   */
  private ActivityUserCouponsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout drugTab,
      @NonNull ViewPager2 drugVpDirectory, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.drugTab = drugTab;
    this.drugVpDirectory = drugVpDirectory;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attachToRoot false keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.activity_user_coupons, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast that checks this runs only after all three lookups
   * succeed.
   */
  @NonNull
  public static ActivityUserCouponsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The return is the only normal exit from this block; a break leaves id set to the failed
    // lookup.
    missingId: {
      // If drug_tab is found but iv_back is missing, the first two lookups pass and id is
      // R.id.iv_back at the break.
      id = R.id.drug_tab;
      TabLayout drugTab = ViewBindings.findChildViewById(rootView, id);
      if (drugTab == null) {
        break missingId;
      }

      id = R.id.drug_vp_directory;
      ViewPager2 drugVpDirectory = ViewBindings.findChildViewById(rootView, id);
      if (drugVpDirectory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The arguments go in constructor parameter order.
      return new ActivityUserCouponsBinding((LinearLayout) rootView, drugTab, drugVpDirectory,
          ivBack);
    }
    // For example, "com.alnolio.app:id/drug_tab" is reported when the tab view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
