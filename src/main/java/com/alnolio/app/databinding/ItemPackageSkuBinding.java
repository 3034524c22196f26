/*
 * Gives typed access to the five child views of the item_package_sku layout and to its
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind finds each child by
 * id and constructs the binding only when all of them are present. popLayout names the root
 * itself, so it and getRoot() are one object.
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

public final class ItemPackageSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView packageNumber;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final ImageView packageSkuImage;

  @NonNull
  public final TextView packageSkuTitle;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final TextView recommendPrice;

  private ItemPackageSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView packageNumber, @NonNull TextView packagePrice,
      @NonNull ImageView packageSkuImage, @NonNull TextView packageSkuTitle,
      @NonNull ConstraintLayout popLayout, @NonNull TextView recommendPrice) {
    this.rootView = rootView;
    this.packageNumber = packageNumber;
    this.packagePrice = packagePrice;
    this.packageSkuImage = packageSkuImage;
    this.packageSkuTitle = packageSkuTitle;
    this.popLayout = popLayout;
    this.recommendPrice = recommendPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_sku, parent, false);
    // A true attachToParent needs a non-null parent. The inflater was told not to attach so that
    // bind receives the layout root, and the root is appended here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order and halt at the first gap; e.g. a layout lacking only
      // recommend_price passes four checks, then the break leaves id as R.id.recommend_price.
      id = R.id.package_number;
      TextView packageNumber = ViewBindings.findChildViewById(rootView, id);
      if (packageNumber == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_sku_image;
      ImageView packageSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (packageSkuImage == null) {
        break missingId;
      }

      id = R.id.package_sku_title;
      TextView packageSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageSkuTitle == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so popLayout can never be the missing view;
      // the cast throws ClassCastException for any other root type.
      ConstraintLayout popLayout = (ConstraintLayout) rootView;

      id = R.id.recommend_price;
      TextView recommendPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendPrice == null) {
        break missingId;
      }

      return new ItemPackageSkuBinding((ConstraintLayout) rootView, packageNumber, packagePrice,
          packageSkuImage, packageSkuTitle, popLayout, recommendPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
