/*
 * Binds the item_good_category layout, whose root is a RelativeLayout, to nine typed child fields:
 * four ImageViews, three TextViews, a FrameLayout and a plain View. inflate builds the tree and
 * hands its root to bind. bind looks up every child by ID in a fixed order and constructs the
 * object only if none is missing; otherwise it throws, naming the first absent ID. Each field is
 * final and set once in the private constructor.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemGoodCategoryBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as RelativeLayout to match the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageFlagActivity;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final TextView itemGoodPrice;

  @NonNull
  public final ImageView itemGoodSellOut;

  @NonNull
  public final ImageView itemGoodTag;

  @NonNull
  public final TextView itemGoodTitle;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final TextView reserveFlag;

  private ItemGoodCategoryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imageFlagActivity, @NonNull ImageView itemGoodImage,
      @NonNull TextView itemGoodPrice, @NonNull ImageView itemGoodSellOut,
      @NonNull ImageView itemGoodTag, @NonNull TextView itemGoodTitle, @NonNull FrameLayout left,
      @NonNull TextView reserveFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageFlagActivity = imageFlagActivity;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodPrice = itemGoodPrice;
    this.itemGoodSellOut = itemGoodSellOut;
    this.itemGoodTag = itemGoodTag;
    this.itemGoodTitle = itemGoodTitle;
    this.left = left;
    this.reserveFlag = reserveFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent and bind receives the right view. The parent is still used for layout
    // params, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.item_good_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    // Lookups run in declaration order from divider to reserve_flag, and id is reassigned before
    // each one. On a break it therefore names the first missing view, for example reserve_flag
    // when the other eight were found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_flag_activity;
      ImageView imageFlagActivity = ViewBindings.findChildViewById(rootView, id);
      if (imageFlagActivity == null) {
        break missingId;
      }

      id = R.id.item_good_image;
      ImageView itemGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_price;
      TextView itemGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodPrice == null) {
        break missingId;
      }

      id = R.id.item_good_sell_out;
      ImageView itemGoodSellOut = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodSellOut == null) {
        break missingId;
      }

      id = R.id.item_good_tag;
      ImageView itemGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodTag == null) {
        break missingId;
      }

      id = R.id.item_good_title;
      TextView itemGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodTitle == null) {
        break missingId;
      }

      id = R.id.left;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment. A
      // different view class under this ID throws ClassCastException instead of
      // NullPointerException.
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.reserve_flag;
      TextView reserveFlag = ViewBindings.findChildViewById(rootView, id);
      if (reserveFlag == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the RelativeLayout cast on the root comes
      // last.
      return new ItemGoodCategoryBinding((RelativeLayout) rootView, divider, imageFlagActivity,
          itemGoodImage, itemGoodPrice, itemGoodSellOut, itemGoodTag, itemGoodTitle, left,
          reserveFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
