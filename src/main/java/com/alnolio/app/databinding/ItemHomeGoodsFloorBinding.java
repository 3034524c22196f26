/*
 * Binds the item_home_goods_floor layout: inflate creates the tree and bind finds center_view and
 * goods_name below the root, failing on the first one missing. The root ConstraintLayout is
 * exposed twice, privately through getRoot and publicly as the rootView field, and both refer to
 * the same object.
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

public final class ItemHomeGoodsFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView goodsName;

  /**
   * Same instance as rootView_, taken from the cast in bind; the trailing underscore on the
   * private field keeps the two names apart.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemHomeGoodsFloorBinding(@NonNull ConstraintLayout rootView_, @NonNull View centerView,
      @NonNull TextView goodsName, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.centerView = centerView;
    this.goodsName = goodsName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeGoodsFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the view is added to parent only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_goods_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsFloorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a break, id still holds the id whose lookup returned null, and that id is turned into the
    // resource name in the exception.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a missing view is reported before a
      // wrong root type could throw ClassCastException.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      return new ItemHomeGoodsFloorBinding((ConstraintLayout) rootView, centerView, goodsName,
          itemRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
