/*
 * Binds the item_arrival_sku layout, a LinearLayout root with two TextViews, to typed fields.
 * Either inflate overload creates the tree and passes it to bind. bind looks up item_sku_name and
 * then item_sku_storage, and constructs the binding only when both are found. Otherwise it throws
 * with the first absent id.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemArrivalSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final TextView itemSkuStorage;

  /**
   * Private, so only bind creates instances, and it passes both children only after their null
   * checks.
   */
  private ItemArrivalSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSkuName,
      @NonNull TextView itemSkuStorage) {
    this.rootView = rootView;
    this.itemSkuName = itemSkuName;
    this.itemSkuStorage = itemSkuStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrivalSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrivalSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the attachToParent flag alone decides whether addView runs
    // below.
    View root = inflater.inflate(R.layout.item_arrival_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrivalSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This lookup runs first, so when both views are absent, item_sku_name is the id reported.
      id = R.id.item_sku_name;
      TextView itemSkuName = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.item_sku_storage;
      // A view under item_sku_storage that is not a TextView fails with ClassCastException on this
      // assignment rather than reaching the null check.
      TextView itemSkuStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuStorage == null) {
        break missingId;
      }

      return new ItemArrivalSkuBinding((LinearLayout) rootView, itemSkuName, itemSkuStorage);
    }
    // For a layout lacking item_sku_storage the message reads "Missing required view with ID:
    // com.alnolio.app:id/item_sku_storage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
