/*
 * Wraps the pop_claw_reward layout and gives typed, non-null references to twenty-two of its views
 * plus its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up every required id in a fixed order. It then either builds the object through the private
 * constructor or throws, so a returned instance never holds a null view.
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

public final class PopClawRewardBinding implements ViewBinding {
  /**
   * The inflated root itself. It is kept private and reached only through getRoot, while every
   * child view below is a public final field set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivEmpty;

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
  public final RelativeLayout rlRaffleNo;

  @NonNull
  public final RelativeLayout rlRaffleWin;

  @NonNull
  public final TextView tvActionJump;

  @NonNull
  public final TextView tvActionReceive;

  @NonNull
  public final TextView tvDownTips;

  @NonNull
  public final TextView tvNoPrize;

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
   * Typed only as View, so any view class with this id is accepted, and callers need a cast to use
   * widget-specific methods on it.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this constructor, and only after it has found every view, so the NonNull
   * annotations hold for each field. The references are stored as given, with no checks here.
   */
  private PopClawRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2, @NonNull ImageView ivEmpty, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivRaffleCover,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomGet,
      @NonNull RelativeLayout rlAward, @NonNull RelativeLayout rlBottomQrCode,
      @NonNull RelativeLayout rlRaffleNo, @NonNull RelativeLayout rlRaffleWin,
      @NonNull TextView tvActionJump, @NonNull TextView tvActionReceive,
      @NonNull TextView tvDownTips, @NonNull TextView tvNoPrize, @NonNull TextView tvPopCancel,
      @NonNull TextView tvRaffleTitle, @NonNull TextView tvResult, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivEmpty = ivEmpty;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivRaffleCover = ivRaffleCover;
    this.llBottom = llBottom;
    this.llBottomGet = llBottomGet;
    this.rlAward = rlAward;
    this.rlBottomQrCode = rlBottomQrCode;
    this.rlRaffleNo = rlRaffleNo;
    this.rlRaffleWin = rlRaffleWin;
    this.tvActionJump = tvActionJump;
    this.tvActionReceive = tvActionReceive;
    this.tvDownTips = tvDownTips;
    this.tvNoPrize = tvNoPrize;
    this.tvPopCancel = tvPopCancel;
    this.tvRaffleTitle = tvRaffleTitle;
    this.tvResult = tvResult;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.vLine = vLine;
  }

  /**
   * Returns the exact view that was passed to bind, already known to be a RelativeLayout because
   * bind cast it before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static PopClawRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClawRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by hand below, so root is always the layout's own root
    // view. Passing attachToParent as true with a null parent makes parent.addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_claw_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, not only one made by inflate. The root
   * must be a RelativeLayout, or the cast in the return statement throws ClassCastException after
   * all lookups have already succeeded.
   */
  @NonNull
  public static PopClawRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of this block, id still names the view that was missing. Example: if ivBg and ivBg2 are
    // found but ivEmpty is not, the break leaves id equal to R.id.ivEmpty and the message names
    // that entry; the later ids are never tried.
    missingId: {
      id = R.id.ivBg;
      // findChildViewById is generic, so assigning its result to ImageView also checks the class.
      // A view with this id that is not an ImageView raises ClassCastException instead of taking
      // the missing-id path.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Ids in this layout use both camel-case and underscore names, so the resource name here
      // (iv_logo) and the field name (ivLogo) differ. Search the layout by the id, not by the
      // field.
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

      id = R.id.rlRaffleNo;
      RelativeLayout rlRaffleNo = ViewBindings.findChildViewById(rootView, id);
      if (rlRaffleNo == null) {
        break missingId;
      }

      id = R.id.rlRaffleWin;
      RelativeLayout rlRaffleWin = ViewBindings.findChildViewById(rootView, id);
      if (rlRaffleWin == null) {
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

      id = R.id.tv_no_prize;
      TextView tvNoPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPrize == null) {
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

      // Reached only when all twenty-two lookups have returned a view.
      return new PopClawRewardBinding((RelativeLayout) rootView, ivBg, ivBg2, ivEmpty, ivLogo,
          ivQrCode, ivRaffleCover, llBottom, llBottomGet, rlAward, rlBottomQrCode, rlRaffleNo,
          rlRaffleWin, tvActionJump, tvActionReceive, tvDownTips, tvNoPrize, tvPopCancel,
          tvRaffleTitle, tvResult, tvSave, tvShare, vLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException rather than a null return, so bind
    // never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
