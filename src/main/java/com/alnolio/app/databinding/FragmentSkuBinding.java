/*
 * Binds R.layout.fragment_sku. It stores the RelativeLayout root plus five children found by id: a
 * RelativeLayout, two LinearLayouts, an ImageView and a TextView. inflate creates the tree and
 * passes it to bind, which performs all five lookups before calling the private constructor. Any
 * absent id ends in a NullPointerException naming it.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentSkuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView skuCartClose;

  @NonNull
  public final TextView skuCartTv;

  @NonNull
  public final LinearLayout skuLayout;

  private FragmentSkuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull LinearLayout emptyView,
      @NonNull ImageView skuCartClose, @NonNull TextView skuCartTv, @NonNull LinearLayout skuLayout) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.emptyView = emptyView;
    this.skuCartClose = skuCartClose;
    this.skuCartTv = skuCartTv;
    this.skuLayout = skuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the layout root; attaching happens only through
    // addView, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent id is reported. If both empty_view and sku_layout are absent, the
    // break after empty_view leaves id == R.id.empty_view, and sku_layout is never searched.
    missingId: {
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.sku_cart_close;
      ImageView skuCartClose = ViewBindings.findChildViewById(rootView, id);
      if (skuCartClose == null) {
        break missingId;
      }

      id = R.id.sku_cart_tv;
      TextView skuCartTv = ViewBindings.findChildViewById(rootView, id);
      if (skuCartTv == null) {
        break missingId;
      }

      id = R.id.sku_layout;
      LinearLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuLayout == null) {
        break missingId;
      }

      // Reached when all five views exist; a rootView that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentSkuBinding((RelativeLayout) rootView, closeLayout, emptyView,
          skuCartClose, skuCartTv, skuLayout);
    }
    // Builds the message from the resource name, in the form package:id/name, of the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
