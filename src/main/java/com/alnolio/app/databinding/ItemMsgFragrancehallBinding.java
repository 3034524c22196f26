/*
 * Wraps the item_msg_fragrancehall layout in an object whose public fields point at its card,
 * picture and two text views. The inflate overloads create the layout and delegate to bind. bind
 * resolves every required child by id and stops with an exception at the first one it cannot find.
 * Callers holding an existing root view can call bind directly and skip inflation.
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

public final class ItemMsgFragrancehallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPic;

  /**
   * This is the root view itself under a second name, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llFragranceHall;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgFragrancehallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivPic,
      @NonNull ConstraintLayout llFragranceHall, @NonNull TextView tv1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPic = ivPic;
    this.llFragranceHall = llFragranceHall;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFragrancehallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFragrancehallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation instead of by the inflater. With a null
    // parent it must stay false, or addView is called on null.
    View root = inflater.inflate(R.layout.item_msg_fragrancehall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgFragrancehallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order card_view, iv_pic, tv1, tv_title. Only the first missing one
    // is reported, because each failure leaves this block with id still set to that view's id.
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

      // The root itself is this view, and a child search would not match the root, so a plain cast
      // is used. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout llFragranceHall = (ConstraintLayout) rootView;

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

      return new ItemMsgFragrancehallBinding((ConstraintLayout) rootView, cardView, ivPic,
          llFragranceHall, tv1, tvTitle);
    }
    // Only reached through a break, so id is the id that returned no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
