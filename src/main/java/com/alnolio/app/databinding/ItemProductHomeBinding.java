/*
 * Binds the item_product_home layout: an image and two text views inside a ConstraintLayout root.
 * inflate builds the tree and forwards its root to bind, which finds the three children by id and
 * throws with the name of the first absent one. The private rootLayout and the public rootView
 * hold the same root view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemProductHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot() and identical to the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  /**
   * Not a child view: bind stores the root here too, so calls on this field act on the item's
   * whole root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemProductHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView goodImage, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemProductHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first; e.g. a root missing both good_image and good_price reports good_image,
      // since the block exits at the first failure.
      id = R.id.good_image;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so it can never be the reported missing view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemProductHomeBinding((ConstraintLayout) rootView, goodImage, goodName, goodPrice,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
