/*
 * Binds the item_goods_choose_msg layout to typed fields for one ImageView and three TextViews
 * found by ID, plus its ConstraintLayout root. The root appears twice: privately in rootLayout,
 * which getRoot returns, and publicly in rootView. bind passes the same object for both. inflate
 * builds the tree and defers to bind, which throws naming the first missing ID.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class ItemGoodsChooseMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSend;

  private ItemGoodsChooseMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodImage, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull ConstraintLayout rootView_, @NonNull TextView tvSend) {
    this.rootLayout = rootView;
    this.goodImage = goodImage;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.rootView = rootView_;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGoodsChooseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not the parent, reaches bind. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_choose_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.good_image;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      // The root is taken here without a lookup, so it cannot be reported missing. The cast runs
      // before tv_send is checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even if tv_send is absent.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ItemGoodsChooseMsgBinding((ConstraintLayout) rootView, goodImage, goodName,
          goodPrice, rootView_, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
