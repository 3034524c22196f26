/*
 * Gives typed access to the bottom_list_pop_up layout: a LinearLayout root holding a LinearLayout
 * list container and a close view. Both inflate overloads route through bind, which looks up the
 * two required children in order and throws naming the first missing one. The returned holder's
 * fields are final and non-null.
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

import com.alnolio.app.R;

public final class BottomListPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popListContainer;

  /**
   * Typed as plain View, so any view class placed under supplier_range_close satisfies the lookup.
   */
  @NonNull
  public final View supplierRangeClose;

  private BottomListPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popListContainer, @NonNull View supplierRangeClose) {
    this.rootView = rootView;
    this.popListContainer = popListContainer;
    this.supplierRangeClose = supplierRangeClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root, which bind needs; attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.bottom_list_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pop_list_container;
      LinearLayout popListContainer = ViewBindings.findChildViewById(rootView, id);
      if (popListContainer == null) {
        break missingId;
      }

      // Reached only when pop_list_container was found; if it was absent, the message names it and
      // this lookup never runs.
      id = R.id.supplier_range_close;
      View supplierRangeClose = ViewBindings.findChildViewById(rootView, id);
      if (supplierRangeClose == null) {
        break missingId;
      }

      return new BottomListPopUpBinding((LinearLayout) rootView, popListContainer,
          supplierRangeClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
