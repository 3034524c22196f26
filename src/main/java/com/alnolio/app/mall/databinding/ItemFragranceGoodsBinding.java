/*
 * Gives typed access to item_fragrance_goods: a ConstraintLayout root holding the ivIcon and ivNew
 * images and the category and name texts. inflate creates the tree, and bind walks the four
 * required ids in order. bind returns the holder when all of them resolve and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.alnolio.app.mall.databinding;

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
import com.alnolio.app.mall.R;

/**
 * Binding for item_fragrance_goods: a goods cell of the fragrance detail popup.
 */
public final class ItemFragranceGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  private ItemFragranceGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivNew, @NonNull TextView tvCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNew = ivNew;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragranceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragranceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here; the add happens on the next lines.
    View root = inflater.inflate(R.layout.item_fragrance_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragranceGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw path. id is reassigned before
    // each find so the message names the failing view, for example iv_new when only that one is
    // absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; bind on another view type fails
      // here with ClassCastException once all four ids are found.
      return new ItemFragranceGoodsBinding((ConstraintLayout) rootView, ivIcon, ivNew, tvCategory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
