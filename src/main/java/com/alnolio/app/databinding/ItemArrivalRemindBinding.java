/*
 * Wraps the item_arrival_remind layout, whose root is a LinearLayout exposed both as getRoot and
 * as itemView. bind requires one child container, found by id, and throws a NullPointerException
 * naming that id if it is absent. inflate creates the tree and then delegates to bind.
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

public final class ItemArrivalRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGoodSkuContainer;

  @NonNull
  public final LinearLayout itemView;

  private ItemArrivalRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGoodSkuContainer, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemGoodSkuContainer = itemGoodSkuContainer;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrivalRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrivalRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's own root. The parent, which
    // must be non-null when attachToParent is true, is attached by addView.
    View root = inflater.inflate(R.layout.item_arrival_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrivalRemindBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the only lookup that can fail, so it is the only id that can appear in
      // the error.
      id = R.id.item_good_sku_container;
      LinearLayout itemGoodSkuContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodSkuContainer == null) {
        break missingId;
      }

      // itemView is the root itself rather than a child found by id, so it needs no null check and
      // is the same object as rootView.
      LinearLayout itemView = (LinearLayout) rootView;

      return new ItemArrivalRemindBinding((LinearLayout) rootView, itemGoodSkuContainer, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id's full resource name goes into the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
