/*
 * Holds typed references to the views of the item_package_center_goods layout, so an item can be
 * filled without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, and a caller that already has an inflated root can call bind directly. bind looks up each
 * required child in a fixed order. It either returns a binding with every field set or throws, so
 * it never returns a partial one. The root serves twice: as the value of getRoot() and as
 * packageGoodLayout.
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

public final class ItemPackageCenterGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCart;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateText;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout packageGoodLayout;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final TextView packageIntroduction;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView packagePriceFh;

  @NonNull
  public final TextView packageProvince;

  @NonNull
  public final TextView packageTitle;

  private ItemPackageCenterGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCart, @NonNull ImageView dateIcon, @NonNull TextView dateText,
      @NonNull ConstraintLayout packageGoodLayout, @NonNull ImageView packageImage,
      @NonNull TextView packageIntroduction, @NonNull TextView packagePrice,
      @NonNull TextView packagePriceFh, @NonNull TextView packageProvince,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.packageGoodLayout = packageGoodLayout;
    this.packageImage = packageImage;
    this.packageIntroduction = packageIntroduction;
    this.packagePrice = packagePrice;
    this.packagePriceFh = packagePriceFh;
    this.packageProvince = packageProvince;
    this.packageTitle = packageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCenterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCenterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because with true the inflater
    // would return the parent and bind would then search the wrong view. The parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_package_center_goods, parent, false);
    // Attaching requires a non-null parent; addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCenterGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap; e.g. with add_cart present but
      // date_icon absent, id ends as R.id.date_icon, and date_text and the later views are never
      // searched.
      id = R.id.add_cart;
      TextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is not found by id but cast and reused, so this step cannot reach the
      // missing-view exit.
      ConstraintLayout packageGoodLayout = (ConstraintLayout) rootView;

      id = R.id.package_image;
      ImageView packageImage = ViewBindings.findChildViewById(rootView, id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.package_introduction;
      TextView packageIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (packageIntroduction == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_price_fh;
      TextView packagePriceFh = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceFh == null) {
        break missingId;
      }

      id = R.id.package_province;
      TextView packageProvince = ViewBindings.findChildViewById(rootView, id);
      if (packageProvince == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      return new ItemPackageCenterGoodsBinding((ConstraintLayout) rootView, addCart, dateIcon,
          dateText, packageGoodLayout, packageImage, packageIntroduction, packagePrice,
          packagePriceFh, packageProvince, packageTitle);
    }
    // Converts the id left by the block into its full resource name, so the error message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
