/*
 * Wraps the inflated refund-detail layout and holds a typed, non-null reference to each of its
 * required views, so callers never look views up themselves. The inflate overloads build the view
 * tree from R.layout.activity_order_refund_detail and hand its root to bind. bind finds every
 * required child by id in a fixed order, binds the nested order-tag layout through
 * LayoutOrderTagBinding, and passes the results to the private constructor. If any lookup fails,
 * bind stops at that view and throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Instances only hold references set once in the constructor; the views themselves stay mutable
 * and belong to whatever hierarchy rootView is in.
 */
public final class ActivityOrderRefundDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the passed root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTitleBottom;

  @NonNull
  public final ConstraintLayout cc2;

  @NonNull
  public final ConstraintLayout ccAddressInfo;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ConstraintLayout ccPackageInfo;

  @NonNull
  public final ConstraintLayout ccTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLiuyanPic;

  /**
   * Holds a binding object for an included layout rather than a view, so views inside that layout
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutOrderTagBinding llOrderTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvBatchOrderNum;

  @NonNull
  public final TextView tvBatchOrderNumTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFinishTime1;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsMoney;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumber1;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundCreateTime;

  @NonNull
  public final TextView tvRefundCreateTime1;

  @NonNull
  public final TextView tvRefundIntegeral;

  @NonNull
  public final TextView tvRefundIntegeral1;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundMoney1;

  @NonNull
  public final TextView tvRefundOrderNumber;

  @NonNull
  public final TextView tvRefundOrderNumber1;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReason1;

  @NonNull
  public final TextView tvReloadLogistics;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvUploadLogistics;

  @NonNull
  public final TextView tvUserNamePhone;

  private ActivityOrderRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitleBottom, @NonNull ConstraintLayout cc2,
      @NonNull ConstraintLayout ccAddressInfo, @NonNull ConstraintLayout ccBottom,
      @NonNull ConstraintLayout ccPackageInfo, @NonNull ConstraintLayout ccTitle,
      @NonNull View divider1, @NonNull ImageView ivBack, @NonNull ImageView ivCopy,
      @NonNull ImageView ivPic, @NonNull LinearLayout llLiuyanPic,
      @NonNull LayoutOrderTagBinding llOrderTag, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAddress,
      @NonNull TextView tvAddress1, @NonNull TextView tvAddress2,
      @NonNull TextView tvBatchOrderNum, @NonNull TextView tvBatchOrderNumTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvFinishTime, @NonNull TextView tvFinishTime1,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsMoney,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpec, @NonNull TextView tvKefu,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsNumber,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumber1,
      @NonNull TextView tvPost, @NonNull TextView tvReason, @NonNull TextView tvRefundCreateTime,
      @NonNull TextView tvRefundCreateTime1, @NonNull TextView tvRefundIntegeral,
      @NonNull TextView tvRefundIntegeral1, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundMoney1, @NonNull TextView tvRefundOrderNumber,
      @NonNull TextView tvRefundOrderNumber1, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundReason1, @NonNull TextView tvReloadLogistics,
      @NonNull TextView tvStatue, @NonNull TextView tvUploadLogistics,
      @NonNull TextView tvUserNamePhone) {
    this.rootView = rootView;
    this.barrierTitleBottom = barrierTitleBottom;
    this.cc2 = cc2;
    this.ccAddressInfo = ccAddressInfo;
    this.ccBottom = ccBottom;
    this.ccPackageInfo = ccPackageInfo;
    this.ccTitle = ccTitle;
    this.divider1 = divider1;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivPic = ivPic;
    this.llLiuyanPic = llLiuyanPic;
    this.llOrderTag = llOrderTag;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvBatchOrderNum = tvBatchOrderNum;
    this.tvBatchOrderNumTitle = tvBatchOrderNumTitle;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvExtraInfo = tvExtraInfo;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishTime1 = tvFinishTime1;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsMoney = tvGoodsMoney;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvKefu = tvKefu;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumber1 = tvOrderNumber1;
    this.tvPost = tvPost;
    this.tvReason = tvReason;
    this.tvRefundCreateTime = tvRefundCreateTime;
    this.tvRefundCreateTime1 = tvRefundCreateTime1;
    this.tvRefundIntegeral = tvRefundIntegeral;
    this.tvRefundIntegeral1 = tvRefundIntegeral1;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundMoney1 = tvRefundMoney1;
    this.tvRefundOrderNumber = tvRefundOrderNumber;
    this.tvRefundOrderNumber1 = tvRefundOrderNumber1;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReason1 = tvRefundReason1;
    this.tvReloadLogistics = tvReloadLogistics;
    this.tvStatue = tvStatue;
    this.tvUploadLogistics = tvUploadLogistics;
    this.tvUserNamePhone = tvUserNamePhone;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View type declared by ViewBinding so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent; suited to an
   * activity that passes getRoot() to setContentView.
   */
  @NonNull
  public static ActivityOrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly; a
   * null parent is only usable with attachToParent false.
   */
  @NonNull
  public static ActivityOrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the inflated root; with true it would
    // return parent, and bind would then search the wrong view. The parent is still supplied so
    // the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_order_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws after the root has been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example one returned by a list
   * item inflater or found inside another layout.
   */
  @NonNull
  public static ActivityOrderRefundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break from this labeled block skips the return and lands at the throw below, with id still
    // holding the lookup that failed. For example, if only tv_kefu is absent, the lookups through
    // tv_goods_spec succeed, id becomes R.id.tv_kefu, and the message names that id; the views
    // after it are never looked up.
    missingId: {
      id = R.id.barrier_title_bottom;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but of another class raises ClassCastException here rather than the
      // missing-view exception.
      Barrier barrierTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleBottom == null) {
        break missingId;
      }

      id = R.id.cc2;
      ConstraintLayout cc2 = ViewBindings.findChildViewById(rootView, id);
      if (cc2 == null) {
        break missingId;
      }

      id = R.id.cc_address_info;
      ConstraintLayout ccAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (ccAddressInfo == null) {
        break missingId;
      }

      id = R.id.cc_bottom;
      ConstraintLayout ccBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccBottom == null) {
        break missingId;
      }

      id = R.id.cc_package_info;
      ConstraintLayout ccPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ccPackageInfo == null) {
        break missingId;
      }

      id = R.id.cc_title;
      ConstraintLayout ccTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_liuyan_pic;
      LinearLayout llLiuyanPic = ViewBindings.findChildViewById(rootView, id);
      if (llLiuyanPic == null) {
        break missingId;
      }

      id = R.id.llOrderTag;
      // Looked up as a plain View because it is handed whole to the nested binding below instead
      // of being stored directly.
      View llOrderTag = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTag == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutOrderTagBinding.bind propagates out of this method
      // unchanged, before the remaining lookups run.
      LayoutOrderTagBinding binding_llOrderTag = LayoutOrderTagBinding.bind(llOrderTag);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address_2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_batch_order_num;
      TextView tvBatchOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_batch_order_num_title;
      TextView tvBatchOrderNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time1;
      TextView tvFinishTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_money;
      TextView tvGoodsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMoney == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistics_number;
      TextView tvLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number1;
      TextView tvOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_create_time;
      TextView tvRefundCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_create_time1;
      TextView tvRefundCreateTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCreateTime1 == null) {
        break missingId;
      }

      id = R.id.tv_refund_integeral;
      TextView tvRefundIntegeral = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundIntegeral == null) {
        break missingId;
      }

      id = R.id.tv_refund_integeral1;
      TextView tvRefundIntegeral1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundIntegeral1 == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_money1;
      TextView tvRefundMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_refund_order_number;
      TextView tvRefundOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_order_number1;
      TextView tvRefundOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason1;
      TextView tvRefundReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason1 == null) {
        break missingId;
      }

      id = R.id.tv_reload_logistics;
      TextView tvReloadLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadLogistics == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_upload_logistics;
      TextView tvUploadLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLogistics == null) {
        break missingId;
      }

      // This is the last lookup; only when it also succeeds does control reach the return, so
      // reaching the constructor means every view was found.
      id = R.id.tv_user_name_phone;
      TextView tvUserNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNamePhone == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityOrderRefundDetailBinding((ConstraintLayout) rootView, barrierTitleBottom,
          cc2, ccAddressInfo, ccBottom, ccPackageInfo, ccTitle, divider1, ivBack, ivCopy, ivPic,
          llLiuyanPic, binding_llOrderTag, recyclerView, tv1, tv2, tvAddress, tvAddress1, tvAddress2,
          tvBatchOrderNum, tvBatchOrderNumTitle, tvCancel, tvDesc, tvExtraInfo, tvFinishTime,
          tvFinishTime1, tvGoodsCount, tvGoodsMoney, tvGoodsName, tvGoodsSpec, tvKefu,
          tvLogisticsCompany, tvLogisticsNumber, tvOrderNumber, tvOrderNumber1, tvPost, tvReason,
          tvRefundCreateTime, tvRefundCreateTime1, tvRefundIntegeral, tvRefundIntegeral1,
          tvRefundMoney, tvRefundMoney1, tvRefundOrderNumber, tvRefundOrderNumber1, tvRefundReason,
          tvRefundReason1, tvReloadLogistics, tvStatue, tvUploadLogistics, tvUserNamePhone);
    }
    // Turns the numeric id into its resource name for a readable message; an id unknown to these
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so a layout that lacks a required view fails at bind time,
    // not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
