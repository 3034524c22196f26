/*
 * Binds the detail_sku_item layout to typed fields. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up thirty required children by id in a
 * fixed order and passes them, with the root, to the private constructor. Callers then reach the
 * views through the public final fields and the root through getRoot. A binding is never built
 * partially: the first id with no matching view stops bind with a NullPointerException carrying
 * that id's resource name, and a root that is not a RelativeLayout fails at the cast before
 * construction.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DetailSkuItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose RelativeLayout return type saves
   * callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * null-checked, so none of them is null while the binding exists.
   */
  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView boxBuy;

  @NonNull
  public final TextView couponInfo;

  @NonNull
  public final EditText detailSkuNumber;

  @NonNull
  public final ImageView detailSkuNumberDown;

  @NonNull
  public final ImageView detailSkuNumberUp;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView giftSkuNumber;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemSkuInfo;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final ConstraintLayout showPriceLin;

  @NonNull
  public final TextView skuArriveDingTv;

  @NonNull
  public final LinearLayout skuArriveRemind;

  @NonNull
  public final TextView skuArriveRemindTv;

  @NonNull
  public final ConstraintLayout skuGiftLin;

  @NonNull
  public final ImageView skuImg;

  @NonNull
  public final LinearLayout skuLin;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView skuPrice2;

  @NonNull
  public final ImageView skuPriceImg;

  @NonNull
  public final RelativeLayout skuPriceRel;

  @NonNull
  public final TextView skuStorage;

  @NonNull
  public final ImageView skuTagDingAnother;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final ImageView vipPriceLabel;

  /**
   * Reached only from bind, and the argument order here must match the call there. Many
   * neighbouring parameters share a type, such as TextView, so a swapped pair would still compile
   * but tie views to the wrong fields.
   */
  private DetailSkuItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView barcode,
      @NonNull TextView boxBuy, @NonNull TextView couponInfo, @NonNull EditText detailSkuNumber,
      @NonNull ImageView detailSkuNumberDown, @NonNull ImageView detailSkuNumberUp,
      @NonNull FrameLayout frame, @NonNull TextView giftSkuNumber, @NonNull ImageView image,
      @NonNull TextView itemSkuInfo, @NonNull TextView itemSkuName,
      @NonNull ConstraintLayout showPriceLin, @NonNull TextView skuArriveDingTv,
      @NonNull LinearLayout skuArriveRemind, @NonNull TextView skuArriveRemindTv,
      @NonNull ConstraintLayout skuGiftLin, @NonNull ImageView skuImg, @NonNull LinearLayout skuLin,
      @NonNull TextView skuName, @NonNull TextView skuPrice, @NonNull TextView skuPrice2,
      @NonNull ImageView skuPriceImg, @NonNull RelativeLayout skuPriceRel,
      @NonNull TextView skuStorage, @NonNull ImageView skuTagDingAnother, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView vipPrice,
      @NonNull ImageView vipPriceLabel) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.boxBuy = boxBuy;
    this.couponInfo = couponInfo;
    this.detailSkuNumber = detailSkuNumber;
    this.detailSkuNumberDown = detailSkuNumberDown;
    this.detailSkuNumberUp = detailSkuNumberUp;
    this.frame = frame;
    this.giftSkuNumber = giftSkuNumber;
    this.image = image;
    this.itemSkuInfo = itemSkuInfo;
    this.itemSkuName = itemSkuName;
    this.showPriceLin = showPriceLin;
    this.skuArriveDingTv = skuArriveDingTv;
    this.skuArriveRemind = skuArriveRemind;
    this.skuArriveRemindTv = skuArriveRemindTv;
    this.skuGiftLin = skuGiftLin;
    this.skuImg = skuImg;
    this.skuLin = skuLin;
    this.skuName = skuName;
    this.skuPrice = skuPrice;
    this.skuPrice2 = skuPrice2;
    this.skuPriceImg = skuPriceImg;
    this.skuPriceRel = skuPriceRel;
    this.skuStorage = skuStorage;
    this.skuTagDingAnother = skuTagDingAnother;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.vipPrice = vipPrice;
    this.vipPriceLabel = vipPriceLabel;
  }

  /**
   * Returns the view bind received, the same one all the field lookups were made under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing against which to build LayoutParams from the root's
   * layout_ attributes, and the result is left detached.
   */
  @NonNull
  public static DetailSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, while parent still shapes the root's LayoutParams. Attaching separately
    // afterwards keeps root pointing at the view bind needs.
    View root = inflater.inflate(R.layout.detail_sku_item, parent, false);
    // A true attachToParent needs a non-null parent. Through the one-argument overload it is
    // always false, so that path never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, not just one produced by inflate.
   */
  @NonNull
  public static DetailSkuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed check breaks out of this labeled block with id still set to the id just tried,
    // skipping the return, so control reaches the constructor only when all thirty lookups
    // succeed. Example: with sku_price absent, the first nineteen lookups pass, id holds
    // R.id.sku_price, and control falls to the error path below.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // with both barcode and box_buy absent, only barcode is named.
      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.box_buy;
      TextView boxBuy = ViewBindings.findChildViewById(rootView, id);
      if (boxBuy == null) {
        break missingId;
      }

      id = R.id.coupon_info;
      TextView couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.detail_sku_number;
      // The lookup's return type is inferred from this variable, so a view with this id that is
      // not an EditText throws ClassCastException at this assignment instead of yielding null.
      EditText detailSkuNumber = ViewBindings.findChildViewById(rootView, id);
      if (detailSkuNumber == null) {
        break missingId;
      }

      id = R.id.detail_sku_number_down;
      ImageView detailSkuNumberDown = ViewBindings.findChildViewById(rootView, id);
      if (detailSkuNumberDown == null) {
        break missingId;
      }

      id = R.id.detail_sku_number_up;
      ImageView detailSkuNumberUp = ViewBindings.findChildViewById(rootView, id);
      if (detailSkuNumberUp == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gift_sku_number;
      TextView giftSkuNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftSkuNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_sku_info;
      TextView itemSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuInfo == null) {
        break missingId;
      }

      id = R.id.item_sku_name;
      TextView itemSkuName = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.show_price_lin;
      ConstraintLayout showPriceLin = ViewBindings.findChildViewById(rootView, id);
      if (showPriceLin == null) {
        break missingId;
      }

      id = R.id.sku_arrive_ding_tv;
      TextView skuArriveDingTv = ViewBindings.findChildViewById(rootView, id);
      if (skuArriveDingTv == null) {
        break missingId;
      }

      id = R.id.sku_arrive_remind;
      LinearLayout skuArriveRemind = ViewBindings.findChildViewById(rootView, id);
      if (skuArriveRemind == null) {
        break missingId;
      }

      id = R.id.sku_arrive_remind_tv;
      TextView skuArriveRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (skuArriveRemindTv == null) {
        break missingId;
      }

      id = R.id.sku_gift_lin;
      ConstraintLayout skuGiftLin = ViewBindings.findChildViewById(rootView, id);
      if (skuGiftLin == null) {
        break missingId;
      }

      id = R.id.sku_img;
      ImageView skuImg = ViewBindings.findChildViewById(rootView, id);
      if (skuImg == null) {
        break missingId;
      }

      id = R.id.sku_lin;
      LinearLayout skuLin = ViewBindings.findChildViewById(rootView, id);
      if (skuLin == null) {
        break missingId;
      }

      id = R.id.sku_name;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.sku_price;
      TextView skuPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuPrice == null) {
        break missingId;
      }

      id = R.id.sku_price2;
      TextView skuPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (skuPrice2 == null) {
        break missingId;
      }

      id = R.id.sku_price_img;
      ImageView skuPriceImg = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceImg == null) {
        break missingId;
      }

      id = R.id.sku_price_rel;
      RelativeLayout skuPriceRel = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceRel == null) {
        break missingId;
      }

      id = R.id.sku_storage;
      TextView skuStorage = ViewBindings.findChildViewById(rootView, id);
      if (skuStorage == null) {
        break missingId;
      }

      id = R.id.sku_tag_ding_another;
      ImageView skuTagDingAnother = ViewBindings.findChildViewById(rootView, id);
      if (skuTagDingAnother == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_price_label;
      ImageView vipPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // This cast runs only after every child was found. If the layout's root is not a
      // RelativeLayout, it throws ClassCastException rather than the missing-view exception.
      return new DetailSkuItemBinding((RelativeLayout) rootView, barcode, boxBuy, couponInfo,
          detailSkuNumber, detailSkuNumberDown, detailSkuNumberUp, frame, giftSkuNumber, image,
          itemSkuInfo, itemSkuName, showPriceLin, skuArriveDingTv, skuArriveRemind,
          skuArriveRemindTv, skuGiftLin, skuImg, skuLin, skuName, skuPrice, skuPrice2, skuPriceImg,
          skuPriceRel, skuStorage, skuTagDingAnother, text1, text2, text3, vipPrice, vipPriceLabel);
    }
    // The label and this local share a name without clashing, because Java keeps labels in their
    // own namespace. getResourceName turns the int id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
