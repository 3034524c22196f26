/*
 * Binds the item_home_goods_opration layout to typed fields: a RecyclerView, two TextViews and the
 * root ConstraintLayout. inflate builds the tree and passes the root to bind, which checks
 * goods_list, opration_name and opration_spec in that order and throws on the first one absent.
 * itemRootView and getRoot both return the same root object.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemHomeGoodsOprationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView oprationName;

  @NonNull
  public final TextView oprationSpec;

  private ItemHomeGoodsOprationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull ConstraintLayout itemRootView,
      @NonNull TextView oprationName, @NonNull TextView oprationSpec) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.itemRootView = itemRootView;
    this.oprationName = oprationName;
    this.oprationSpec = oprationSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsOprationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsOprationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_goods_opration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsOprationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found,
    // e.g. opration_spec when the first two views exist.
    missingId: {
      id = R.id.goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing goods_list is reported first, but a root that is
      // not a ConstraintLayout throws ClassCastException before opration_name is checked.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.opration_name;
      TextView oprationName = ViewBindings.findChildViewById(rootView, id);
      if (oprationName == null) {
        break missingId;
      }

      id = R.id.opration_spec;
      TextView oprationSpec = ViewBindings.findChildViewById(rootView, id);
      if (oprationSpec == null) {
        break missingId;
      }

      return new ItemHomeGoodsOprationBinding((ConstraintLayout) rootView, goodsList, itemRootView,
          oprationName, oprationSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
