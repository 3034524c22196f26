/*
 * Binds the item_goods_offline layout, a ConstraintLayout root with two required TextViews,
 * tv_good_count and tv_good_name. inflate builds the tree and passes its root to bind. bind finds
 * both children by ID and constructs the holder, or throws NullPointerException naming the first
 * missing ID.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemGoodsOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodName;

  private ItemGoodsOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoodCount, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the layout root as the result for bind. addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOfflineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    // tv_good_count is checked first, so if both children are absent the message names only
    // tv_good_count.
    missingId: {
      id = R.id.tv_good_count;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so missing children are reported ahead of a
      // wrong root type.
      return new ItemGoodsOfflineBinding((ConstraintLayout) rootView, tvGoodCount, tvGoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
