/*
 * Wraps the item_order_good layout in fifteen typed child references plus its LinearLayout root.
 * The inflate overloads build the tree and call bind, which checks each id in field order and
 * reaches the private constructor only when every one has been found, so no field of an instance
 * is null. The children span ImageView, TextView, FrameLayout, RelativeLayout, ConstraintLayout
 * and nested LinearLayouts, and each must be of its field's class or a subclass of it. manjianFlag
 * alone is typed View and so accepts any view class.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemOrderGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the two ConstraintLayout goods bindings, no public field exposes
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoodCheckbox;

  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final FrameLayout itemGoodImageContainer;

  @NonNull
  public final TextView itemGoodMinimum;

  @NonNull
  public final RelativeLayout itemGoodMixContainer;

  @NonNull
  public final ImageView itemGoodMixImage;

  @NonNull
  public final TextView itemGoodMixText;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final ConstraintLayout itemGoodNameContainer;

  @NonNull
  public final ImageView itemGoodTag;

  @NonNull
  public final LinearLayout itemMixContainer;

  @NonNull
  public final TextView itemTotalCount;

  @NonNull
  public final TextView itemTotalMoney;

  /**
   * Plain View, so the manjian_flag element may be of any class here, whereas
   * ItemGoodsInMerchatBinding and ItemHomeGoodListBinding require an ImageView under the same id.
   */
  @NonNull
  public final View manjianFlag;

  private ItemOrderGoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGoodCheckbox, @NonNull LinearLayout itemGoodContainer,
      @NonNull ImageView itemGoodImage, @NonNull FrameLayout itemGoodImageContainer,
      @NonNull TextView itemGoodMinimum, @NonNull RelativeLayout itemGoodMixContainer,
      @NonNull ImageView itemGoodMixImage, @NonNull TextView itemGoodMixText,
      @NonNull TextView itemGoodName, @NonNull ConstraintLayout itemGoodNameContainer,
      @NonNull ImageView itemGoodTag, @NonNull LinearLayout itemMixContainer,
      @NonNull TextView itemTotalCount, @NonNull TextView itemTotalMoney,
      @NonNull View manjianFlag) {
    this.rootView = rootView;
    this.itemGoodCheckbox = itemGoodCheckbox;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodImageContainer = itemGoodImageContainer;
    this.itemGoodMinimum = itemGoodMinimum;
    this.itemGoodMixContainer = itemGoodMixContainer;
    this.itemGoodMixImage = itemGoodMixImage;
    this.itemGoodMixText = itemGoodMixText;
    this.itemGoodName = itemGoodName;
    this.itemGoodNameContainer = itemGoodNameContainer;
    this.itemGoodTag = itemGoodTag;
    this.itemMixContainer = itemMixContainer;
    this.itemTotalCount = itemTotalCount;
    this.itemTotalMoney = itemTotalMoney;
    this.manjianFlag = manjianFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are discarded, so the container that adds
    // this item decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching lets the inflater derive LayoutParams for parent while
    // the addView below controls attachment.
    View root = inflater.inflate(R.layout.item_order_good, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView; a bind
    // failure after a successful add leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree works if its root is a LinearLayout and its descendants carry the fifteen ids with
   * matching classes; extra views are ignored.
   */
  @NonNull
  public static ItemOrderGoodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.item_good_checkbox;
      // The field is an ImageView, so the view under item_good_checkbox must be one or a subclass,
      // else ClassCastException here.
      ImageView itemGoodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodCheckbox == null) {
        break missingId;
      }

      id = R.id.item_good_container;
      LinearLayout itemGoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodContainer == null) {
        break missingId;
      }

      id = R.id.item_good_image;
      ImageView itemGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_image_container;
      // Must be a FrameLayout or subclass; a different ViewGroup under this id fails on this line
      // with ClassCastException, not the missing-view error.
      FrameLayout itemGoodImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodImageContainer == null) {
        break missingId;
      }

      id = R.id.item_good_minimum;
      TextView itemGoodMinimum = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodMinimum == null) {
        break missingId;
      }

      id = R.id.item_good_mix_container;
      RelativeLayout itemGoodMixContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodMixContainer == null) {
        break missingId;
      }

      id = R.id.item_good_mix_image;
      ImageView itemGoodMixImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodMixImage == null) {
        break missingId;
      }

      id = R.id.item_good_mix_text;
      TextView itemGoodMixText = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodMixText == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_good_name_container;
      ConstraintLayout itemGoodNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodNameContainer == null) {
        break missingId;
      }

      id = R.id.item_good_tag;
      ImageView itemGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodTag == null) {
        break missingId;
      }

      id = R.id.item_mix_container;
      LinearLayout itemMixContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMixContainer == null) {
        break missingId;
      }

      id = R.id.item_total_count;
      TextView itemTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalCount == null) {
        break missingId;
      }

      id = R.id.item_total_money;
      TextView itemTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalMoney == null) {
        break missingId;
      }

      id = R.id.manjian_flag;
      // Any view with this id passes, so only its absence can fail this step.
      View manjianFlag = ViewBindings.findChildViewById(rootView, id);
      if (manjianFlag == null) {
        break missingId;
      }

      // The root is cast last, after all fifteen lookups, so a non-LinearLayout root is detected
      // only when the children are all present.
      return new ItemOrderGoodBinding((LinearLayout) rootView, itemGoodCheckbox, itemGoodContainer,
          itemGoodImage, itemGoodImageContainer, itemGoodMinimum, itemGoodMixContainer,
          itemGoodMixImage, itemGoodMixText, itemGoodName, itemGoodNameContainer, itemGoodTag,
          itemMixContainer, itemTotalCount, itemTotalMoney, manjianFlag);
    }
    // Example: with item_good_tag absent, the ten lookups before it pass, id remains
    // R.id.item_good_tag, and the message ends in package:id/item_good_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
