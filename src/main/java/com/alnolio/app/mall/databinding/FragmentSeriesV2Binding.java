/*
 * Binds the fragment_series_v2 layout, whose only view is its RecyclerView root, so bind just
 * checks and casts the given view.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.mall.R;

public final class FragmentSeriesV2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView seriesRv;

  private FragmentSeriesV2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView seriesRv) {
    this.rootView = rootView;
    this.seriesRv = seriesRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the RecyclerView itself, not parent. Attaching is left to addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesV2Binding bind(@NonNull View rootView) {
    // Null is rejected here with the parameter name, since there is no id lookup to produce a
    // missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // seriesRv is the root itself, so getRoot and seriesRv give the same object. A root that is
    // not a RecyclerView throws ClassCastException.
    RecyclerView seriesRv = (RecyclerView) rootView;

    return new FragmentSeriesV2Binding((RecyclerView) rootView, seriesRv);
  }
}
