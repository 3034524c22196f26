/*
 * Binds the item_home_promotion layout into a caller-supplied parent. inflate adds the layout's
 * views straight into parent, and bind looks up promotion_image and promotion_recycler beneath it,
 * throwing on the first missing one. The stored root is the parent, so getRoot hands back the
 * container the caller passed in.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemHomePromotionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final RecyclerView promotionRecycler;

  private ItemHomePromotionBinding(@NonNull View rootView, @NonNull ImageView promotionImage,
      @NonNull RecyclerView promotionRecycler) {
    this.rootView = rootView;
    this.promotionImage = promotionImage;
    this.promotionRecycler = promotionRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation when parent is null, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root in the two-argument inflate attaches the content, so the views are
    // searched from parent in bind.
    inflater.inflate(R.layout.item_home_promotion, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHomePromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After a break, id holds whichever of promotion_image or promotion_recycler was looked up
    // last and not found.
    missingId: {
      id = R.id.promotion_image;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotion_recycler;
      RecyclerView promotionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecycler == null) {
        break missingId;
      }

      return new ItemHomePromotionBinding(rootView, promotionImage, promotionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
