/*
 * Binds the item_give_sku_view layout, a ConstraintLayout root, to five text views, an image view
 * and a plain separator view. The inflate overloads inflate the layout and delegate to bind. bind
 * looks the seven children up by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a binding only exists when all of them are present.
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

public final class ItemGiveSkuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  /**
   * Typed only as View, so any view class with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final ImageView skuImg;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all seven lookups have returned non-null views.
   */
  private ItemGiveSkuViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView desc, @NonNull View line, @NonNull TextView ratio,
      @NonNull ImageView skuImg, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.line = line;
    this.ratio = ratio;
    this.skuImg = skuImg;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveSkuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveSkuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. The root is added below
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_give_sku_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveSkuViewBinding bind(@NonNull View rootView) {
    // Lookups run count, desc, line, ratio, sku_img, tag, title, and id keeps the ID tried last.
    // If ratio and title are both missing, the exception names ratio, because the block is left
    // before title is searched.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.sku_img;
      // The generic lookup takes its type from this declaration, so a view with the sku_img ID
      // that is not an ImageView would throw ClassCastException here.
      ImageView skuImg = ViewBindings.findChildViewById(rootView, id);
      if (skuImg == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemGiveSkuViewBinding((ConstraintLayout) rootView, count, desc, line, ratio,
          skuImg, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
