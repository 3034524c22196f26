/*
 * Holds typed references to the views of the item_msg_draw_card layout, so callers can fill in a
 * card, a picture and two text views without repeating lookups. Either inflate overload builds the
 * layout and passes its root to bind. bind finds each required child by id and throws as soon as
 * one is absent. bind can also wrap a view that was inflated elsewhere, for example a recycled
 * list item.
 */
package com.alnolio.app.databinding;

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

import com.alnolio.app.R;

public final class ItemMsgDrawCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPic;

  /**
   * This is the same object as the root view, exposed under its own layout id.
   */
  @NonNull
  public final ConstraintLayout llDrawCard;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgDrawCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPic, @NonNull ConstraintLayout llDrawCard, @NonNull TextView tv1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPic = ivPic;
    this.llDrawCard = llDrawCard;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDrawCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDrawCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. Attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_draw_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDrawCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before checking, so a break leaves id naming the missing
    // view. For example, a layout with card_view but no iv_pic exits at the second check with id
    // equal to R.id.iv_pic.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root view itself fills this field, so it is cast rather than searched for among the
      // children. A root of any other type throws ClassCastException here.
      ConstraintLayout llDrawCard = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMsgDrawCardBinding((ConstraintLayout) rootView, cardView, ivPic, llDrawCard,
          tv1, tvTitle);
    }
    // Turns the remembered id into a name such as com.alnolio.app:id/iv_pic for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
