/*
 * Gives typed references to every view of the item_cart_item row, whose root is a SwipeMenuLayout
 * from the swipemenulib library. inflate builds the tree, and bind resolves sixteen children by
 * ID, one after another. It stops at the first absent one with a NullPointerException that names
 * it. The root reaches three places: the private rootView field, getRoot and the public
 * itemGoodContainer field, all the same object. Nothing is cached between calls, so each bind call
 * repeats every lookup and creates a new holder.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.alnolio.app.R;

/**
 * 购物车商品
 */
public final class ItemCartItemBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot hands callers the swipe container itself rather than a
   * plain ViewGroup.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout cartEndLine;

  @NonNull
  public final LinearLayout cartTitleLine;

  @NonNull
  public final ConstraintLayout ccReSelected;

  @NonNull
  public final ImageView itemGoodCheckbox;

  /**
   * Not a looked-up child: bind fills it with the cast root, so it is the same SwipeMenuLayout as
   * rootView.
   */
  @NonNull
  public final SwipeMenuLayout itemGoodContainer;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final EditText itemSkuNumber;

  @NonNull
  public final FrameLayout itemSkuNumberContainer;

  @NonNull
  public final ImageView itemSkuNumberDown;

  @NonNull
  public final ImageView itemSkuNumberUp;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvGoodMimType;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvReSelected;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as the
   * annotations promise.
   */
  private ItemCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout cartEndLine, @NonNull LinearLayout cartTitleLine,
      @NonNull ConstraintLayout ccReSelected, @NonNull ImageView itemGoodCheckbox,
      @NonNull SwipeMenuLayout itemGoodContainer, @NonNull TextView itemGoodName,
      @NonNull TextView itemPrice, @NonNull EditText itemSkuNumber,
      @NonNull FrameLayout itemSkuNumberContainer, @NonNull ImageView itemSkuNumberDown,
      @NonNull ImageView itemSkuNumberUp, @NonNull ImageView ivGood, @NonNull LinearLayout llCount,
      @NonNull TextView tvCountTip, @NonNull TextView tvGoodMimType, @NonNull TextView tvMenu1,
      @NonNull TextView tvReSelected) {
    this.rootView = rootView;
    this.cartEndLine = cartEndLine;
    this.cartTitleLine = cartTitleLine;
    this.ccReSelected = ccReSelected;
    this.itemGoodCheckbox = itemGoodCheckbox;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodName = itemGoodName;
    this.itemPrice = itemPrice;
    this.itemSkuNumber = itemSkuNumber;
    this.itemSkuNumberContainer = itemSkuNumberContainer;
    this.itemSkuNumberDown = itemSkuNumberDown;
    this.itemSkuNumberUp = itemSkuNumberUp;
    this.ivGood = ivGood;
    this.llCount = llCount;
    this.tvCountTip = tvCountTip;
    this.tvGoodMimType = tvGoodMimType;
    this.tvMenu1 = tvMenu1;
    this.tvReSelected = tvReSelected;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this only when no container is at hand; the other overload lets a parent supply the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row itself; with true it would return the parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so if tv_reSelected, the last one, is missing,
    // the thrown message names it, while an earlier miss skips every later lookup.
    missingId: {
      id = R.id.cart_end_line;
      LinearLayout cartEndLine = ViewBindings.findChildViewById(rootView, id);
      if (cartEndLine == null) {
        break missingId;
      }

      id = R.id.cart_title_line;
      LinearLayout cartTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (cartTitleLine == null) {
        break missingId;
      }

      // The R field mirrors the layout ID's mixed-case spelling, so this lookup depends on the ID
      // in the layout staying exactly cc_reSelected.
      id = R.id.cc_reSelected;
      ConstraintLayout ccReSelected = ViewBindings.findChildViewById(rootView, id);
      if (ccReSelected == null) {
        break missingId;
      }

      id = R.id.item_good_checkbox;
      ImageView itemGoodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodCheckbox == null) {
        break missingId;
      }

      // The root cast sits between the fourth and fifth lookups, so the first four IDs are checked
      // before a wrong root type throws ClassCastException.
      SwipeMenuLayout itemGoodContainer = (SwipeMenuLayout) rootView;

      id = R.id.item_good_name;
      TextView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_sku_number;
      // findChildViewById returns whatever type the variable asks for; if the view under this ID
      // is not an EditText, the assignment throws ClassCastException rather than taking the
      // missing-ID path.
      EditText itemSkuNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumber == null) {
        break missingId;
      }

      id = R.id.item_sku_number_container;
      FrameLayout itemSkuNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberContainer == null) {
        break missingId;
      }

      id = R.id.item_sku_number_down;
      ImageView itemSkuNumberDown = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberDown == null) {
        break missingId;
      }

      id = R.id.item_sku_number_up;
      ImageView itemSkuNumberUp = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNumberUp == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.tv_good_mim_type;
      TextView tvGoodMimType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMimType == null) {
        break missingId;
      }

      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_reSelected;
      TextView tvReSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvReSelected == null) {
        break missingId;
      }

      // All sixteen children have been found by now; the root is passed twice, once for the
      // private field behind getRoot and once as itemGoodContainer.
      return new ItemCartItemBinding((SwipeMenuLayout) rootView, cartEndLine, cartTitleLine,
          ccReSelected, itemGoodCheckbox, itemGoodContainer, itemGoodName, itemPrice, itemSkuNumber,
          itemSkuNumberContainer, itemSkuNumberDown, itemSkuNumberUp, ivGood, llCount, tvCountTip,
          tvGoodMimType, tvMenu1, tvReSelected);
    }
    // The message carries the full resource name, for example "com.alnolio.app:id/tv_menu1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
