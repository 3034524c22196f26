/*
 * Gives typed access to the views of the activity_goods_detail layout, whose root is a
 * RelativeLayout. Both inflate overloads build that tree and pass it to bind. bind looks up each
 * required id, stops at the first absent one and throws; otherwise it hands every view to the
 * private constructor, which only copies them into final fields. Besides platform widgets, the
 * fields include a Banner from com.youth.banner, the app's DotIndicatorView and three
 * RecyclerViews. The layout must declare those exact classes, or subclasses of them, for the typed
 * assignments in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.service.widget.DotIndicatorView;
import com.youth.banner.Banner;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library Banner. bind throws ClassCastException if the view with id banner is of
   * another class.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final LinearLayout detailCart;

  @NonNull
  public final LinearLayout detailKefu;

  /**
   * DotIndicatorView is an app class. Whatever view carries dot_indicator must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final DotIndicatorView dotIndicator;

  /**
   * ffCanNotBuy and llCanBuy are looked up separately, so both ids must be present in the layout,
   * since bind requires every id.
   */
  @NonNull
  public final FrameLayout ffCanNotBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView kefuImage;

  @NonNull
  public final LinearLayout llCanBuy;

  /**
   * Go by the type: this field is a ConstraintLayout, unlike the LinearLayout fields around it, so
   * only ConstraintLayout methods apply.
   */
  @NonNull
  public final ConstraintLayout llCoupon;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llPre;

  @NonNull
  public final LinearLayout llWebContainer;

  /**
   * Each of the three RecyclerView fields needs its own id. Because they share a type, swapping
   * their ids in the layout would pass bind unnoticed and bind the wrong lists.
   */
  @NonNull
  public final RecyclerView recyclerSimilary;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlGuige;

  @NonNull
  public final RelativeLayout rlSimilary;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvLowerPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSimilary1;

  /**
   * Typed as a plain View, so any widget with id v_status satisfies bind.
   */
  @NonNull
  public final View vStatus;

  /**
   * Private: instances come only from bind, with every argument already checked for null and the
   * root already cast.
   */
  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView cartNumber, @NonNull LinearLayout detailCart,
      @NonNull LinearLayout detailKefu, @NonNull DotIndicatorView dotIndicator,
      @NonNull FrameLayout ffCanNotBuy, @NonNull ImageView ivClose, @NonNull ImageView ivLike,
      @NonNull ImageView ivMore, @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull ImageView kefuImage, @NonNull LinearLayout llCanBuy,
      @NonNull ConstraintLayout llCoupon, @NonNull LinearLayout llCover,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llPre,
      @NonNull LinearLayout llWebContainer, @NonNull RecyclerView recyclerSimilary,
      @NonNull RecyclerView recyclerTag, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlGuige,
      @NonNull RelativeLayout rlSimilary, @NonNull TextView tvAddCart, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyNow, @NonNull TextView tvDesc, @NonNull TextView tvGuige,
      @NonNull TextView tvLowerPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPagerIndicator, @NonNull TextView tvSelected,
      @NonNull TextView tvService, @NonNull TextView tvSimilary1, @NonNull View vStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.cartNumber = cartNumber;
    this.detailCart = detailCart;
    this.detailKefu = detailKefu;
    this.dotIndicator = dotIndicator;
    this.ffCanNotBuy = ffCanNotBuy;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.kefuImage = kefuImage;
    this.llCanBuy = llCanBuy;
    this.llCoupon = llCoupon;
    this.llCover = llCover;
    this.llGroup = llGroup;
    this.llPre = llPre;
    this.llWebContainer = llWebContainer;
    this.recyclerSimilary = recyclerSimilary;
    this.recyclerTag = recyclerTag;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlGuige = rlGuige;
    this.rlSimilary = rlSimilary;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvBuyNow = tvBuyNow;
    this.tvDesc = tvDesc;
    this.tvGuige = tvGuige;
    this.tvLowerPrice = tvLowerPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSelected = tvSelected;
    this.tvService = tvService;
    this.tvSimilary1 = tvSimilary1;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to the constructor; no new lookup happens.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the addView below is the only attach path. This
    // keeps a single root View to hand to bind.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a failed lookup surfaces from inflate as well.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block runs the lookups as a straight sequence. Any null breaks out once and
    // skips the rest, and id keeps the value of the failing lookup for the message.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // if none has the id. The generic result is cast to Banner at assignment, so a view of the
      // wrong class throws ClassCastException instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cart_number;
      TextView cartNumber = ViewBindings.findChildViewById(rootView, id);
      if (cartNumber == null) {
        break missingId;
      }

      id = R.id.detail_cart;
      LinearLayout detailCart = ViewBindings.findChildViewById(rootView, id);
      if (detailCart == null) {
        break missingId;
      }

      id = R.id.detail_kefu;
      LinearLayout detailKefu = ViewBindings.findChildViewById(rootView, id);
      if (detailKefu == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.ff_can_not_buy;
      FrameLayout ffCanNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (ffCanNotBuy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.kefu_image;
      ImageView kefuImage = ViewBindings.findChildViewById(rootView, id);
      if (kefuImage == null) {
        break missingId;
      }

      id = R.id.ll_can_buy;
      LinearLayout llCanBuy = ViewBindings.findChildViewById(rootView, id);
      if (llCanBuy == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      ConstraintLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_pre;
      LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
      if (llPre == null) {
        break missingId;
      }

      id = R.id.ll_web_container;
      LinearLayout llWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWebContainer == null) {
        break missingId;
      }

      id = R.id.recycler_similary;
      RecyclerView recyclerSimilary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSimilary == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      // This lookup uses the camel-case id recyclerView, while its neighbours use underscore ids;
      // the layout must declare exactly that name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_guige;
      RelativeLayout rlGuige = ViewBindings.findChildViewById(rootView, id);
      if (rlGuige == null) {
        break missingId;
      }

      id = R.id.rl_similary;
      RelativeLayout rlSimilary = ViewBindings.findChildViewById(rootView, id);
      if (rlSimilary == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_guige;
      TextView tvGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGuige == null) {
        break missingId;
      }

      id = R.id.tv_lower_price;
      TextView tvLowerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_similary_1;
      TextView tvSimilary1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilary1 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 36 ids were found.
      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Neighbours of the same type,
      // such as tvBuy and tvBuyNow, would still compile if swapped but would bind the wrong views.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, banner, cartNumber,
          detailCart, detailKefu, dotIndicator, ffCanNotBuy, ivClose, ivLike, ivMore, ivSearch,
          ivShare, kefuImage, llCanBuy, llCoupon, llCover, llGroup, llPre, llWebContainer,
          recyclerSimilary, recyclerTag, recyclerView, rlBottom, rlGuige, rlSimilary, tvAddCart,
          tvBuy, tvBuyNow, tvDesc, tvGuige, tvLowerPrice, tvOriginPrice, tvPagerIndicator,
          tvSelected, tvService, tvSimilary1, vStatus);
    }
    // Example: if banner through ll_cover are present but ll_group is missing, id equals
    // R.id.ll_group here. The message then ends with that id's resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of bind and both inflate overloads
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
