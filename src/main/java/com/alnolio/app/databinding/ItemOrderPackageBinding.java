/*
 * Gives typed access to the views of the item_order_package layout, so callers can use them
 * without looking them up again. Callers get an instance in one of two ways: inflate, which builds
 * the tree and hands it to bind, or bind, for a tree they already hold. bind finds each required
 * child by id, stops at the first one that is absent, and passes all of them to the private
 * constructor. The object keeps only these references, and its final fields never change after
 * construction.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cartImageFrame;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind takes it from the root
   * instead of searching the children.
   */
  @NonNull
  public final ConstraintLayout itemGoodContainer;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPackagePrice;

  @NonNull
  public final TextView itemTotlePackageCount;

  @NonNull
  public final TextView itemTotlePackagePrice;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView packageSkuRecycler;

  /**
   * Private, so every instance comes from bind, and only after each required view was found
   * non-null.
   */
  private ItemOrderPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cartImageFrame, @NonNull ConstraintLayout itemGoodContainer,
      @NonNull ImageView itemGoodImage, @NonNull TextView itemGoodName,
      @NonNull TextView itemPackagePrice, @NonNull TextView itemTotlePackageCount,
      @NonNull TextView itemTotlePackagePrice, @NonNull LinearLayout lin1,
      @NonNull RecyclerView packageSkuRecycler) {
    this.rootView = rootView;
    this.cartImageFrame = cartImageFrame;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodName = itemGoodName;
    this.itemPackagePrice = itemPackagePrice;
    this.itemTotlePackageCount = itemTotlePackageCount;
    this.itemTotlePackagePrice = itemTotlePackagePrice;
    this.lin1 = lin1;
    this.packageSkuRecycler = packageSkuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned view the inflated root
    // itself, while a given parent still supplies layout params. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id naming the first
    // missing view. For example, if item_good_image is absent, the exception names it and nothing
    // after it is searched.
    missingId: {
      id = R.id.cart_image_frame;
      // findChildViewById searches the root's children and returns null when none carries the id.
      // If the view found is not a FrameLayout, the assignment throws ClassCastException.
      FrameLayout cartImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartImageFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout itemGoodContainer = (ConstraintLayout) rootView;

      id = R.id.item_good_image;
      ImageView itemGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_package_price;
      TextView itemPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPackagePrice == null) {
        break missingId;
      }

      id = R.id.item_totle_package_count;
      TextView itemTotlePackageCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTotlePackageCount == null) {
        break missingId;
      }

      id = R.id.item_totle_package_price;
      TextView itemTotlePackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotlePackagePrice == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.package_sku_recycler;
      RecyclerView packageSkuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packageSkuRecycler == null) {
        break missingId;
      }

      return new ItemOrderPackageBinding((ConstraintLayout) rootView, cartImageFrame,
          itemGoodContainer, itemGoodImage, itemGoodName, itemPackagePrice, itemTotlePackageCount,
          itemTotlePackagePrice, lin1, packageSkuRecycler);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
