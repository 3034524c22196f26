/*
 * Gives typed access to the views of the fragment_tryout_detail layout, whose root is a
 * FrameLayout. inflate either creates the tree with no parent, or creates it against a parent and
 * optionally adds it to that parent; either way it returns bind's result. bind looks up 38
 * required descendants by ID in a fixed sequence, recording each ID in a local before its lookup.
 * The first null result aborts with a NullPointerException that carries that ID's resource name.
 * When every lookup succeeds, the private constructor stores the root and all the views in public
 * final fields, which never change afterwards.
 */
package com.alnolio.app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

public final class FragmentTryoutDetailBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. bind obtains it by casting its argument, not by a
   * lookup, so it is not one of the 38 child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The image views come first in both the field list and bind's sequence. An absent image view is
   * therefore reported before any container or text view is checked.
   */
  @NonNull
  public final ImageView ivActiveIcon;

  @NonNull
  public final ImageView ivActiveLiucheng;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView ivOpenResult;

  @NonNull
  public final ImageView ivTop;

  /**
   * The containers from here to rlTitle have the types declared here. The view at each ID must be
   * that class or a subclass; otherwise bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llBottomActionDetail;

  /**
   * Declared as FrameLayout, unlike the LinearLayout fields around it, so callers can only use it
   * as a FrameLayout.
   */
  @NonNull
  public final FrameLayout llBottomActionDetailForAddress;

  @NonNull
  public final LinearLayout llBottomActive;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llDetailForAddressContainer;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RelativeLayout popContainer;

  @NonNull
  public final RelativeLayout rlDetailTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * All the remaining fields are TextViews. bind checks them last, in this same order, ending with
   * tvTitleDep.
   */
  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final TextView tvActionLogistic;

  @NonNull
  public final TextView tvActionOrder;

  @NonNull
  public final TextView tvActionRight;

  @NonNull
  public final TextView tvActiveCondition;

  @NonNull
  public final TextView tvActiveExtras;

  @NonNull
  public final TextView tvActiveLiucheng;

  @NonNull
  public final TextView tvActiveRank;

  @NonNull
  public final TextView tvActiveShare;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvActiveWinTips;

  @NonNull
  public final TextView tvAddressTips;

  @NonNull
  public final TextView tvConfirmAddressEndTime;

  @NonNull
  public final TextView tvDepContent;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDep;

  /**
   * Assigns the root and each found view, in field order, to the matching field. It performs no
   * checks, because bind only calls it once every argument is known to be non-null.
   */
  private FragmentTryoutDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActiveIcon, @NonNull ImageView ivActiveLiucheng,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClose, @NonNull ImageView ivEditAddress,
      @NonNull ImageView ivOpenResult, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBottomActionDetail,
      @NonNull FrameLayout llBottomActionDetailForAddress, @NonNull LinearLayout llBottomActive,
      @NonNull LinearLayout llDetailContainer,
      @NonNull LinearLayout llDetailForAddressContainer, @NonNull LinearLayout llPrivacy,
      @NonNull RelativeLayout popContainer, @NonNull RelativeLayout rlDetailTitle,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvActionConfirm,
      @NonNull TextView tvActionLogistic, @NonNull TextView tvActionOrder,
      @NonNull TextView tvActionRight, @NonNull TextView tvActiveCondition,
      @NonNull TextView tvActiveExtras, @NonNull TextView tvActiveLiucheng,
      @NonNull TextView tvActiveRank, @NonNull TextView tvActiveShare,
      @NonNull TextView tvActiveStatus, @NonNull TextView tvActiveTime,
      @NonNull TextView tvActiveTitle, @NonNull TextView tvActiveWinTips,
      @NonNull TextView tvAddressTips, @NonNull TextView tvConfirmAddressEndTime,
      @NonNull TextView tvDepContent, @NonNull TextView tvIntroduction,
      @NonNull TextView tvPrivacy, @NonNull TextView tvReceiver, @NonNull TextView tvReceiverDes,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDep) {
    this.rootView = rootView;
    this.ivActiveIcon = ivActiveIcon;
    this.ivActiveLiucheng = ivActiveLiucheng;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivEditAddress = ivEditAddress;
    this.ivOpenResult = ivOpenResult;
    this.ivTop = ivTop;
    this.llBottomActionDetail = llBottomActionDetail;
    this.llBottomActionDetailForAddress = llBottomActionDetailForAddress;
    this.llBottomActive = llBottomActive;
    this.llDetailContainer = llDetailContainer;
    this.llDetailForAddressContainer = llDetailForAddressContainer;
    this.llPrivacy = llPrivacy;
    this.popContainer = popContainer;
    this.rlDetailTitle = rlDetailTitle;
    this.rlTitle = rlTitle;
    this.tvActionConfirm = tvActionConfirm;
    this.tvActionLogistic = tvActionLogistic;
    this.tvActionOrder = tvActionOrder;
    this.tvActionRight = tvActionRight;
    this.tvActiveCondition = tvActiveCondition;
    this.tvActiveExtras = tvActiveExtras;
    this.tvActiveLiucheng = tvActiveLiucheng;
    this.tvActiveRank = tvActiveRank;
    this.tvActiveShare = tvActiveShare;
    this.tvActiveStatus = tvActiveStatus;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTitle = tvActiveTitle;
    this.tvActiveWinTips = tvActiveWinTips;
    this.tvAddressTips = tvAddressTips;
    this.tvConfirmAddressEndTime = tvConfirmAddressEndTime;
    this.tvDepContent = tvDepContent;
    this.tvIntroduction = tvIntroduction;
    this.tvPrivacy = tvPrivacy;
    this.tvReceiver = tvReceiver;
    this.tvReceiverDes = tvReceiverDes;
    this.tvTitle = tvTitle;
    this.tvTitleDep = tvTitleDep;
  }

  /**
   * Returns the root that bind received; it never inflates or searches again.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout root's layout_ attributes yield no LayoutParams. A
   * container that later adds the view without params supplies its own defaults.
   */
  @NonNull
  public static FragmentTryoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTryoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the layout root. Passing
    // false guarantees that bind receives the FrameLayout root, while parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tryout_detail, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, for example one inflated elsewhere from
   * this layout. The root must also be a FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentTryoutDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after the block can still read the
    // last ID tried.
    int id;
    // Every failed lookup breaks out of this block to the code after it. The block itself can only
    // end by returning a new binding.
    missingId: {
      id = R.id.iv_active_icon;
      // Each lookup searches only below rootView, through its children, and returns null if no
      // view has the ID. The result is cast to the local's type when it is assigned.
      ImageView ivActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_active_liucheng;
      ImageView ivActiveLiucheng = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveLiucheng == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.iv_open_result;
      ImageView ivOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenResult == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action_detail;
      LinearLayout llBottomActionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActionDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action_detail_for_address;
      FrameLayout llBottomActionDetailForAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActionDetailForAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_active;
      LinearLayout llBottomActive = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActive == null) {
        break missingId;
      }

      // Example: if every view up to ll_bottom_active is present but ll_detail_container is
      // absent, this lookup returns null and id stays R.id.ll_detail_container. The message then
      // names that entry, and nothing after it is checked.
      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_detail_for_address_container;
      LinearLayout llDetailForAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailForAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      // The lookups keep the field order throughout, so the sequence of checks matches the
      // constructor's parameter order.
      id = R.id.pop_container;
      RelativeLayout popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.rl_detail_title;
      RelativeLayout rlDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The text view lookups start here. A failure from this point on means every image view and
      // container above was already found.
      id = R.id.tv_action_confirm;
      TextView tvActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_action_logistic;
      TextView tvActionLogistic = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLogistic == null) {
        break missingId;
      }

      id = R.id.tv_action_order;
      TextView tvActionOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOrder == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_active_condition;
      TextView tvActiveCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCondition == null) {
        break missingId;
      }

      id = R.id.tv_active_extras;
      TextView tvActiveExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveExtras == null) {
        break missingId;
      }

      id = R.id.tv_active_liucheng;
      TextView tvActiveLiucheng = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLiucheng == null) {
        break missingId;
      }

      id = R.id.tv_active_rank;
      TextView tvActiveRank = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRank == null) {
        break missingId;
      }

      id = R.id.tv_active_share;
      TextView tvActiveShare = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveShare == null) {
        break missingId;
      }

      id = R.id.tv_active_status;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_active_win_tips;
      TextView tvActiveWinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveWinTips == null) {
        break missingId;
      }

      id = R.id.tv_address_tips;
      TextView tvAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm_address_end_time;
      TextView tvConfirmAddressEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAddressEndTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_content;
      TextView tvDepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDepContent == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_des;
      TextView tvReceiverDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all 38 views exist.
      id = R.id.tv_title_dep;
      TextView tvTitleDep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDep == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups. A root of the wrong type
      // therefore shows up as ClassCastException only when every child is present.
      return new FragmentTryoutDetailBinding((FrameLayout) rootView, ivActiveIcon, ivActiveLiucheng,
          ivCheck, ivClose, ivEditAddress, ivOpenResult, ivTop, llBottomActionDetail,
          llBottomActionDetailForAddress, llBottomActive, llDetailContainer,
          llDetailForAddressContainer, llPrivacy, popContainer, rlDetailTitle, rlTitle,
          tvActionConfirm, tvActionLogistic, tvActionOrder, tvActionRight, tvActiveCondition,
          tvActiveExtras, tvActiveLiucheng, tvActiveRank, tvActiveShare, tvActiveStatus,
          tvActiveTime, tvActiveTitle, tvActiveWinTips, tvAddressTips, tvConfirmAddressEndTime,
          tvDepContent, tvIntroduction, tvPrivacy, tvReceiver, tvReceiverDes, tvTitle, tvTitleDep);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, so the message
    // shows a name ending in, say, :id/tv_title_dep rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Adding it and binding again may reveal another
    // missing view further down the sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
