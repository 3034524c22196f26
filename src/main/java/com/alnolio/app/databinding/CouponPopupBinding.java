/*
 * Binds the coupon_popup layout's close image, recycler view and text view to typed fields.
 * Inflating hands the root to bind, which finds the three children by ID in the order close,
 * recycler_view, textView. bind throws a NullPointerException naming the first one absent, and
 * only a full set reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class CouponPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private CouponPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; with recycler_view missing, close is found and the
    // message names recycler_view.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CouponPopupBinding((ConstraintLayout) rootView, close, recyclerView, textView);
    }
    // Reached only after a break; the resource name identifies which required child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
