/*
 * Holds typed references to the nine child views of the item_integral_exchange layout under its
 * ConstraintLayout root. Both inflate overloads inflate R.layout.item_integral_exchange and hand
 * the root to bind. bind looks each child up by ID and builds the instance through the private
 * constructor, so every public field is set once and never reassigned. A layout missing any of the
 * IDs makes bind throw rather than return a partial binding.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolio.app.mall.R;

/**
 * Binding for item_integral_exchange: one exchangeable goods cell.
 */
public final class ItemIntegralExchangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ItemIntegralExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView ivFlip, @NonNull ImageView ivPic, @NonNull TextView tvExchange, @NonNull TextView tvPrice, @NonNull TextView tvSoldOut, @NonNull TextView tvStore, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivFlip = ivFlip;
    this.ivPic = ivPic;
    this.tvExchange = tvExchange;
    this.tvPrice = tvPrice;
    this.tvSoldOut = tvSoldOut;
    this.tvStore = tvStore;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets layout params from that
    // parent without being added to it. Adding happens below only when asked, and then the parent
    // must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.item_integral_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralExchangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break past the return to the throw below. id always
    // holds the ID of the lookup that failed, so with card_view present but iv_flip absent the
    // message names iv_flip.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches only the children of rootView, so an ID carried by the root
      // itself would not match here.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all nine children were found.
      return new ItemIntegralExchangeBinding((ConstraintLayout) rootView, cardView, ivFlip, ivPic, tvExchange, tvPrice, tvSoldOut, tvStore, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
