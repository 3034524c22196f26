/*
 * Gives typed access to the views of the fragment_me layout, whose root is a RelativeLayout. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * themselves, and then pass the root to bind. bind looks up each required child in a fixed order
 * and builds the binding only if every lookup succeeds; otherwise it throws with the name of the
 * first ID it could not find. All view fields are final and set once in the private constructor,
 * so an instance keeps pointing at the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;
import com.alnolio.app.widget.RoundedImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The root is stored privately and exposed only through getRoot, with its type fixed as
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arriveRemind;

  @NonNull
  public final TextView clubTag;

  @NonNull
  public final TextView growRate;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView meApplyActivity;

  /**
   * Declared as a plain View, so the layout may place any view type under this ID without breaking
   * the binding.
   */
  @NonNull
  public final View mePosition;

  @NonNull
  public final LinearLayout meTitle;

  @NonNull
  public final TextView memberCenter;

  /**
   * Resolved through an ID from the com.drake.brv library's R class rather than the app's own R,
   * so the layout's view must carry an ID with that same value.
   */
  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView moorWeb;

  @NonNull
  public final TextView moorWeb1;

  @NonNull
  public final ConstraintLayout myCode;

  @NonNull
  public final TextView myCollect;

  @NonNull
  public final TextView noticeConfigure;

  @NonNull
  public final LinearLayout orderAll;

  @NonNull
  public final TextView profileAddress;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final TextView profileHistory;

  /**
   * The layout must declare this view as RoundedImageView or a subclass; a plain ImageView under
   * this ID fails the cast during bind with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileTuikuan;

  @NonNull
  public final TextView receiptManage;

  @NonNull
  public final LinearLayout reserveAll;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textGrowRate;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvOrderFinish;

  @NonNull
  public final TextView tvOrderHasPay;

  @NonNull
  public final TextView tvOrderWaitPay;

  @NonNull
  public final TextView tvOrderWaitSend;

  @NonNull
  public final TextView tvReserveFinish;

  @NonNull
  public final TextView tvReserveHasPay;

  @NonNull
  public final TextView tvReserveWaitExamine;

  @NonNull
  public final TextView tvReserveWaitPay;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final ImageView vipLabelIv;

  @NonNull
  public final TextView vipLabelTv;

  private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView arriveRemind,
      @NonNull TextView clubTag, @NonNull TextView growRate, @NonNull ImageView ivSettings,
      @NonNull ImageView meApplyActivity, @NonNull View mePosition, @NonNull LinearLayout meTitle,
      @NonNull TextView memberCenter, @NonNull ImageView message, @NonNull TextView moorWeb,
      @NonNull TextView moorWeb1, @NonNull ConstraintLayout myCode, @NonNull TextView myCollect,
      @NonNull TextView noticeConfigure, @NonNull LinearLayout orderAll,
      @NonNull TextView profileAddress, @NonNull ConstraintLayout profileContainer,
      @NonNull TextView profileHistory, @NonNull RoundedImageView profileImage,
      @NonNull TextView profileName, @NonNull TextView profileTuikuan,
      @NonNull TextView receiptManage, @NonNull LinearLayout reserveAll,
      @NonNull NestedScrollView scrollView, @NonNull TextView textGrowRate,
      @NonNull TextView textView0, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvOrderFinish, @NonNull TextView tvOrderHasPay,
      @NonNull TextView tvOrderWaitPay, @NonNull TextView tvOrderWaitSend,
      @NonNull TextView tvReserveFinish, @NonNull TextView tvReserveHasPay,
      @NonNull TextView tvReserveWaitExamine, @NonNull TextView tvReserveWaitPay,
      @NonNull ImageView vipBg, @NonNull ImageView vipLabelIv, @NonNull TextView vipLabelTv) {
    this.rootView = rootView;
    this.arriveRemind = arriveRemind;
    this.clubTag = clubTag;
    this.growRate = growRate;
    this.ivSettings = ivSettings;
    this.meApplyActivity = meApplyActivity;
    this.mePosition = mePosition;
    this.meTitle = meTitle;
    this.memberCenter = memberCenter;
    this.message = message;
    this.moorWeb = moorWeb;
    this.moorWeb1 = moorWeb1;
    this.myCode = myCode;
    this.myCollect = myCollect;
    this.noticeConfigure = noticeConfigure;
    this.orderAll = orderAll;
    this.profileAddress = profileAddress;
    this.profileContainer = profileContainer;
    this.profileHistory = profileHistory;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileTuikuan = profileTuikuan;
    this.receiptManage = receiptManage;
    this.reserveAll = reserveAll;
    this.scrollView = scrollView;
    this.textGrowRate = textGrowRate;
    this.textView0 = textView0;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvOrderFinish = tvOrderFinish;
    this.tvOrderHasPay = tvOrderHasPay;
    this.tvOrderWaitPay = tvOrderWaitPay;
    this.tvOrderWaitSend = tvOrderWaitSend;
    this.tvReserveFinish = tvReserveFinish;
    this.tvReserveHasPay = tvReserveHasPay;
    this.tvReserveWaitExamine = tvReserveWaitExamine;
    this.tvReserveWaitPay = tvReserveWaitPay;
    this.vipBg = vipBg;
    this.vipLabelIv = vipLabelIv;
    this.vipLabelTv = vipLabelTv;
  }

  /**
   * Returns the exact view that was passed to bind, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no parent to build LayoutParams for the root from the
   * layout's layout attributes; attach the result with explicit params or use the three-argument
   * overload.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given only to get correctly typed LayoutParams for the root; attachToParent
   * true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Adding the view after inflation appends it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, through its direct children, so rootView's own ID
   * never matches. If rootView is not a ViewGroup, the first lookup returns null and the error
   * names arrive_remind.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path with id still
    // holding the ID that failed. Example: if arrive_remind is found but club_tag is not, id
    // equals R.id.club_tag at the break and the message names club_tag. Views later in the order
    // are not checked at all, so only the first missing one is reported.
    missingId: {
      id = R.id.arrive_remind;
      // findChildViewById is generic, so the result is cast to the local variable's type here; a
      // view of the wrong class under this ID throws ClassCastException at this point.
      TextView arriveRemind = ViewBindings.findChildViewById(rootView, id);
      if (arriveRemind == null) {
        break missingId;
      }

      id = R.id.club_tag;
      TextView clubTag = ViewBindings.findChildViewById(rootView, id);
      if (clubTag == null) {
        break missingId;
      }

      id = R.id.grow_rate;
      TextView growRate = ViewBindings.findChildViewById(rootView, id);
      if (growRate == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.me_apply_activity;
      ImageView meApplyActivity = ViewBindings.findChildViewById(rootView, id);
      if (meApplyActivity == null) {
        break missingId;
      }

      id = R.id.me_position;
      View mePosition = ViewBindings.findChildViewById(rootView, id);
      if (mePosition == null) {
        break missingId;
      }

      id = R.id.me_title;
      LinearLayout meTitle = ViewBindings.findChildViewById(rootView, id);
      if (meTitle == null) {
        break missingId;
      }

      id = R.id.member_center;
      TextView memberCenter = ViewBindings.findChildViewById(rootView, id);
      if (memberCenter == null) {
        break missingId;
      }

      // This lookup has the same null check and break as the others, but the ID it searches for
      // comes from the library's R class.
      id = com.drake.brv.R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.moor_web;
      TextView moorWeb = ViewBindings.findChildViewById(rootView, id);
      if (moorWeb == null) {
        break missingId;
      }

      id = R.id.moor_web1;
      TextView moorWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (moorWeb1 == null) {
        break missingId;
      }

      id = R.id.my_code;
      ConstraintLayout myCode = ViewBindings.findChildViewById(rootView, id);
      if (myCode == null) {
        break missingId;
      }

      id = R.id.my_collect;
      TextView myCollect = ViewBindings.findChildViewById(rootView, id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.notice_configure;
      TextView noticeConfigure = ViewBindings.findChildViewById(rootView, id);
      if (noticeConfigure == null) {
        break missingId;
      }

      id = R.id.order_all;
      LinearLayout orderAll = ViewBindings.findChildViewById(rootView, id);
      if (orderAll == null) {
        break missingId;
      }

      id = R.id.profile_address;
      TextView profileAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_history;
      TextView profileHistory = ViewBindings.findChildViewById(rootView, id);
      if (profileHistory == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // This is the only lookup whose local type is a widget class from this app's own code, so
      // its cast depends on that class.
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_tuikuan;
      TextView profileTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (profileTuikuan == null) {
        break missingId;
      }

      id = R.id.receipt_manage;
      TextView receiptManage = ViewBindings.findChildViewById(rootView, id);
      if (receiptManage == null) {
        break missingId;
      }

      id = R.id.reserve_all;
      LinearLayout reserveAll = ViewBindings.findChildViewById(rootView, id);
      if (reserveAll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Finding the NestedScrollView here does not stop the lookups that follow from finding views
      // nested inside it, since each search covers the whole subtree below rootView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_grow_rate;
      TextView textGrowRate = ViewBindings.findChildViewById(rootView, id);
      if (textGrowRate == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_order_finish;
      TextView tvOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinish == null) {
        break missingId;
      }

      id = R.id.tv_order_has_pay;
      TextView tvOrderHasPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHasPay == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_pay;
      TextView tvOrderWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_send;
      TextView tvOrderWaitSend = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitSend == null) {
        break missingId;
      }

      id = R.id.tv_reserve_finish;
      TextView tvReserveFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveFinish == null) {
        break missingId;
      }

      id = R.id.tv_reserve_has_pay;
      TextView tvReserveHasPay = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveHasPay == null) {
        break missingId;
      }

      id = R.id.tv_reserve_wait_examine;
      TextView tvReserveWaitExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveWaitExamine == null) {
        break missingId;
      }

      id = R.id.tv_reserve_wait_pay;
      TextView tvReserveWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveWaitPay == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_label_iv;
      ImageView vipLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLabelIv == null) {
        break missingId;
      }

      id = R.id.vip_label_tv;
      TextView vipLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (vipLabelTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // RelativeLayout; any other root type throws ClassCastException here, after all child
      // lookups have passed.
      return new FragmentMeBinding((RelativeLayout) rootView, arriveRemind, clubTag, growRate,
          ivSettings, meApplyActivity, mePosition, meTitle, memberCenter, message, moorWeb,
          moorWeb1, myCode, myCollect, noticeConfigure, orderAll, profileAddress, profileContainer,
          profileHistory, profileImage, profileName, profileTuikuan, receiptManage, reserveAll,
          scrollView, textGrowRate, textView0, textView2, textView3, tvOrderFinish, tvOrderHasPay,
          tvOrderWaitPay, tvOrderWaitSend, tvReserveFinish, tvReserveHasPay, tvReserveWaitExamine,
          tvReserveWaitPay, vipBg, vipLabelIv, vipLabelTv);
    }
    // getResourceName returns a name of the form package:id/entry, which is what makes the message
    // readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive an instance with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
