/*
 * Binds the item_address_list layout, whose LinearLayout root holds name, location and
 * default-address texts plus edit and select images. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. Both paths end in the five ordered
 * lookups in bind, then the private constructor. Each public field references a view inside the
 * bound tree, so setting text or listeners on it changes that tree directly.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemAddressListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast; bind performs the single cast
   * when building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrDefault;

  @NonNull
  public final ImageView addrEdit;

  @NonNull
  public final TextView addrLocation;

  @NonNull
  public final TextView addrName;

  @NonNull
  public final ImageView addressSelectImg;

  private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull TextView addrDefault,
      @NonNull ImageView addrEdit, @NonNull TextView addrLocation, @NonNull TextView addrName,
      @NonNull ImageView addressSelectImg) {
    this.rootView = rootView;
    this.addrDefault = addrDefault;
    this.addrEdit = addrEdit;
    this.addrLocation = addrLocation;
    this.addrName = addrName;
    this.addressSelectImg = addressSelectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    // inflate(inflater) avoids that by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Five ids are checked in the order below. The first null skips the remaining lookups
      // entirely.
      id = R.id.addr_default;
      TextView addrDefault = ViewBindings.findChildViewById(rootView, id);
      if (addrDefault == null) {
        break missingId;
      }

      id = R.id.addr_edit;
      ImageView addrEdit = ViewBindings.findChildViewById(rootView, id);
      if (addrEdit == null) {
        break missingId;
      }

      id = R.id.addr_location;
      TextView addrLocation = ViewBindings.findChildViewById(rootView, id);
      if (addrLocation == null) {
        break missingId;
      }

      id = R.id.addr_name;
      TextView addrName = ViewBindings.findChildViewById(rootView, id);
      if (addrName == null) {
        break missingId;
      }

      id = R.id.address_select_img;
      ImageView addressSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, after
      // all five children were found.
      return new ItemAddressListBinding((LinearLayout) rootView, addrDefault, addrEdit, addrLocation,
          addrName, addressSelectImg);
    }
    // If addr_edit and addr_name are both absent, the break at addr_edit leaves id as
    // R.id.addr_edit, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
