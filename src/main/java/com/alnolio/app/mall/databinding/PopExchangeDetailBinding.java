/*
 * Gives typed access to the pop_exchange_detail view tree. inflate builds it and bind resolves
 * twenty required children by id into final fields. Three of those children are ViewStubs: they
 * are bound as stubs, and the layouts they hold are not inflated by this code. If any lookup
 * fails, no binding is created and an exception naming the first missing id is thrown. Callers get
 * the whole tree through getRoot and individual views through the public fields.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class PopExchangeDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCoupon;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  /**
   * Holds the stub as found at bind time. ViewStub.inflate removes the stub from its parent and
   * puts the inflated layout in its place, and a stub can be inflated only once. After that, this
   * field still points at the detached stub. The inflated view must be taken from the return value
   * of inflate.
   */
  @NonNull
  public final ViewStub layoutCoupon;

  /**
   * Follows the same stub rules as layoutCoupon, and so does layoutCouponUnknown below.
   */
  @NonNull
  public final ViewStub layoutCouponPostage;

  @NonNull
  public final ViewStub layoutCouponUnknown;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvActionExchange;

  @NonNull
  public final TextView tvCountLimit;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvGradeLimit;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvItemTag;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters are in the same order as the arguments bind passes. All fields are final, so the
   * references set here never change.
   */
  private PopExchangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCoupon, @NonNull CardView cardCover, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ViewStub layoutCoupon,
      @NonNull ViewStub layoutCouponPostage, @NonNull ViewStub layoutCouponUnknown,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContent, @NonNull TextView tvActionExchange,
      @NonNull TextView tvCountLimit, @NonNull TextView tvDateRange,
      @NonNull TextView tvGradeLimit, @NonNull TextView tvInventory, @NonNull TextView tvItemTag,
      @NonNull TextView tvItemTitle, @NonNull TextView tvRule, @NonNull TextView tvScore,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cardCoupon = cardCoupon;
    this.cardCover = cardCover;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.layoutCoupon = layoutCoupon;
    this.layoutCouponPostage = layoutCouponPostage;
    this.layoutCouponUnknown = layoutCouponUnknown;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.rvContent = rvContent;
    this.tvActionExchange = tvActionExchange;
    this.tvCountLimit = tvCountLimit;
    this.tvDateRange = tvDateRange;
    this.tvGradeLimit = tvGradeLimit;
    this.tvInventory = tvInventory;
    this.tvItemTag = tvItemTag;
    this.tvItemTitle = tvItemTitle;
    this.tvRule = tvRule;
    this.tvScore = tvScore;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout params from the file are then not turned into
    // container params, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately by addView when
    // requested. A true attachToParent with a null parent cannot reach addView safely, so parent
    // is required in that case.
    View root = inflater.inflate(R.layout.pop_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExchangeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups use the R.id names exactly as the layout declares them, in a mix of snake_case and
    // camelCase such as card_coupon and cardCover. Renaming an id in the layout therefore means
    // changing the matching line here. Setting id before each search lets the throw after the
    // block report whichever view broke the chain.
    missingId: {
      id = R.id.card_coupon;
      CardView cardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupon == null) {
        break missingId;
      }

      id = R.id.cardCover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      ViewStub layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_coupon_postage;
      ViewStub layoutCouponPostage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponPostage == null) {
        break missingId;
      }

      id = R.id.layout_coupon_unknown;
      ViewStub layoutCouponUnknown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponUnknown == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvActionExchange;
      TextView tvActionExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExchange == null) {
        break missingId;
      }

      id = R.id.tvCountLimit;
      TextView tvCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLimit == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvGradeLimit;
      TextView tvGradeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLimit == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tvItemTag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty lookups pass. A root of another
      // class still fails here with ClassCastException.
      return new PopExchangeDetailBinding((ConstraintLayout) rootView, cardCoupon, cardCover,
          ivClose, ivCover, layoutCoupon, layoutCouponPostage, layoutCouponUnknown, rlTitle, rlTop,
          rvContent, tvActionExchange, tvCountLimit, tvDateRange, tvGradeLimit, tvInventory,
          tvItemTag, tvItemTitle, tvRule, tvScore, tvShare);
    }
    // The int id is turned into its resource name, for example one ending in id/tvScore when that
    // lookup failed. That name forms the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
