/*
 * Gives typed access to the views of the order conform group layout, whose root is a
 * ConstraintLayout. The one-argument inflate passes a null parent to the three-argument inflate,
 * which inflates the layout and passes the root to bind. bind looks up eleven required descendants
 * in a fixed order, storing each id before its lookup. On the first null it leaves the block and
 * throws with that view's resource name. Otherwise it builds the instance through the private
 * constructor. Unlike the LinearLayout-based bindings in this package, the root is not also
 * exposed under another field name.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderConformGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id. A layout that renames it makes bind throw, not return a binding without
   * it.
   */
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout llOrderTag;

  @NonNull
  public final TextView tvCheckPackage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvOrderTag1;

  @NonNull
  public final TextView tvOrderTag2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceOrigin;

  /**
   * Private, so only bind can create an instance, after checking that each of the eleven views
   * exists. The TextView parameters are all the same type, so their order must match the call in
   * bind exactly.
   */
  private ItemOrderConformGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull RelativeLayout llOrderTag,
      @NonNull TextView tvCheckPackage, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvGuige, @NonNull TextView tvOrderTag1, @NonNull TextView tvOrderTag2,
      @NonNull TextView tvPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceOrigin) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llOrderTag = llOrderTag;
    this.tvCheckPackage = tvCheckPackage;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvGuige = tvGuige;
    this.tvOrderTag1 = tvOrderTag1;
    this.tvOrderTag2 = tvOrderTag2;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceOrigin = tvTotalPriceOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConformGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConformGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added afterwards, so the returned binding always
    // wraps the group view and never the parent.
    View root = inflater.inflate(R.layout.item_order_conform_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConformGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // The lookup searches beneath rootView, and a null result means the layout has no view with
      // this id and type.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_order_tag;
      RelativeLayout llOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTag == null) {
        break missingId;
      }

      id = R.id.tv_check_package;
      TextView tvCheckPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPackage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      // This id and the next use camel case, unlike the others. A rename in the layout must be
      // mirrored here.
      id = R.id.tvOrderTag1;
      TextView tvOrderTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag1 == null) {
        break missingId;
      }

      id = R.id.tvOrderTag2;
      TextView tvOrderTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTag2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Last check. If only this view is missing, every earlier lookup succeeded and the exception
      // names this one.
      id = R.id.tv_total_price_origin;
      TextView tvTotalPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceOrigin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another type therefore fails late, with ClassCastException.
      return new ItemOrderConformGroupBinding((ConstraintLayout) rootView, ivPic, llOrderTag,
          tvCheckPackage, tvCount, tvDesc, tvGuige, tvOrderTag1, tvOrderTag2, tvPrice,
          tvTotalPrice, tvTotalPriceOrigin);
    }
    // Turns the numeric id into a readable package:type/entry name, so the exception message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
