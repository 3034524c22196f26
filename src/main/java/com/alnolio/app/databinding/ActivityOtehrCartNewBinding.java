/*
 * Wraps the views of the activity_otehr_cart_new layout so callers reach each one through a typed
 * public field instead of repeated lookups. The inflate overloads build that layout and pass its
 * root to bind. bind looks up all twenty-two child ids in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, so a returned binding never holds a null view.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Instances come only from bind, through the private constructor, so each field is assigned once
 * from a successful lookup and stays fixed for the binding's life.
 */
public final class ActivityOtehrCartNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccApplied;

  @NonNull
  public final ConstraintLayout ccFriendAdd;

  @NonNull
  public final ConstraintLayout ccFriendRemark;

  @NonNull
  public final ConstraintLayout ccGroupRemark;

  @NonNull
  public final ConstraintLayout ccSendMsg;

  @NonNull
  public final ConstraintLayout ccTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGride;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final ImageView ivPendant1;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvFriendRemark;

  @NonNull
  public final TextView tvGroupRemark;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemark2;

  @NonNull
  public final TextView tvSendMsg;

  /**
   * Private so that bind is the only way in; it just stores the references it is given, so the
   * non-null guarantee on the fields rests entirely on the checks in bind.
   */
  private ActivityOtehrCartNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccApplied, @NonNull ConstraintLayout ccFriendAdd,
      @NonNull ConstraintLayout ccFriendRemark, @NonNull ConstraintLayout ccGroupRemark,
      @NonNull ConstraintLayout ccSendMsg, @NonNull ConstraintLayout ccTop,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivGride,
      @NonNull ImageView ivPendant, @NonNull ImageView ivPendant1, @NonNull ImageView ivTop,
      @NonNull LinearLayout llSetting, @NonNull TextView tvAddFriend, @NonNull TextView tvFriendRemark,
      @NonNull TextView tvGroupRemark, @NonNull TextView tvIp, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvRemark2,
      @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.ccApplied = ccApplied;
    this.ccFriendAdd = ccFriendAdd;
    this.ccFriendRemark = ccFriendRemark;
    this.ccGroupRemark = ccGroupRemark;
    this.ccSendMsg = ccSendMsg;
    this.ccTop = ccTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGride = ivGride;
    this.ivPendant = ivPendant;
    this.ivPendant1 = ivPendant1;
    this.ivTop = ivTop;
    this.llSetting = llSetting;
    this.tvAddFriend = tvAddFriend;
    this.tvFriendRemark = tvFriendRemark;
    this.tvGroupRemark = tvGroupRemark;
    this.tvIp = tvIp;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemark2 = tvRemark2;
    this.tvSendMsg = tvSendMsg;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, returning the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * since there is no container to build them for.
   */
  @NonNull
  public static ActivityOtehrCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is added to by hand. When
   * parent is given but not attached, it still supplies layout params for the root during
   * inflation.
   */
  @NonNull
  public static ActivityOtehrCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root; with true, inflate would return
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_otehr_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById under rootView and held in a local
   * until all are found, so a partly built binding never escapes.
   */
  @NonNull
  public static ActivityOtehrCartNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each successful lookup falls through to the next; the first null jumps past the return to
    // the throw below, with id still holding the id that failed. For example, if tv_ip is absent,
    // the sixteen lookups before it succeed and the message names tv_ip.
    missingId: {
      id = R.id.cc_applied;
      ConstraintLayout ccApplied = ViewBindings.findChildViewById(rootView, id);
      if (ccApplied == null) {
        break missingId;
      }

      id = R.id.cc_friend_add;
      ConstraintLayout ccFriendAdd = ViewBindings.findChildViewById(rootView, id);
      if (ccFriendAdd == null) {
        break missingId;
      }

      id = R.id.cc_friend_remark;
      ConstraintLayout ccFriendRemark = ViewBindings.findChildViewById(rootView, id);
      if (ccFriendRemark == null) {
        break missingId;
      }

      id = R.id.cc_group_remark;
      ConstraintLayout ccGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (ccGroupRemark == null) {
        break missingId;
      }

      id = R.id.cc_send_msg;
      ConstraintLayout ccSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ccSendMsg == null) {
        break missingId;
      }

      id = R.id.cc_top;
      ConstraintLayout ccTop = ViewBindings.findChildViewById(rootView, id);
      if (ccTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gride;
      ImageView ivGride = ViewBindings.findChildViewById(rootView, id);
      if (ivGride == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.iv_pendant1;
      ImageView ivPendant1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant1 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_remark;
      TextView tvFriendRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRemark == null) {
        break missingId;
      }

      id = R.id.tv_group_remark;
      TextView tvGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRemark == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark2;
      TextView tvRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark2 == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The arguments must stay in
      // the constructor's parameter order: many share a type, so a swap would still compile and
      // tie fields to the wrong views.
      return new ActivityOtehrCartNewBinding((ConstraintLayout) rootView, ccApplied, ccFriendAdd,
          ccFriendRemark, ccGroupRemark, ccSendMsg, ccTop, ivAvatar, ivBack, ivGride, ivPendant,
          ivPendant1, ivTop, llSetting, tvAddFriend, tvFriendRemark, tvGroupRemark, tvIp, tvMore,
          tvName, tvRemark, tvRemark2, tvSendMsg);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; this
    // runs only after a break, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block, and a layout
    // mismatch surfaces at inflation time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
