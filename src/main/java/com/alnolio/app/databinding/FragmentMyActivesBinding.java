/*
 * Gives typed access to the fragment_my_actives layout: a LinearLayout root with a TabLayout,
 * tabActives, and a ViewPager2, vpActives. Either inflate overload passes the inflated root to
 * bind, which resolves both children and builds the instance. The binding only holds the two views
 * and does not link them, so connecting tabs to pages is left to the code that uses it.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolio.app.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMyActivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabActives;

  @NonNull
  public final ViewPager2 vpActives;

  private FragmentMyActivesBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabActives, @NonNull ViewPager2 vpActives) {
    this.rootView = rootView;
    this.tabActives = tabActives;
    this.vpActives = vpActives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyActivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyActivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_actives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyActivesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tab_actives;
      // If tab_actives is absent, the block exits before vp_actives is searched, so the message
      // names tab_actives.
      TabLayout tabActives = ViewBindings.findChildViewById(rootView, id);
      if (tabActives == null) {
        break missingId;
      }

      id = R.id.vp_actives;
      ViewPager2 vpActives = ViewBindings.findChildViewById(rootView, id);
      if (vpActives == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentMyActivesBinding((LinearLayout) rootView, tabActives, vpActives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
