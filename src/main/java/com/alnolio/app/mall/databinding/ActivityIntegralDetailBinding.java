/*
 * Exposes the views of the activity_integral_detail layout as final fields under a
 * ConstraintLayout root: two CardViews, close and cover images, three ViewStubs, two
 * RelativeLayouts, a RecyclerView and ten TextViews. Both inflate overloads route to bind. bind
 * checks the twenty ids one after another and constructs the binding only if none is missing;
 * otherwise it throws with the first absent id's resource name. The three ViewStubs are bound as
 * stubs, so no views from the layouts they would load belong to this binding.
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

public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout after all twenty lookups, so a different root type
   * fails with a ClassCastException.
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
   * Holds the ViewStub itself. ViewStub.inflate replaces the stub in the hierarchy with the loaded
   * layout and returns that new view. After inflation this field points at a detached stub, and
   * the returned view must be used instead. A stub can be inflated only once, because it has no
   * parent afterwards.
   */
  @NonNull
  public final ViewStub layoutCoupon;

  /**
   * The same stub rules apply here and to layoutCouponUnknown. bind should run while all three
   * stubs are still in the tree, because once a stub is inflated it is removed and its lookup no
   * longer yields a ViewStub.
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

  private ActivityIntegralDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent. bind depends on
    // that for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids in this layout mix snake case such as card_coupon with camel case such as cardCover
      // and ivClose. Each lookup must use the id exactly as the layout declares it, while field
      // names stay camel case.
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

      // The three stub lookups are typed as ViewStub, so if a view with one of these ids is not a
      // stub, the assignment fails with a ClassCastException.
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

      // The twenty views go to the constructor by position, and many share a type: ten TextViews
      // and three ViewStubs. Swapping two arguments, such as tvRule and tvScore, would still
      // compile but bind each field to the other's view.
      return new ActivityIntegralDetailBinding((ConstraintLayout) rootView, cardCoupon, cardCover,
          ivClose, ivCover, layoutCoupon, layoutCouponPostage, layoutCouponUnknown, rlTitle, rlTop,
          rvContent, tvActionExchange, tvCountLimit, tvDateRange, tvGradeLimit, tvInventory,
          tvItemTag, tvItemTitle, tvRule, tvScore, tvShare);
    }
    // For example, with tvScore absent, every earlier lookup succeeded and id holds R.id.tvScore.
    // The message then ends with its package:id/tvScore resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
