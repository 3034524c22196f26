/*
 * Holds typed references to the views of the item_brand_special_list layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by ID, casts the root, and passes everything to the private
 * constructor. A caller that already has an inflated view calls bind directly. The instance never
 * changes after construction, and both root fields point at the same ConstraintLayout.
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
import com.alnolio.app.widget.CustomRoundAngleImageView;

public final class ItemBrandSpecialListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, since bind passes the
   * one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CustomRoundAngleImageView itemBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSimple;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  private ItemBrandSpecialListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CustomRoundAngleImageView itemBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSimple, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvItem) {
    this.rootView_ = rootView_;
    this.itemBg = itemBg;
    this.ivLogo = ivLogo;
    this.ivSimple = ivSimple;
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_brand_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSpecialListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written. The first one that finds nothing leaves its ID in id, and
    // the message below names it, for example "com.alnolio.app:id/iv_logo".
    missingId: {
      id = R.id.item_bg;
      CustomRoundAngleImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_simple;
      ImageView ivSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivSimple == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so a missing item_bg, iv_logo or iv_simple is
      // reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemBrandSpecialListBinding((ConstraintLayout) rootView, itemBg, ivLogo, ivSimple,
          rootView0, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
