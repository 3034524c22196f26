/*
 * Binds the search bar layout R.layout.common_layout_search2, a RelativeLayout holding an ivBack2
 * image and a ClearEditText. inflate builds the tree without attaching it, optionally adds it to
 * parent, and calls bind. bind finds both children and returns them with the root. The first child
 * not found ends the lookup with a NullPointerException carrying its resource name.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovan.commonlib.widget.ClearEditText;
import com.alnolio.app.R;

public final class CommonLayoutSearch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ClearEditText searchView2;

  private CommonLayoutSearch2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack2,
      @NonNull ClearEditText searchView2) {
    this.rootView = rootView;
    this.ivBack2 = ivBack2;
    this.searchView2 = searchView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is not attached here, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_layout_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSearch2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // iv_back_2 is checked first, so if both children are missing the message names iv_back_2, not
    // search_view_2.
    missingId: {
      id = R.id.iv_back_2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.search_view_2;
      ClearEditText searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      // Both children are non-null at this point. The root cast fails with ClassCastException for
      // a root that is not a RelativeLayout.
      return new CommonLayoutSearch2Binding((RelativeLayout) rootView, ivBack2, searchView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
