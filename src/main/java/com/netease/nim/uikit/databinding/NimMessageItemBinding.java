/*
 * Gives typed, final references to the views of the nim_message_item layout so callers reach them
 * without repeated id searches. Both inflate methods build the tree detached, attach it to a
 * parent only on request, and then call bind, which can also take a tree inflated elsewhere. bind
 * looks up each required child by resource id in a fixed order. The first missing view ends the
 * search with a NullPointerException naming that id. The root must be a RelativeLayout and is
 * stored twice, as rootView and as nimMsgRoot.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class NimMessageItemBinding implements ViewBinding {
  /**
   * The tree passed to bind; getRoot returns it, and it is the same object as nimMsgRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final LinearLayout messageItemBody;

  @NonNull
  public final FrameLayout messageItemBodyLayout;

  @NonNull
  public final LinearLayout messageItemContainerWithReplyTip;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final LinearLayout messageItemExtension;

  @NonNull
  public final FrameLayout messageItemExtensionLayout;

  @NonNull
  public final FrameLayout messageItemHeadLeftLayout;

  @NonNull
  public final FrameLayout messageItemHeadRightLayout;

  @NonNull
  public final AppCompatCheckBox messageItemMultiCheckBox;

  @NonNull
  public final ImageView messageItemNameIcon;

  @NonNull
  public final ImageView messageItemNameIconIdentity;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final TextView messageItemNickname;

  @NonNull
  public final ImageView messageItemPendantLeft;

  @NonNull
  public final ImageView messageItemPendantRight;

  @NonNull
  public final ImageView messageItemPin;

  /**
   * Its lookup result is assigned to HeadImageView, so a view with this id of another class fails
   * with ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final HeadImageView messageItemPortraitLeft;

  @NonNull
  public final HeadImageView messageItemPortraitRight;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemReply;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final LinearLayout messageItemUnlike;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it never differs from
   * rootView.
   */
  @NonNull
  public final RelativeLayout nimMsgRoot;

  @NonNull
  public final TextView teamAckMsg;

  @NonNull
  public final TextView tvReplyTipAboveMsg;

  @NonNull
  public final TextView tvUnlikeCount;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument
   * arrives as null.
   */
  private NimMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUnlike,
      @NonNull ImageView messageItemAlert, @NonNull LinearLayout messageItemBody,
      @NonNull FrameLayout messageItemBodyLayout,
      @NonNull LinearLayout messageItemContainerWithReplyTip,
      @NonNull FrameLayout messageItemContent, @NonNull LinearLayout messageItemExtension,
      @NonNull FrameLayout messageItemExtensionLayout, @NonNull FrameLayout messageItemHeadLeftLayout,
      @NonNull FrameLayout messageItemHeadRightLayout,
      @NonNull AppCompatCheckBox messageItemMultiCheckBox, @NonNull ImageView messageItemNameIcon,
      @NonNull ImageView messageItemNameIconIdentity, @NonNull LinearLayout messageItemNameLayout,
      @NonNull TextView messageItemNickname, @NonNull ImageView messageItemPendantLeft,
      @NonNull ImageView messageItemPendantRight, @NonNull ImageView messageItemPin,
      @NonNull HeadImageView messageItemPortraitLeft,
      @NonNull HeadImageView messageItemPortraitRight, @NonNull ProgressBar messageItemProgress,
      @NonNull TextView messageItemReply, @NonNull TextView messageItemTime,
      @NonNull LinearLayout messageItemUnlike, @NonNull RelativeLayout nimMsgRoot,
      @NonNull TextView teamAckMsg, @NonNull TextView tvReplyTipAboveMsg,
      @NonNull TextView tvUnlikeCount) {
    this.rootView = rootView;
    this.ivUnlike = ivUnlike;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemBodyLayout = messageItemBodyLayout;
    this.messageItemContainerWithReplyTip = messageItemContainerWithReplyTip;
    this.messageItemContent = messageItemContent;
    this.messageItemExtension = messageItemExtension;
    this.messageItemExtensionLayout = messageItemExtensionLayout;
    this.messageItemHeadLeftLayout = messageItemHeadLeftLayout;
    this.messageItemHeadRightLayout = messageItemHeadRightLayout;
    this.messageItemMultiCheckBox = messageItemMultiCheckBox;
    this.messageItemNameIcon = messageItemNameIcon;
    this.messageItemNameIconIdentity = messageItemNameIconIdentity;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPendantLeft = messageItemPendantLeft;
    this.messageItemPendantRight = messageItemPendantRight;
    this.messageItemPin = messageItemPin;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemReply = messageItemReply;
    this.messageItemTime = messageItemTime;
    this.messageItemUnlike = messageItemUnlike;
    this.nimMsgRoot = nimMsgRoot;
    this.teamAckMsg = teamAckMsg;
    this.tvReplyTipAboveMsg = tvReplyTipAboveMsg;
    this.tvUnlikeCount = tvUnlikeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the layout that bind received, not any child inside it.
    return rootView;
  }

  @NonNull
  public static NimMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.nim_message_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding the layout root instead of parent keeps every lookup inside this item, even when
    // parent holds other children.
    return bind(root);
  }

  /**
   * Accepts any view that already contains this layout, such as a recycled item view; it either
   * returns a binding with every field set or throws.
   */
  @NonNull
  public static NimMessageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means all 25 id lookups succeeded.
    missingId: {
      id = R.id.iv_unlike;
      // Searches below rootView for the id; null means the layout in use does not contain this
      // view.
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.message_item_alert;
      ImageView messageItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_body;
      LinearLayout messageItemBody = ViewBindings.findChildViewById(rootView, id);
      if (messageItemBody == null) {
        break missingId;
      }

      id = R.id.message_item_body_layout;
      FrameLayout messageItemBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemBodyLayout == null) {
        break missingId;
      }

      id = R.id.message_item_container_with_reply_tip;
      LinearLayout messageItemContainerWithReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContainerWithReplyTip == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_extension;
      LinearLayout messageItemExtension = ViewBindings.findChildViewById(rootView, id);
      if (messageItemExtension == null) {
        break missingId;
      }

      id = R.id.message_item_extension_layout;
      FrameLayout messageItemExtensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemExtensionLayout == null) {
        break missingId;
      }

      id = R.id.message_item_head_left_layout;
      FrameLayout messageItemHeadLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemHeadLeftLayout == null) {
        break missingId;
      }

      id = R.id.message_item_head_right_layout;
      FrameLayout messageItemHeadRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemHeadRightLayout == null) {
        break missingId;
      }

      id = R.id.message_item_multi_check_box;
      AppCompatCheckBox messageItemMultiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (messageItemMultiCheckBox == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon;
      ImageView messageItemNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameIcon == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_identity;
      ImageView messageItemNameIconIdentity = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameIconIdentity == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout messageItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_pendant_left;
      ImageView messageItemPendantLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPendantLeft == null) {
        break missingId;
      }

      id = R.id.message_item_pendant_right;
      ImageView messageItemPendantRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPendantRight == null) {
        break missingId;
      }

      id = R.id.message_item_pin;
      ImageView messageItemPin = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPin == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      // The generic lookup is cast to HeadImageView on assignment, so a view with this id of
      // another class throws ClassCastException here.
      HeadImageView messageItemPortraitLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      HeadImageView messageItemPortraitRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_reply;
      TextView messageItemReply = ViewBindings.findChildViewById(rootView, id);
      if (messageItemReply == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      id = R.id.message_item_unlike;
      LinearLayout messageItemUnlike = ViewBindings.findChildViewById(rootView, id);
      if (messageItemUnlike == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after the 22 earlier lookups have passed.
      RelativeLayout nimMsgRoot = (RelativeLayout) rootView;

      id = R.id.team_ack_msg;
      TextView teamAckMsg = ViewBindings.findChildViewById(rootView, id);
      if (teamAckMsg == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip_above_msg;
      TextView tvReplyTipAboveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTipAboveMsg == null) {
        break missingId;
      }

      id = R.id.tv_unlike_count;
      TextView tvUnlikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlikeCount == null) {
        break missingId;
      }

      // rootView is cast again for the typed root field; both casts see the same object, so
      // rootView and nimMsgRoot end up identical.
      return new NimMessageItemBinding((RelativeLayout) rootView, ivUnlike, messageItemAlert,
          messageItemBody, messageItemBodyLayout, messageItemContainerWithReplyTip,
          messageItemContent, messageItemExtension, messageItemExtensionLayout,
          messageItemHeadLeftLayout, messageItemHeadRightLayout, messageItemMultiCheckBox,
          messageItemNameIcon, messageItemNameIconIdentity, messageItemNameLayout,
          messageItemNickname, messageItemPendantLeft, messageItemPendantRight, messageItemPin,
          messageItemPortraitLeft, messageItemPortraitRight, messageItemProgress, messageItemReply,
          messageItemTime, messageItemUnlike, nimMsgRoot, teamAckMsg, tvReplyTipAboveMsg,
          tvUnlikeCount);
    }
    // id still holds the lookup that failed; for example, if only message_item_time is absent, the
    // resource name ends in id/message_item_time and the message reports that view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to catch layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
