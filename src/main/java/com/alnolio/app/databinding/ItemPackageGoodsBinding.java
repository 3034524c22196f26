/*
 * Binds the root and six child views of the item_package_goods layout to public final fields for
 * the caller to fill. inflate builds the tree and forwards its root to bind. bind alone decides
 * whether a binding can exist: it returns one only after every required child is found and throws
 * otherwise. packageGoodLayout is the root itself, the same object getRoot() returns.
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

public final class ItemPackageGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so every instance comes from bind, which has already verified each argument; the
   * constructor only stores the references.
   */
  private ItemPackageGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout packageGoodLayout, @NonNull ImageView packageImage,
      @NonNull TextView packageIntroduction, @NonNull TextView packagePrice,
      @NonNull TextView packagePriceFh, @NonNull TextView packageProvince,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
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
  public static ItemPackageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, since attaching through the inflater
    // would return the parent instead; the parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_package_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout packageGoodLayout = (ConstraintLayout) rootView;

      // Children are checked in order; e.g. if package_image and package_introduction exist but
      // package_price does not, id holds R.id.package_price at the break and the remaining three
      // are skipped.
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

      return new ItemPackageGoodsBinding((ConstraintLayout) rootView, packageGoodLayout,
          packageImage, packageIntroduction, packagePrice, packagePriceFh, packageProvince,
          packageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
