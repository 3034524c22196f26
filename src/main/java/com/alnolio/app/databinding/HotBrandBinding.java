/*
 * Binds hot_brand, whose root is itself a RecyclerView, so there are no children to find: bind
 * checks the view for null and wraps it. The private root and the public brandRecycler field are
 * the same object. Inflate follows the usual path of detached inflation, optional addView, then
 * bind.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnolio.app.R;

public final class HotBrandBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root itself.
   */
  @NonNull
  public final RecyclerView brandRecycler;

  private HotBrandBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView brandRecycler) {
    this.rootView = rootView;
    this.brandRecycler = brandRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBrandBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-id path, so a null root is reported directly with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView brandRecycler = (RecyclerView) rootView;

    return new HotBrandBinding((RecyclerView) rootView, brandRecycler);
  }
}
