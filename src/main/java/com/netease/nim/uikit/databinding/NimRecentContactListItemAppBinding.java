/*
 * Binds the app-style recent-contact row: inflate builds the row from its layout without attaching
 * it, optionally adds it to a parent, and hands the root to bind. bind finds fifteen child views
 * by id in a fixed order and keeps them in public final fields, with the LinearLayout root kept
 * privately for getRoot. If any id lacks a view, the lookups stop at the first gap and a
 * NullPointerException names that id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class NimRecentContactListItemAppBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot returns it typed as LinearLayout, which the
   * final cast in bind enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomLine and topLine are typed as plain View, so any view class found under those ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as HeadImageView, so the view with id img_head must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeadImageView imgHead;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivForbid;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final FrameLayout portraitPanel;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final ImageView unreadNumberExplosion;

  @NonNull
  public final TextView unreadNumberTip;

  /**
   * Stores each view as given; its only caller is bind, which has already checked that none of
   * them is null.
   */
  private NimRecentContactListItemAppBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout contentLayout,
      @NonNull HeadImageView imgHead, @NonNull ImageView imgMsgStatus, @NonNull ImageView ivDot,
      @NonNull ImageView ivForbid, @NonNull LinearLayout llName,
      @NonNull FrameLayout portraitPanel, @NonNull View topLine, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvOnlineState,
      @NonNull ImageView unreadNumberExplosion, @NonNull TextView unreadNumberTip) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.ivDot = ivDot;
    this.ivForbid = ivForbid;
    this.llName = llName;
    this.portraitPanel = portraitPanel;
    this.topLine = topLine;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
    this.unreadNumberExplosion = unreadNumberExplosion;
    this.unreadNumberTip = unreadNumberTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimRecentContactListItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimRecentContactListItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // parameters here and the explicit addView below does the attaching; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.nim_recent_contact_list_item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimRecentContactListItemAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before looking it up, so after a break id names the view that was
    // missing; for example, if bottom_line through img_msg_status are found but iv_dot is not, the
    // message names iv_dot and no later ids are checked.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      HeadImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_forbid;
      ImageView ivForbid = ViewBindings.findChildViewById(rootView, id);
      if (ivForbid == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = ViewBindings.findChildViewById(rootView, id);
      if (portraitPanel == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.unread_number_explosion;
      ImageView unreadNumberExplosion = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberExplosion == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      TextView unreadNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new NimRecentContactListItemAppBinding((LinearLayout) rootView, bottomLine,
          contentLayout, imgHead, imgMsgStatus, ivDot, ivForbid, llName, portraitPanel, topLine,
          tvDateTime, tvMessage, tvNickname, tvOnlineState, unreadNumberExplosion, unreadNumberTip);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
