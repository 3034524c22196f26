/*
 * Collects the views of the fragment_wheel layout into final fields: a Banner from the
 * com.youth.banner library, several ImageViews and TextViews, a RelativeLayout and an
 * AppCompatTextView under a ConstraintLayout root. inflate builds the layout and delegates to
 * bind. bind resolves eleven ids one after another, builds the binding only when every one is
 * found, and otherwise throws with the name of the first that is not.
 */
package com.alnolio.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.mall.R;
import com.youth.banner.Banner;

public final class FragmentWheelBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it already typed as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout element with id banner must be this Banner class or a subclass, or assigning the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheckAgree;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final RelativeLayout rlRafflePoint;

  @NonNull
  public final TextView tvJumpHistory;

  @NonNull
  public final TextView tvRaffleCount;

  @NonNull
  public final TextView tvRaffleScore;

  /**
   * Typed AppCompatTextView, not TextView, so the element with id tv_score_agree must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvScoreAgree;

  /**
   * Typed ImageView, so the element with id tv_wheel_rule must be an ImageView or subclass;
   * TextView methods are not available through this field.
   */
  @NonNull
  public final ImageView tvWheelRule;

  private FragmentWheelBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivBg, @NonNull ImageView ivCheckAgree, @NonNull ImageView ivPoints,
      @NonNull ImageView ivWheel, @NonNull RelativeLayout rlRafflePoint,
      @NonNull TextView tvJumpHistory, @NonNull TextView tvRaffleCount,
      @NonNull TextView tvRaffleScore, @NonNull AppCompatTextView tvScoreAgree,
      @NonNull ImageView tvWheelRule) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBg = ivBg;
    this.ivCheckAgree = ivCheckAgree;
    this.ivPoints = ivPoints;
    this.ivWheel = ivWheel;
    this.rlRafflePoint = rlRafflePoint;
    this.tvJumpHistory = tvJumpHistory;
    this.tvRaffleCount = tvRaffleCount;
    this.tvRaffleScore = tvRaffleScore;
    this.tvScoreAgree = tvScoreAgree;
    this.tvWheelRule = tvWheelRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the LayoutParams come from parent while
    // bind still receives the ConstraintLayout root. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Order decides which id is reported. If banner through tvRaffleScore are found but
    // tv_score_agree is not, the break leaves id as R.id.tv_score_agree, and tv_wheel_rule is
    // never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check_agree;
      ImageView ivCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgree == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and snake_case, so R.id.ivPoints sits beside R.id.iv_bg.
      // Renaming an id in the layout needs the matching R.id reference here changed too.
      id = R.id.ivPoints;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.rlRafflePoint;
      RelativeLayout rlRafflePoint = ViewBindings.findChildViewById(rootView, id);
      if (rlRafflePoint == null) {
        break missingId;
      }

      id = R.id.tv_jump_history;
      TextView tvJumpHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpHistory == null) {
        break missingId;
      }

      id = R.id.tv_raffle_count;
      TextView tvRaffleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleCount == null) {
        break missingId;
      }

      id = R.id.tvRaffleScore;
      TextView tvRaffleScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleScore == null) {
        break missingId;
      }

      id = R.id.tv_score_agree;
      AppCompatTextView tvScoreAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAgree == null) {
        break missingId;
      }

      id = R.id.tv_wheel_rule;
      ImageView tvWheelRule = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelRule == null) {
        break missingId;
      }

      // The constructor's argument order must stay aligned with its parameter list; several
      // neighbours share a type, so a swap would still compile and bind the wrong view.
      return new FragmentWheelBinding((ConstraintLayout) rootView, banner, ivBg, ivCheckAgree,
          ivPoints, ivWheel, rlRafflePoint, tvJumpHistory, tvRaffleCount, tvRaffleScore,
          tvScoreAgree, tvWheelRule);
    }
    // Reached only when a lookup broke out; the resource name of the failing id makes the message
    // point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
