/*
 * Binds the item_card_festival layout: a ConstraintLayout root holding two ImageViews, a nested
 * ConstraintLayout, two TextViews and a plain View. inflate builds the layout and passes its root
 * to bind. bind looks up the six ids in order and builds the binding only when all six exist;
 * otherwise it throws naming the first missing id.
 */
package com.alnolio.app.mall.databinding;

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

import com.alnolio.app.mall.R;

public final class ItemCardFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  /**
   * A ConstraintLayout, not an ImageView, so the element with id iv_card_bg must be a
   * ConstraintLayout or subclass.
   */
  @NonNull
  public final ConstraintLayout ivCardBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvCardCountBadge;

  @NonNull
  public final TextView tvCardName;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for
   * view_card_overlay.
   */
  @NonNull
  public final View viewCardOverlay;

  private ItemCardFestivalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard,
      @NonNull ConstraintLayout ivCardBg, @NonNull ImageView ivLock,
      @NonNull TextView tvCardCountBadge, @NonNull TextView tvCardName,
      @NonNull View viewCardOverlay) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivCardBg = ivCardBg;
    this.ivLock = ivLock;
    this.tvCardCountBadge = tvCardCountBadge;
    this.tvCardName = tvCardName;
    this.viewCardOverlay = viewCardOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams matched to the parent's type
    // without adding it. The root is added below only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_card_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardFestivalBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // The six lookups run iv_card, iv_card_bg, iv_lock, tv_card_count_badge, tv_card_name,
    // view_card_overlay. If only iv_lock is missing, the first two succeed and the break leaves id
    // as R.id.iv_lock, so the last three are not searched.
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ConstraintLayout ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_card_count_badge;
      TextView tvCardCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCountBadge == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.view_card_overlay;
      View viewCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewCardOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new ItemCardFestivalBinding((ConstraintLayout) rootView, ivCard, ivCardBg, ivLock,
          tvCardCountBadge, tvCardName, viewCardOverlay);
    }
    // Turns the failing id into its full resource name so the exception shows which entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
