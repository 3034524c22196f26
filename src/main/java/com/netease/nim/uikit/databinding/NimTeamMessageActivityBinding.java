/*
 * Binds a team chat screen layout whose root is a LinearLayout, resolving 32 child views by id so
 * callers can use typed fields instead of repeated lookups. Callers either inflate it, which
 * builds the tree and then binds it, or pass an existing tree to bind. Binding walks the ids in a
 * fixed order and stops at the first one that is absent, throwing an exception that names it. A
 * binding therefore exists only when every listed view was found. Every field is final and set
 * once in the private constructor.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;

/**
 * Holds the root and one reference per id looked up in bind. Instances are created only through
 * bind, directly or through inflate.
 */
public final class NimTeamMessageActivityBinding implements ViewBinding {
  /**
   * Always the same object as the view passed to bind, cast to LinearLayout there, and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are the views bind found by id under the root. Each field's declared
   * type must match the real view class at that id, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ccMore;

  @NonNull
  public final ConstraintLayout ccUp;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final RelativeLayout invalidTeamTip;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llAnnounce;

  @NonNull
  public final FrameLayout messageAnimContainer;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvAnnounceTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearTopMsg;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopContent;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vDot1;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so the only way to get an instance is through bind, which passes it a reference for
   * every field.
   */
  private NimTeamMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ccMore, @NonNull ConstraintLayout ccUp,
      @NonNull ConstraintLayout ctlTitle, @NonNull TextView invalidTeamText,
      @NonNull RelativeLayout invalidTeamTip, @NonNull ImageView iv1, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreAction, @NonNull ImageView ivSetting, @NonNull ImageView ivTopClose,
      @NonNull LinearLayout llAnnounce, @NonNull FrameLayout messageAnimContainer,
      @NonNull LinearLayout messageFragmentContainer, @NonNull RelativeLayout rlGoods,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvGoods,
      @NonNull View topShadow, @NonNull TextView tvAnnounce, @NonNull TextView tvAnnounceTime,
      @NonNull TextView tvCancel, @NonNull TextView tvClearTopMsg, @NonNull TextView tvFold,
      @NonNull TextView tvMore, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopContent, @NonNull TextView tvUnread, @NonNull View vDot,
      @NonNull View vDot1, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ccMore = ccMore;
    this.ccUp = ccUp;
    this.ctlTitle = ctlTitle;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivMoreAction = ivMoreAction;
    this.ivSetting = ivSetting;
    this.ivTopClose = ivTopClose;
    this.llAnnounce = llAnnounce;
    this.messageAnimContainer = messageAnimContainer;
    this.messageFragmentContainer = messageFragmentContainer;
    this.rlGoods = rlGoods;
    this.rlTime = rlTime;
    this.rlTop = rlTop;
    this.rvGoods = rvGoods;
    this.topShadow = topShadow;
    this.tvAnnounce = tvAnnounce;
    this.tvAnnounceTime = tvAnnounceTime;
    this.tvCancel = tvCancel;
    this.tvClearTopMsg = tvClearTopMsg;
    this.tvFold = tvFold;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopContent = tvTopContent;
    this.tvUnread = tvUnread;
    this.vDot = vDot;
    this.vDot1 = vDot1;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.nim_team_message_activity, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the add means the lookups run on the tree exactly as it now sits under the
    // parent.
    return bind(root);
  }

  @NonNull
  public static NimTeamMessageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // exception code below with id still set to the failed lookup.
    missingId: {
      id = R.id.cc_more;
      // findChildViewById searches the root's descendants and returns null when the id is absent
      // or the root is not a ViewGroup. Its generic return type is inferred from the variable, so
      // a view of another class at this id fails with a ClassCastException.
      ConstraintLayout ccMore = ViewBindings.findChildViewById(rootView, id);
      if (ccMore == null) {
        break missingId;
      }

      id = R.id.cc_up;
      ConstraintLayout ccUp = ViewBindings.findChildViewById(rootView, id);
      if (ccUp == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.invalid_team_text;
      TextView invalidTeamText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamText == null) {
        break missingId;
      }

      id = R.id.invalid_team_tip;
      RelativeLayout invalidTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamTip == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_announce;
      LinearLayout llAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.message_anim_container;
      FrameLayout messageAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageAnimContainer == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rl_goods;
      RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_announce_time;
      TextView tvAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_top_msg;
      TextView tvClearTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTopMsg == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_content;
      TextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_dot1;
      View vDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vDot1 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The cast throws a ClassCastException if the
      // root view is not a LinearLayout.
      return new NimTeamMessageActivityBinding((LinearLayout) rootView, ccMore, ccUp, ctlTitle,
          invalidTeamText, invalidTeamTip, iv1, ivBack, ivMoreAction, ivSetting, ivTopClose,
          llAnnounce, messageAnimContainer, messageFragmentContainer, rlGoods, rlTime, rlTop,
          rvGoods, topShadow, tvAnnounce, tvAnnounceTime, tvCancel, tvClearTopMsg, tvFold, tvMore,
          tvTime, tvTitle, tvTopContent, tvUnread, vDot, vDot1, vLine1, vLine2);
    }
    // Only the first missing id is reported, because checks stop there. For example, if both
    // tv_fold and v_line2 are absent, the message names tv_fold and v_line2 is never looked up.
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
