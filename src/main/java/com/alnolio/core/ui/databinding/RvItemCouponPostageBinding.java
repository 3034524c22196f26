/*
 * Binds the rv_item_coupon_postage layout to typed fields so callers can reach its child views
 * without their own id lookups. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind finds each of the ten required children by id and builds the
 * object only when every one is present. Otherwise it stops at the first absent id and throws a
 * NullPointerException naming it, so a binding never holds a null view.
 */
package com.alnolio.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.core.ui.R;

public final class RvItemCouponPostageBinding implements ViewBinding {
  /**
   * Root of the item, kept private and reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideMainCover;

  @NonNull
  public final ImageView ivCouponTypeCar;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCouponTypeAppend;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailControl;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvRaffle;

  @NonNull
  public final View vDotted;

  private RvItemCouponPostageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideMainCover, @NonNull ImageView ivCouponTypeCar,
      @NonNull ImageView ivExpired, @NonNull TextView tvCouponType,
      @NonNull TextView tvCouponTypeAppend, @NonNull TextView tvDetailContent,
      @NonNull TextView tvDetailControl, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvRaffle, @NonNull View vDotted) {
    this.rootView = rootView;
    this.guideMainCover = guideMainCover;
    this.ivCouponTypeCar = ivCouponTypeCar;
    this.ivExpired = ivExpired;
    this.tvCouponType = tvCouponType;
    this.tvCouponTypeAppend = tvCouponTypeAppend;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailControl = tvDetailControl;
    this.tvEndTime = tvEndTime;
    this.tvRaffle = tvRaffle;
    this.vDotted = vDotted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_* attributes on the layout's root get no parent to
   * build layout params from, and the view is not attached anywhere.
   */
  @NonNull
  public static RvItemCouponPostageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives the
   * item root rather than the parent that LayoutInflater returns on attach. The parent, when
   * given, still supplies the root's layout params. If attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static RvItemCouponPostageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_coupon_postage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCouponPostageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to that lookup's id, and
    // only a run with no break reaches the return. Lookups run in field order, so when several
    // views are absent only the first is reported.
    missingId: {
      id = R.id.guide_main_cover;
      Guideline guideMainCover = ViewBindings.findChildViewById(rootView, id);
      if (guideMainCover == null) {
        break missingId;
      }

      id = R.id.iv_coupon_type_car;
      ImageView ivCouponTypeCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTypeCar == null) {
        break missingId;
      }

      id = R.id.iv_expired;
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpired == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_append;
      TextView tvCouponTypeAppend = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTypeAppend == null) {
        break missingId;
      }

      id = R.id.tv_detail_content;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_control;
      TextView tvDetailControl = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailControl == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_raffle;
      AppCompatTextView tvRaffle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffle == null) {
        break missingId;
      }

      id = R.id.v_dotted;
      View vDotted = ViewBindings.findChildViewById(rootView, id);
      if (vDotted == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even though all ten children were found.
      return new RvItemCouponPostageBinding((ConstraintLayout) rootView, guideMainCover,
          ivCouponTypeCar, ivExpired, tvCouponType, tvCouponTypeAppend, tvDetailContent,
          tvDetailControl, tvEndTime, tvRaffle, vDotted);
    }
    // getResourceName gives package:type/entry text. For example, if guide_main_cover,
    // iv_coupon_type_car and iv_expired are found but tv_coupon_type is not, id holds
    // R.id.tv_coupon_type and the message ends in ":id/tv_coupon_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
