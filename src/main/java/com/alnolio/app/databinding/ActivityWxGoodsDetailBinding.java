/*
 * Binds the views of the activity_wx_goods_detail layout to typed, final fields so callers can
 * reach them without their own findViewById calls. Both inflate methods turn the layout resource
 * into a view tree and then call bind. bind looks up every required child by id beneath the root
 * and stops at the first one that is absent. If all are found, it hands them to the private
 * constructor in one positional call. The constructor only stores references, so each field points
 * at a view inside the tree returned by getRoot. A binding exists only when every lookup
 * succeeded; a tree missing any id produces an exception instead of a partial binding.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnolio.app.R;
import com.alnolio.app.widget.EnhanceTabLayout;
import com.alnolio.app.widget.FlowLayout;
import com.alnolio.app.widget.IdeaScrollView;
import com.alnolio.app.widget.WechatCirclePageIndicatorView;

/**
 * Holds no state beyond view references, so calling bind again on the same tree yields a new
 * instance whose fields point at the same views.
 */
public final class ActivityWxGoodsDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot. bind casts it
   * to FrameLayout, so a layout whose root has any other type fails there with a
   * ClassCastException, after all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activityInfoList;

  @NonNull
  public final ConstraintLayout activityInfoView;

  @NonNull
  public final Button addCartBtn;

  @NonNull
  public final TextView brandAuthorize;

  @NonNull
  public final TextView brandCountry;

  @NonNull
  public final ImageView brandCountryImg;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brandName;

  /**
   * A FlowLayout from the app's widget package. bind finds it by R.id.bright_spo_grid and casts it
   * without checking the class first.
   */
  @NonNull
  public final FlowLayout brightSpoGrid;

  @NonNull
  public final RecyclerView buyGiftRecyclerView;

  /**
   * Typed as plain View, so the view with this id may be any widget class; callers that need a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View buyGiftView;

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView couponInfo1;

  @NonNull
  public final TextView couponInfo2;

  @NonNull
  public final ImageView detailAttrArrowRight;

  /**
   * Like buyGiftView, this field and detailMaskView and detailShadow are typed as plain View, so
   * any widget under their ids satisfies the lookup.
   */
  @NonNull
  public final View detailAttrClickLayout;

  @NonNull
  public final TextView detailAttrTitle;

  @NonNull
  public final TextView detailAttrTv;

  @NonNull
  public final LinearLayout detailBottomLayout;

  @NonNull
  public final LinearLayout detailCart;

  @NonNull
  public final ImageView detailCouponArrowRight;

  @NonNull
  public final ConstraintLayout detailCouponLayout;

  @NonNull
  public final TextView detailCouponTitle;

  @NonNull
  public final LinearLayout detailKefu;

  @NonNull
  public final View detailMaskView;

  @NonNull
  public final TextView detailMinimumTv;

  @NonNull
  public final ImageView detailMixIv;

  @NonNull
  public final TextView detailMixTv;

  /**
   * One of two ViewPager fields: this one comes from R.id.detail_pic_viewpager and sampleViewpager
   * from R.id.sample_viewpager. Renaming either id in the layout must be matched in bind.
   */
  @NonNull
  public final ViewPager detailPicViewpager;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final TextView detailPrice2;

  @NonNull
  public final View detailShadow;

  @NonNull
  public final TextView detailStorageTv;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView gainTv;

  /**
   * goodDetailTab and goodDetailTab2 share the EnhanceTabLayout type and differ only by id, so
   * mixing them up in bind or in the constructor call compiles without complaint.
   */
  @NonNull
  public final EnhanceTabLayout goodDetailTab;

  @NonNull
  public final EnhanceTabLayout goodDetailTab2;

  @NonNull
  public final IdeaScrollView goodScrollview;

  @NonNull
  public final ImageView goodsShareIv;

  @NonNull
  public final LinearLayout headLin;

  @NonNull
  public final RelativeLayout headRel;

  /**
   * indicator and sampleIndicator are both WechatCirclePageIndicatorView and are told apart only
   * by R.id.indicator and R.id.sample_indicator.
   */
  @NonNull
  public final WechatCirclePageIndicatorView indicator;

  @NonNull
  public final ImageView kefuImage;

  @NonNull
  public final LinearLayout packageLin;

  @NonNull
  public final RecyclerView packageRecycler;

  @NonNull
  public final TextView profitRateTv;

  @NonNull
  public final TextView retailTv;

  /**
   * Not the same as the private rootView. This is a RelativeLayout found by R.id.rootview below
   * the root, while rootView is the FrameLayout root itself; the two names differ only by letter
   * case.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final WechatCirclePageIndicatorView sampleIndicator;

  @NonNull
  public final LinearLayout sampleLin;

  @NonNull
  public final ConstraintLayout sampleView;

  @NonNull
  public final ViewPager sampleViewpager;

  /**
   * Required like every other field despite its name: bind fails if the layout lacks R.id.temp.
   */
  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  @NonNull
  public final TextView tvBrand1;

  @NonNull
  public final LinearLayout viewLin;

  @NonNull
  public final TextView vipDetailPrice;

  @NonNull
  public final LinearLayout vipGoodsPriceLin;

  @NonNull
  public final ImageView vipPriceLabel;

  /**
   * Takes every view as a positional argument in field order. Many neighbours share a type such as
   * TextView or ImageView, so reordering arguments here or in bind still compiles yet silently
   * swaps which view each field holds. Private, so only bind can create an instance, after
   * checking every lookup.
   */
  private ActivityWxGoodsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityInfoList, @NonNull ConstraintLayout activityInfoView,
      @NonNull Button addCartBtn, @NonNull TextView brandAuthorize, @NonNull TextView brandCountry,
      @NonNull ImageView brandCountryImg, @NonNull ImageView brandIcon,
      @NonNull ConstraintLayout brandLayout, @NonNull TextView brandName,
      @NonNull FlowLayout brightSpoGrid, @NonNull RecyclerView buyGiftRecyclerView,
      @NonNull View buyGiftView, @NonNull TextView cartNumber, @NonNull ImageView close,
      @NonNull LinearLayout collect, @NonNull ImageView collectImage, @NonNull TextView couponInfo1,
      @NonNull TextView couponInfo2, @NonNull ImageView detailAttrArrowRight,
      @NonNull View detailAttrClickLayout, @NonNull TextView detailAttrTitle,
      @NonNull TextView detailAttrTv, @NonNull LinearLayout detailBottomLayout,
      @NonNull LinearLayout detailCart, @NonNull ImageView detailCouponArrowRight,
      @NonNull ConstraintLayout detailCouponLayout, @NonNull TextView detailCouponTitle,
      @NonNull LinearLayout detailKefu, @NonNull View detailMaskView,
      @NonNull TextView detailMinimumTv, @NonNull ImageView detailMixIv,
      @NonNull TextView detailMixTv, @NonNull ViewPager detailPicViewpager,
      @NonNull TextView detailPrice, @NonNull TextView detailPrice2, @NonNull View detailShadow,
      @NonNull TextView detailStorageTv, @NonNull TextView detailTitle, @NonNull TextView gainTv,
      @NonNull EnhanceTabLayout goodDetailTab, @NonNull EnhanceTabLayout goodDetailTab2,
      @NonNull IdeaScrollView goodScrollview, @NonNull ImageView goodsShareIv,
      @NonNull LinearLayout headLin, @NonNull RelativeLayout headRel,
      @NonNull WechatCirclePageIndicatorView indicator, @NonNull ImageView kefuImage,
      @NonNull LinearLayout packageLin, @NonNull RecyclerView packageRecycler,
      @NonNull TextView profitRateTv, @NonNull TextView retailTv, @NonNull RelativeLayout rootview,
      @NonNull WechatCirclePageIndicatorView sampleIndicator, @NonNull LinearLayout sampleLin,
      @NonNull ConstraintLayout sampleView, @NonNull ViewPager sampleViewpager,
      @NonNull TextView temp, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull RelativeLayout toolbarBehavior, @NonNull TextView tvBrand1,
      @NonNull LinearLayout viewLin, @NonNull TextView vipDetailPrice,
      @NonNull LinearLayout vipGoodsPriceLin, @NonNull ImageView vipPriceLabel) {
    // Plain assignments with no checks; null safety rests on bind, which reaches this constructor
    // only after every lookup returned a view.
    this.rootView = rootView;
    this.activityInfoList = activityInfoList;
    this.activityInfoView = activityInfoView;
    this.addCartBtn = addCartBtn;
    this.brandAuthorize = brandAuthorize;
    this.brandCountry = brandCountry;
    this.brandCountryImg = brandCountryImg;
    this.brandIcon = brandIcon;
    this.brandLayout = brandLayout;
    this.brandName = brandName;
    this.brightSpoGrid = brightSpoGrid;
    this.buyGiftRecyclerView = buyGiftRecyclerView;
    this.buyGiftView = buyGiftView;
    this.cartNumber = cartNumber;
    this.close = close;
    this.collect = collect;
    this.collectImage = collectImage;
    this.couponInfo1 = couponInfo1;
    this.couponInfo2 = couponInfo2;
    this.detailAttrArrowRight = detailAttrArrowRight;
    this.detailAttrClickLayout = detailAttrClickLayout;
    this.detailAttrTitle = detailAttrTitle;
    this.detailAttrTv = detailAttrTv;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCart = detailCart;
    this.detailCouponArrowRight = detailCouponArrowRight;
    this.detailCouponLayout = detailCouponLayout;
    this.detailCouponTitle = detailCouponTitle;
    this.detailKefu = detailKefu;
    this.detailMaskView = detailMaskView;
    this.detailMinimumTv = detailMinimumTv;
    this.detailMixIv = detailMixIv;
    this.detailMixTv = detailMixTv;
    this.detailPicViewpager = detailPicViewpager;
    this.detailPrice = detailPrice;
    this.detailPrice2 = detailPrice2;
    this.detailShadow = detailShadow;
    this.detailStorageTv = detailStorageTv;
    this.detailTitle = detailTitle;
    this.gainTv = gainTv;
    this.goodDetailTab = goodDetailTab;
    this.goodDetailTab2 = goodDetailTab2;
    this.goodScrollview = goodScrollview;
    this.goodsShareIv = goodsShareIv;
    this.headLin = headLin;
    this.headRel = headRel;
    this.indicator = indicator;
    this.kefuImage = kefuImage;
    this.packageLin = packageLin;
    this.packageRecycler = packageRecycler;
    this.profitRateTv = profitRateTv;
    this.retailTv = retailTv;
    this.rootview = rootview;
    this.sampleIndicator = sampleIndicator;
    this.sampleLin = sampleLin;
    this.sampleView = sampleView;
    this.sampleViewpager = sampleViewpager;
    this.temp = temp;
    this.title = title;
    this.titleIcon = titleIcon;
    this.toolbarBehavior = toolbarBehavior;
    this.tvBrand1 = tvBrand1;
    this.viewLin = viewLin;
    this.vipDetailPrice = vipDetailPrice;
    this.vipGoodsPriceLin = vipGoodsPriceLin;
    this.vipPriceLabel = vipPriceLabel;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout. This is sound because bind cast
   * the root to FrameLayout before constructing the instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout root gets no parent LayoutParams when inflated.
   * The caller must attach the returned root itself, for example by adding it to a ViewGroup.
   */
  @NonNull
  public static ActivityWxGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityWxGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater would
    // otherwise return parent instead of the new root, and bind needs the root itself. A non-null
    // parent still supplies LayoutParams built from the layout root's layout attributes.
    View root = inflater.inflate(R.layout.activity_wx_goods_detail, parent, false);
    // Adding the root afterwards gives the same tree as inflating with attach true, while keeping
    // the inflated root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw here. When attachToParent is true, root has already been
    // added to parent by then, so a failed call leaves the unbound view in parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one made by inflate. The lookups
   * search beneath rootView, so the root's own id is never matched.
   */
  @NonNull
  public static ActivityWxGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. Leaving the block
    // is possible only through break, because its last statement returns.
    missingId: {
      // Lookups run in alphabetical order of id name and end at the first null, so only the first
      // absent view is reported. For example, if brand_icon is missing, the six lookups before it
      // succeed, id then holds R.id.brand_icon, and the break skips every later lookup, including
      // any that would also fail.
      id = R.id.activity_info_list;
      // findChildViewById returns null when no view below the root has the id, and it does not
      // check the class. A view with the right id but an unrelated class surfaces as a
      // ClassCastException at this assignment, not as a missing view.
      RecyclerView activityInfoList = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoList == null) {
        break missingId;
      }

      id = R.id.activity_info_view;
      ConstraintLayout activityInfoView = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoView == null) {
        break missingId;
      }

      id = R.id.add_cart_btn;
      Button addCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCartBtn == null) {
        break missingId;
      }

      id = R.id.brand_authorize;
      TextView brandAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthorize == null) {
        break missingId;
      }

      id = R.id.brand_country;
      TextView brandCountry = ViewBindings.findChildViewById(rootView, id);
      if (brandCountry == null) {
        break missingId;
      }

      id = R.id.brand_country_img;
      ImageView brandCountryImg = ViewBindings.findChildViewById(rootView, id);
      if (brandCountryImg == null) {
        break missingId;
      }

      id = R.id.brand_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      ConstraintLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.bright_spo_grid;
      FlowLayout brightSpoGrid = ViewBindings.findChildViewById(rootView, id);
      if (brightSpoGrid == null) {
        break missingId;
      }

      id = R.id.buy_gift_recycler_view;
      RecyclerView buyGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftRecyclerView == null) {
        break missingId;
      }

      // Declared as View, so any widget class under this id passes without a type check.
      id = R.id.buy_gift_view;
      View buyGiftView = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftView == null) {
        break missingId;
      }

      id = R.id.cart_number;
      TextView cartNumber = ViewBindings.findChildViewById(rootView, id);
      if (cartNumber == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_image;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.coupon_info1;
      TextView couponInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo1 == null) {
        break missingId;
      }

      id = R.id.coupon_info2;
      TextView couponInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo2 == null) {
        break missingId;
      }

      id = R.id.detail_attr_arrow_right;
      ImageView detailAttrArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (detailAttrArrowRight == null) {
        break missingId;
      }

      id = R.id.detail_attr_click_layout;
      View detailAttrClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAttrClickLayout == null) {
        break missingId;
      }

      id = R.id.detail_attr_title;
      TextView detailAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailAttrTitle == null) {
        break missingId;
      }

      id = R.id.detail_attr_tv;
      TextView detailAttrTv = ViewBindings.findChildViewById(rootView, id);
      if (detailAttrTv == null) {
        break missingId;
      }

      id = R.id.detail_bottom_layout;
      LinearLayout detailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_cart;
      LinearLayout detailCart = ViewBindings.findChildViewById(rootView, id);
      if (detailCart == null) {
        break missingId;
      }

      id = R.id.detail_coupon_arrow_right;
      ImageView detailCouponArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (detailCouponArrowRight == null) {
        break missingId;
      }

      id = R.id.detail_coupon_layout;
      ConstraintLayout detailCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailCouponLayout == null) {
        break missingId;
      }

      id = R.id.detail_coupon_title;
      TextView detailCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailCouponTitle == null) {
        break missingId;
      }

      id = R.id.detail_kefu;
      LinearLayout detailKefu = ViewBindings.findChildViewById(rootView, id);
      if (detailKefu == null) {
        break missingId;
      }

      id = R.id.detail_mask_view;
      View detailMaskView = ViewBindings.findChildViewById(rootView, id);
      if (detailMaskView == null) {
        break missingId;
      }

      id = R.id.detail_minimum_tv;
      TextView detailMinimumTv = ViewBindings.findChildViewById(rootView, id);
      if (detailMinimumTv == null) {
        break missingId;
      }

      id = R.id.detail_mix_iv;
      ImageView detailMixIv = ViewBindings.findChildViewById(rootView, id);
      if (detailMixIv == null) {
        break missingId;
      }

      id = R.id.detail_mix_tv;
      TextView detailMixTv = ViewBindings.findChildViewById(rootView, id);
      if (detailMixTv == null) {
        break missingId;
      }

      id = R.id.detail_pic_viewpager;
      ViewPager detailPicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (detailPicViewpager == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView detailPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.detail_price2;
      TextView detailPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice2 == null) {
        break missingId;
      }

      id = R.id.detail_shadow;
      View detailShadow = ViewBindings.findChildViewById(rootView, id);
      if (detailShadow == null) {
        break missingId;
      }

      id = R.id.detail_storage_tv;
      TextView detailStorageTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStorageTv == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.gain_tv;
      TextView gainTv = ViewBindings.findChildViewById(rootView, id);
      if (gainTv == null) {
        break missingId;
      }

      // good_detail_tab and good_detail_tab2 are looked up separately, and both must be present
      // even though they share a type.
      id = R.id.good_detail_tab;
      EnhanceTabLayout goodDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailTab == null) {
        break missingId;
      }

      id = R.id.good_detail_tab2;
      EnhanceTabLayout goodDetailTab2 = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailTab2 == null) {
        break missingId;
      }

      id = R.id.good_scrollview;
      IdeaScrollView goodScrollview = ViewBindings.findChildViewById(rootView, id);
      if (goodScrollview == null) {
        break missingId;
      }

      id = R.id.goods_share_iv;
      ImageView goodsShareIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsShareIv == null) {
        break missingId;
      }

      id = R.id.head_lin;
      LinearLayout headLin = ViewBindings.findChildViewById(rootView, id);
      if (headLin == null) {
        break missingId;
      }

      id = R.id.head_rel;
      RelativeLayout headRel = ViewBindings.findChildViewById(rootView, id);
      if (headRel == null) {
        break missingId;
      }

      id = R.id.indicator;
      WechatCirclePageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.kefu_image;
      ImageView kefuImage = ViewBindings.findChildViewById(rootView, id);
      if (kefuImage == null) {
        break missingId;
      }

      id = R.id.package_lin;
      LinearLayout packageLin = ViewBindings.findChildViewById(rootView, id);
      if (packageLin == null) {
        break missingId;
      }

      id = R.id.package_recycler;
      RecyclerView packageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packageRecycler == null) {
        break missingId;
      }

      id = R.id.profit_rate_tv;
      TextView profitRateTv = ViewBindings.findChildViewById(rootView, id);
      if (profitRateTv == null) {
        break missingId;
      }

      id = R.id.retail_tv;
      TextView retailTv = ViewBindings.findChildViewById(rootView, id);
      if (retailTv == null) {
        break missingId;
      }

      // Searched below rootView, so this finds the inner RelativeLayout with id rootview, never
      // the FrameLayout root.
      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.sample_indicator;
      WechatCirclePageIndicatorView sampleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sampleIndicator == null) {
        break missingId;
      }

      id = R.id.sample_lin;
      LinearLayout sampleLin = ViewBindings.findChildViewById(rootView, id);
      if (sampleLin == null) {
        break missingId;
      }

      id = R.id.sample_view;
      ConstraintLayout sampleView = ViewBindings.findChildViewById(rootView, id);
      if (sampleView == null) {
        break missingId;
      }

      id = R.id.sample_viewpager;
      ViewPager sampleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sampleViewpager == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.tv_brand1;
      TextView tvBrand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand1 == null) {
        break missingId;
      }

      id = R.id.view_lin;
      LinearLayout viewLin = ViewBindings.findChildViewById(rootView, id);
      if (viewLin == null) {
        break missingId;
      }

      id = R.id.vip_detail_price;
      TextView vipDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailPrice == null) {
        break missingId;
      }

      id = R.id.vip_goods_price_lin;
      LinearLayout vipGoodsPriceLin = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodsPriceLin == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every id above resolved to a
      // non-null view.
      id = R.id.vip_price_label;
      ImageView vipPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLabel == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after all lookups, so a root of the wrong type is
      // noticed only once every child was found. Arguments follow the constructor's parameter
      // order exactly: adding a view means adding a field, a parameter, a lookup and an argument
      // at matching positions.
      return new ActivityWxGoodsDetailBinding((FrameLayout) rootView, activityInfoList,
          activityInfoView, addCartBtn, brandAuthorize, brandCountry, brandCountryImg, brandIcon,
          brandLayout, brandName, brightSpoGrid, buyGiftRecyclerView, buyGiftView, cartNumber,
          close, collect, collectImage, couponInfo1, couponInfo2, detailAttrArrowRight,
          detailAttrClickLayout, detailAttrTitle, detailAttrTv, detailBottomLayout, detailCart,
          detailCouponArrowRight, detailCouponLayout, detailCouponTitle, detailKefu, detailMaskView,
          detailMinimumTv, detailMixIv, detailMixTv, detailPicViewpager, detailPrice, detailPrice2,
          detailShadow, detailStorageTv, detailTitle, gainTv, goodDetailTab, goodDetailTab2,
          goodScrollview, goodsShareIv, headLin, headRel, indicator, kefuImage, packageLin,
          packageRecycler, profitRateTv, retailTv, rootview, sampleIndicator, sampleLin,
          sampleView, sampleViewpager, temp, title, titleIcon, toolbarBehavior, tvBrand1, viewLin,
          vipDetailPrice, vipGoodsPriceLin, vipPriceLabel);
    }
    // Reached only through a break. id was assigned just before the failed lookup, so it names
    // exactly that view. getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it. Views found by
    // earlier lookups are discarded, and no binding object exists afterwards.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
