/*
 * Inflates or wraps the item_integral_discount layout and holds typed references to its ImageView
 * and five TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding only when all six are found; otherwise it
 * throws, naming the first absent id. The view references are final and set once at construction,
 * so a binding stays tied to the one view tree it was made from.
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

public final class ItemIntegralDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so bind is the only way in, which means every field is backed by a lookup that
   * returned non-null.
   */
  private ItemIntegralDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvCount, @NonNull TextView tvGuige, @NonNull TextView tvIntegral, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvGuige = tvGuige;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own width and height attributes are not turned into
    // LayoutParams, so the caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent build the LayoutParams while
    // the view stays detached; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_integral_discount, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, so if both tv_count and tv_name are absent, the search stops
      // at tv_count and that is the id reported.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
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

      // The cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemIntegralDiscountBinding((ConstraintLayout) rootView, ivPic, tvCount, tvGuige, tvIntegral, tvName, tvPrice);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
