/*
 * Turns the activity_sample_detail layout into one object that holds a typed, final reference to
 * its FrameLayout root and to each of 48 views found beneath it by id. Control runs from the
 * one-argument inflate to the three-argument inflate, then to bind, which looks up every required
 * view before calling the private constructor. An object is built only when every lookup succeeds,
 * so the @NonNull fields hold after construction. The object has no mutable state; once bound,
 * callers read the public fields directly.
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
import androidx.viewpager.widget.ViewPager;

import com.alnolio.app.R;
import com.alnolio.app.widget.EnhanceTabLayout;
import com.alnolio.app.widget.IdeaScrollView;
import com.alnolio.app.widget.WechatCirclePageIndicatorView;

/**
 * A finished binding always has every field set, because bind either finds all views or throws
 * before the constructor runs.
 */
public final class ActivitySampleDetailBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout; it is what getRoot returns. It is a separate
   * object from the similarly named rootview field, which is a RelativeLayout found by id below
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addCartBtn;

  @NonNull
  public final View applyCoverView;

  @NonNull
  public final TextView applyTj;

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

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView detailAttrArrowRight;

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
  public final View detailMaskView;

  /**
   * Found by the id detail_pic_viewpager. The binding only holds this pager; its adapter and pages
   * must be set by the caller.
   */
  @NonNull
  public final ViewPager detailPicViewpager;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final View detailShadow;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView erweima;

  /**
   * goodDetailTab and goodDetailTab2 are two separate EnhanceTabLayout instances found by two
   * different ids. Setting up one does not affect the other.
   */
  @NonNull
  public final EnhanceTabLayout goodDetailTab;

  @NonNull
  public final EnhanceTabLayout goodDetailTab2;

  @NonNull
  public final LinearLayout headLin;

  @NonNull
  public final RelativeLayout headRel;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final WechatCirclePageIndicatorView indicator;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView retailTv;

  /**
   * A RelativeLayout child found by the id rootview. It is not the root returned by getRoot; code
   * that needs the top-level view must use getRoot.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView sampleApplyNum;

  /**
   * Typed as IdeaScrollView, so bind's lookup result is assigned to that type. A view with this id
   * but of a different class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final IdeaScrollView scrollview;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View timerCoverView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout viewLin;

  /**
   * Private, so bind is the only way to obtain an instance. The arguments arrive in the same order
   * as the lookups in bind, and each is stored unchanged.
   */
  private ActivitySampleDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView addCartBtn,
      @NonNull View applyCoverView, @NonNull TextView applyTj, @NonNull TextView brandAuthorize,
      @NonNull TextView brandCountry, @NonNull ImageView brandCountryImg,
      @NonNull ImageView brandIcon, @NonNull ConstraintLayout brandLayout,
      @NonNull TextView brandName, @NonNull TextView cartNumber, @NonNull ImageView close,
      @NonNull LinearLayout collect, @NonNull ImageView collectImage, @NonNull TextView day,
      @NonNull TextView dayText, @NonNull ImageView detailAttrArrowRight,
      @NonNull View detailAttrClickLayout, @NonNull TextView detailAttrTitle,
      @NonNull TextView detailAttrTv, @NonNull LinearLayout detailBottomLayout,
      @NonNull LinearLayout detailCart, @NonNull View detailMaskView,
      @NonNull ViewPager detailPicViewpager, @NonNull TextView detailPrice,
      @NonNull View detailShadow, @NonNull TextView detailTitle, @NonNull ImageView erweima,
      @NonNull EnhanceTabLayout goodDetailTab, @NonNull EnhanceTabLayout goodDetailTab2,
      @NonNull LinearLayout headLin, @NonNull RelativeLayout headRel, @NonNull TextView hour,
      @NonNull TextView hourText, @NonNull WechatCirclePageIndicatorView indicator,
      @NonNull TextView minText, @NonNull TextView retailTv, @NonNull RelativeLayout rootview,
      @NonNull TextView sampleApplyNum, @NonNull IdeaScrollView scrollview, @NonNull TextView temp,
      @NonNull TextView textView10, @NonNull TextView textView8, @NonNull View timerCoverView,
      @NonNull TextView title, @NonNull RelativeLayout toolbarBehavior,
      @NonNull RelativeLayout typeLayout, @NonNull TextView typeText,
      @NonNull LinearLayout viewLin) {
    // Each assignment happens exactly once, here. Since all fields are final, a binding cannot
    // later point to a different view tree; re-inflating needs a new binding.
    this.rootView = rootView;
    this.addCartBtn = addCartBtn;
    this.applyCoverView = applyCoverView;
    this.applyTj = applyTj;
    this.brandAuthorize = brandAuthorize;
    this.brandCountry = brandCountry;
    this.brandCountryImg = brandCountryImg;
    this.brandIcon = brandIcon;
    this.brandLayout = brandLayout;
    this.brandName = brandName;
    this.cartNumber = cartNumber;
    this.close = close;
    this.collect = collect;
    this.collectImage = collectImage;
    this.day = day;
    this.dayText = dayText;
    this.detailAttrArrowRight = detailAttrArrowRight;
    this.detailAttrClickLayout = detailAttrClickLayout;
    this.detailAttrTitle = detailAttrTitle;
    this.detailAttrTv = detailAttrTv;
    this.detailBottomLayout = detailBottomLayout;
    this.detailCart = detailCart;
    this.detailMaskView = detailMaskView;
    this.detailPicViewpager = detailPicViewpager;
    this.detailPrice = detailPrice;
    this.detailShadow = detailShadow;
    this.detailTitle = detailTitle;
    this.erweima = erweima;
    this.goodDetailTab = goodDetailTab;
    this.goodDetailTab2 = goodDetailTab2;
    this.headLin = headLin;
    this.headRel = headRel;
    this.hour = hour;
    this.hourText = hourText;
    this.indicator = indicator;
    this.minText = minText;
    this.retailTv = retailTv;
    this.rootview = rootview;
    this.sampleApplyNum = sampleApplyNum;
    this.scrollview = scrollview;
    this.temp = temp;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.timerCoverView = timerCoverView;
    this.title = title;
    this.toolbarBehavior = toolbarBehavior;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.viewLin = viewLin;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout. This is valid because bind casts
   * the root to FrameLayout before construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same instance on every call. An activity would pass it to setContentView to show this
    // layout.
    return rootView;
  }

  /**
   * For the common case with no parent.
   */
  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no parent LayoutParams for the root.
    // The root keeps whatever layout parameters it gets later, for example from setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must only be true when parent is non-null. With attachToParent true and parent
   * null, the addView call below throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attachToParent is true. The inflater then
    // returns the inflated root itself instead of the parent, so bind receives the layout's own
    // top view. When parent is non-null it is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_sample_detail, parent, false);
    // Attaching by hand after inflation keeps the return value of inflate pointing at the layout
    // root. Passing attachToParent to the inflater instead would hand bind the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are split, so code that already holds an inflated view can call bind
    // directly and skip this method.
    return bind(root);
  }

  /**
   * The rootView passed in must be the top view of this layout. Lookups search only below it, and
   * the final cast requires it to be a FrameLayout. Passing any other FrameLayout fails on the
   * first id it lacks.
   */
  @NonNull
  public static ActivitySampleDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this labeled block. Success returns from inside the block,
    // so the lines after it run only when a view is missing. Because id is updated before each
    // lookup, it still holds the failing id when control leaves the block.
    missingId: {
      // The lookups run in the same order as the fields. If several views are missing, only the
      // one checked first is named. For example, a layout lacking both brand_icon and title
      // reports brand_icon.
      id = R.id.add_cart_btn;
      TextView addCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCartBtn == null) {
        // Stops at the first null. No later lookups are attempted and no partial binding is built.
        break missingId;
      }

      id = R.id.apply_cover_view;
      View applyCoverView = ViewBindings.findChildViewById(rootView, id);
      if (applyCoverView == null) {
        break missingId;
      }

      id = R.id.apply_tj;
      TextView applyTj = ViewBindings.findChildViewById(rootView, id);
      if (applyTj == null) {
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
      // The lookup result is typed by the variable it is assigned to. A view with this id that is
      // not a ConstraintLayout throws ClassCastException here, rather than being reported as
      // missing.
      ConstraintLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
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

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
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

      id = R.id.detail_mask_view;
      View detailMaskView = ViewBindings.findChildViewById(rootView, id);
      if (detailMaskView == null) {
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

      id = R.id.detail_shadow;
      View detailShadow = ViewBindings.findChildViewById(rootView, id);
      if (detailShadow == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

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

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.indicator;
      WechatCirclePageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.min_text;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.retail_tv;
      TextView retailTv = ViewBindings.findChildViewById(rootView, id);
      if (retailTv == null) {
        break missingId;
      }

      // This lookup searches below the bind parameter rootView. It finds the child whose id is
      // rootview; it never returns the parameter itself.
      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.sample_apply_num;
      TextView sampleApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (sampleApplyNum == null) {
        break missingId;
      }

      id = R.id.scrollview;
      IdeaScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.timer_cover_view;
      View timerCoverView = ViewBindings.findChildViewById(rootView, id);
      if (timerCoverView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_behavior;
      RelativeLayout toolbarBehavior = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      id = R.id.type_layout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all 48 ids resolved to views.
      id = R.id.view_lin;
      LinearLayout viewLin = ViewBindings.findChildViewById(rootView, id);
      if (viewLin == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A root that is not a FrameLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivitySampleDetailBinding((FrameLayout) rootView, addCartBtn, applyCoverView,
          applyTj, brandAuthorize, brandCountry, brandCountryImg, brandIcon, brandLayout, brandName,
          cartNumber, close, collect, collectImage, day, dayText, detailAttrArrowRight,
          detailAttrClickLayout, detailAttrTitle, detailAttrTv, detailBottomLayout, detailCart,
          detailMaskView, detailPicViewpager, detailPrice, detailShadow, detailTitle, erweima,
          goodDetailTab, goodDetailTab2, headLin, headRel, hour, hourText, indicator, minText,
          retailTv, rootview, sampleApplyNum, scrollview, temp, textView10, textView8, timerCoverView,
          title, toolbarBehavior, typeLayout, typeText, viewLin);
    }
    // Turns the numeric id still held in id back into its full resource name in package:type/entry
    // form. A missing apply_cover_view thus becomes a name ending in :id/apply_cover_view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException, with the message built by concatenation.
    // Callers that want to tell this apart from other failures must inspect the message, since the
    // exception type is shared with ordinary null dereferences.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
