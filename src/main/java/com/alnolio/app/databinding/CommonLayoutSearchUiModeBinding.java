/*
 * Binds R.layout.common_layout_search_ui_mode, which has the same shape as the plain search
 * binding: a RelativeLayout root and one required ClearEditText with ID search_view. inflate
 * creates the tree unattached and adds it to parent on request. bind then resolves the field or
 * throws a NullPointerException naming search_view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;

public final class CommonLayoutSearchUiModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText searchView;

  private CommonLayoutSearchUiModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSearchUiModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSearchUiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root. parent becomes its container only through the
    // addView below, and must then be non-null.
    View root = inflater.inflate(R.layout.common_layout_search_ui_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSearchUiModeBinding bind(@NonNull View rootView) {
    ClearEditText searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
    if (searchView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast expects a RelativeLayout root; any other type throws ClassCastException.
    return new CommonLayoutSearchUiModeBinding((RelativeLayout) rootView, searchView);
  }
}
