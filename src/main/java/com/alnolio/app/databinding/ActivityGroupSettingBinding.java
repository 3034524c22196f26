/*
 * Binds the views of the activity_group_setting layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or pass an already inflated tree to bind directly. bind looks up 27
 * child views by id in a fixed order. If all of them are found, it passes them with the
 * LinearLayout root to the private constructor. The first id that is not found stops the lookup
 * and is reported in a NullPointerException.
 */
package com.alnolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 * Instances come only from bind, so every public field points at a view inside the same tree. The
 * fields are final and keep the references taken at bind time, even if the tree changes later.
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Declared as CircleImageView, so the layout's iv_avatar view must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout llAnnounce;

  @NonNull
  public final RelativeLayout llChatBg;

  @NonNull
  public final RelativeLayout llEditMyName;

  @NonNull
  public final RelativeLayout llGroupMember;

  @NonNull
  public final RelativeLayout llQrcode;

  @NonNull
  public final RelativeLayout llSearchMsg;

  @NonNull
  public final RelativeLayout llSearchReport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMute;

  @NonNull
  public final RelativeLayout rlNicePiece;

  @NonNull
  public final SwitchCompat switchMsgSetting;

  @NonNull
  public final SwitchCompat switchMsgTop;

  @NonNull
  public final SwitchCompat switchMuteSetting;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvClearMsg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExitGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNicePiece;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMore,
      @NonNull RelativeLayout llAnnounce, @NonNull RelativeLayout llChatBg,
      @NonNull RelativeLayout llEditMyName, @NonNull RelativeLayout llGroupMember,
      @NonNull RelativeLayout llQrcode, @NonNull RelativeLayout llSearchMsg,
      @NonNull RelativeLayout llSearchReport, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMute, @NonNull RelativeLayout rlNicePiece,
      @NonNull SwitchCompat switchMsgSetting, @NonNull SwitchCompat switchMsgTop,
      @NonNull SwitchCompat switchMuteSetting, @NonNull TextView tvAnnounce,
      @NonNull TextView tvClearMsg, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvExitGroup, @NonNull TextView tvGroupName, @NonNull TextView tvMark,
      @NonNull TextView tvNicePiece, @NonNull TextView tvNickName, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.llAnnounce = llAnnounce;
    this.llChatBg = llChatBg;
    this.llEditMyName = llEditMyName;
    this.llGroupMember = llGroupMember;
    this.llQrcode = llQrcode;
    this.llSearchMsg = llSearchMsg;
    this.llSearchReport = llSearchReport;
    this.recyclerView = recyclerView;
    this.rlMute = rlMute;
    this.rlNicePiece = rlNicePiece;
    this.switchMsgSetting = switchMsgSetting;
    this.switchMsgTop = switchMsgTop;
    this.switchMuteSetting = switchMuteSetting;
    this.tvAnnounce = tvAnnounce;
    this.tvClearMsg = tvClearMsg;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvExitGroup = tvExitGroup;
    this.tvGroupName = tvGroupName;
    this.tvMark = tvMark;
    this.tvNicePiece = tvNicePiece;
    this.tvNickName = tvNickName;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the XML root have nothing to be resolved
   * against; use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced by addView
   * when attaching.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than parent. parent is still passed so the inflater can build the root's layout params for
    // that container type.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one inflated here. rootView must be a
   * LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // id is set before each lookup, so at a break it holds the id that was not found. Lookups run
    // in field order and only the first missing view is reported: if tv_mark and tv_nickName were
    // both absent, the break at tv_mark ends the block and tv_nickName is never searched.
    missingId: {
      id = R.id.iv1;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      // The result is cast to the declared type on assignment.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_announce;
      RelativeLayout llAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.ll_chat_bg;
      RelativeLayout llChatBg = ViewBindings.findChildViewById(rootView, id);
      if (llChatBg == null) {
        break missingId;
      }

      id = R.id.ll_edit_my_name;
      RelativeLayout llEditMyName = ViewBindings.findChildViewById(rootView, id);
      if (llEditMyName == null) {
        break missingId;
      }

      id = R.id.ll_group_member;
      RelativeLayout llGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMember == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      RelativeLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_search_msg;
      RelativeLayout llSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSearchMsg == null) {
        break missingId;
      }

      id = R.id.ll_search_report;
      RelativeLayout llSearchReport = ViewBindings.findChildViewById(rootView, id);
      if (llSearchReport == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mute;
      RelativeLayout rlMute = ViewBindings.findChildViewById(rootView, id);
      if (rlMute == null) {
        break missingId;
      }

      id = R.id.rl_nice_piece;
      RelativeLayout rlNicePiece = ViewBindings.findChildViewById(rootView, id);
      if (rlNicePiece == null) {
        break missingId;
      }

      id = R.id.switch_msg_setting;
      SwitchCompat switchMsgSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgSetting == null) {
        break missingId;
      }

      id = R.id.switch_msg_top;
      SwitchCompat switchMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgTop == null) {
        break missingId;
      }

      id = R.id.switch_mute_setting;
      SwitchCompat switchMuteSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchMuteSetting == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_clear_msg;
      TextView tvClearMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMsg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_nice_piece;
      TextView tvNicePiece = ViewBindings.findChildViewById(rootView, id);
      if (tvNicePiece == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, iv1, iv2, ivAvatar, ivMore,
          llAnnounce, llChatBg, llEditMyName, llGroupMember, llQrcode, llSearchMsg, llSearchReport,
          recyclerView, rlMute, rlNicePiece, switchMsgSetting, switchMsgTop, switchMuteSetting,
          tvAnnounce, tvClearMsg, tvCount, tvDesc, tvExitGroup, tvGroupName, tvMark, tvNicePiece,
          tvNickName, tvNoticeTitle);
    }
    // getResourceName gives the "package:type/name" form, for example
    // "com.alnolio.app:id/iv1", so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with every field set
    // or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
