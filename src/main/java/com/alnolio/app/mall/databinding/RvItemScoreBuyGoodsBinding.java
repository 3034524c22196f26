/*
 * Exposes the children of the rv_item_score_buy_goods layout as typed fields on one object: a card
 * with a cover image, plus title, price, combined price-and-score and buy-action texts. inflate
 * produces the tree and passes its ConstraintLayout root to bind. bind resolves the six children
 * in declaration order and only then constructs the binding, so a partially bound instance never
 * exists.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;

public final class RvItemScoreBuyGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvActionBuy;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAndScore;

  private RvItemScoreBuyGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCover, @NonNull ImageView ivCover, @NonNull TextView tvActionBuy,
      @NonNull TextView tvGoodTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceAndScore) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.ivCover = ivCover;
    this.tvActionBuy = tvActionBuy;
    this.tvGoodTitle = tvGoodTitle;
    this.tvPrice = tvPrice;
    this.tvPriceAndScore = tvPriceAndScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemScoreBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemScoreBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters here; attaching is a
    // separate addView step.
    View root = inflater.inflate(R.layout.rv_item_score_buy_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemScoreBuyGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result exits the block early, leaving id on the view that was not found.
    missingId: {
      id = R.id.card_cover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      // The lookup searches below rootView as a whole, so ivCover is found wherever it sits in the
      // tree, including inside cardCover.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_action_buy;
      TextView tvActionBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBuy == null) {
        break missingId;
      }

      id = R.id.tv_good_title;
      TextView tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_and_score;
      TextView tvPriceAndScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAndScore == null) {
        break missingId;
      }

      // Four of the six views are TextViews passed by position, so their order must match the
      // constructor's parameters exactly or the fields cross without a compile error.
      return new RvItemScoreBuyGoodsBinding((ConstraintLayout) rootView, cardCover, ivCover,
          tvActionBuy, tvGoodTitle, tvPrice, tvPriceAndScore);
    }
    // Reached only by a break above, with id naming the first of the six views that was absent.
    // For example, it names tv_price when card_cover through tv_good_title were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
