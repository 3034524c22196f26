/*
 * Gives typed access to the item_set_goods_price layout: an EditText etStock and three TextViews
 * under a LinearLayout root. inflate creates the views and calls bind. bind looks up et_stock,
 * tv_name, tv_price and tv_reset_price in that order, stopping at the first that is absent and
 * throwing with its resource name. A binding is only built once all four were found, so none of
 * its public fields are null.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Binds R.layout.item_set_goods_price.
 */
public final class ItemSetGoodsPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvResetPrice;

  /**
   * Private; the four views arrive from bind already checked against null.
   */
  private ItemSetGoodsPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStock,
      @NonNull TextView tvName,
      @NonNull TextView tvPrice,
      @NonNull TextView tvResetPrice) {
    this.rootView = rootView;
    this.etStock = etStock;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvResetPrice = tvResetPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_set_goods_price, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetGoodsPriceBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.et_stock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when the three earlier ids were all found.
      id = R.id.tv_reset_price;
      TextView tvResetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPrice == null) {
        break missingId;
      }

      return new ItemSetGoodsPriceBinding((LinearLayout) rootView, etStock, tvName, tvPrice, tvResetPrice);
    }
    // getResourceName gives the package:type/entry form of id; if tv_price was the lookup that
    // failed, the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
