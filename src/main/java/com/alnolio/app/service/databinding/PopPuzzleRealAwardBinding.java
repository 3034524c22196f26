/*
 * Gives typed access to the pop_puzzle_real_award layout. inflate builds the tree under a
 * RelativeLayout root and passes that root to bind, which must find all seventeen listed views
 * before the private constructor stores them. Callers then get final, typed references to the
 * image, layout, text and plain views in that one tree, plus the root through getRoot. An absent
 * id stops binding with an exception that names it, so the layout and this class must keep the
 * same set of ids.
 */
package com.alnolio.app.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.service.R;

public final class PopPuzzleRealAwardBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, so getRoot returns the concrete root type and
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRaffleCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomGet;

  @NonNull
  public final RelativeLayout rlAward;

  @NonNull
  public final RelativeLayout rlBottomQrCode;

  @NonNull
  public final TextView tvActionJump;

  @NonNull
  public final TextView tvActionReceive;

  @NonNull
  public final TextView tvDownTips;

  @NonNull
  public final TextView tvPopCancel;

  @NonNull
  public final TextView tvRaffleTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as plain View, so the lookup for v_line accepts a view of any class with that id.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private PopPuzzleRealAwardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode, @NonNull ImageView ivRaffleCover,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomGet,
      @NonNull RelativeLayout rlAward, @NonNull RelativeLayout rlBottomQrCode,
      @NonNull TextView tvActionJump, @NonNull TextView tvActionReceive,
      @NonNull TextView tvDownTips, @NonNull TextView tvPopCancel, @NonNull TextView tvRaffleTitle,
      @NonNull TextView tvResult, @NonNull TextView tvSave, @NonNull TextView tvShare,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivRaffleCover = ivRaffleCover;
    this.llBottom = llBottom;
    this.llBottomGet = llBottomGet;
    this.rlAward = rlAward;
    this.rlBottomQrCode = rlBottomQrCode;
    this.tvActionJump = tvActionJump;
    this.tvActionReceive = tvActionReceive;
    this.tvDownTips = tvDownTips;
    this.tvPopCancel = tvPopCancel;
    this.tvRaffleTitle = tvRaffleTitle;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPuzzleRealAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPuzzleRealAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent but returns the
    // RelativeLayout itself, which bind needs for its cast. With attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pop_puzzle_real_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPuzzleRealAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and id is reassigned before each one, so a break leaves id
    // on the first absent view. For example, if ivBg and iv_logo are found but iv_qr_code is not,
    // the exception names iv_qr_code and nothing after it is searched.
    missingId: {
      // The ids here mix camelCase (ivBg, tvActionJump) and snake_case (iv_logo, tv_save). Each
      // must match the layout's id exactly, while the field names all follow camelCase.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivRaffleCover;
      ImageView ivRaffleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRaffleCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_get;
      LinearLayout llBottomGet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomGet == null) {
        break missingId;
      }

      id = R.id.rl_award;
      RelativeLayout rlAward = ViewBindings.findChildViewById(rootView, id);
      if (rlAward == null) {
        break missingId;
      }

      id = R.id.rl_bottom_qr_code;
      RelativeLayout rlBottomQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomQrCode == null) {
        break missingId;
      }

      id = R.id.tvActionJump;
      TextView tvActionJump = ViewBindings.findChildViewById(rootView, id);
      if (tvActionJump == null) {
        break missingId;
      }

      id = R.id.tvActionReceive;
      TextView tvActionReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvActionReceive == null) {
        break missingId;
      }

      id = R.id.tv_down_tips;
      TextView tvDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTips == null) {
        break missingId;
      }

      id = R.id.tv_pop_cancel;
      TextView tvPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCancel == null) {
        break missingId;
      }

      id = R.id.tvRaffleTitle;
      TextView tvRaffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout. Any other root type
      // throws ClassCastException here, even after all seventeen children were found.
      return new PopPuzzleRealAwardBinding((RelativeLayout) rootView, ivBg, ivLogo, ivQrCode,
          ivRaffleCover, llBottom, llBottomGet, rlAward, rlBottomQrCode, tvActionJump,
          tvActionReceive, tvDownTips, tvPopCancel, tvRaffleTitle, tvResult, tvSave, tvShare,
          vLine);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message, and the failure surfaces as a NullPointerException, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
