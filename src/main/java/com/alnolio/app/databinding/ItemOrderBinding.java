/*
 * Wraps the item_order layout, whose LinearLayout root must contain a LinearLayout with id
 * item_good_sku_container; inflate builds the tree and bind checks that child before the private
 * constructor stores both.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGoodSkuContainer;

  private ItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodSkuContainer) {
    this.rootView = rootView;
    this.itemGoodSkuContainer = itemGoodSkuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so LayoutParams still come from parent; adding happens below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // With a single lookup, any failure message names item_good_sku_container.
      id = R.id.item_good_sku_container;
      LinearLayout itemGoodSkuContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodSkuContainer == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemOrderBinding((LinearLayout) rootView, itemGoodSkuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
