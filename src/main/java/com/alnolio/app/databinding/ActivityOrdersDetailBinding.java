/*
 * Gives typed access to the views of the order detail layout, so callers reach each child through
 * a final field instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or hand an already inflated root straight to
 * bind. bind looks up every required child by its resource ID in a fixed order, and the first one
 * that is not found stops the search and throws with that ID's resource name. A binding is only
 * ever built with all its fields set, and it holds view references without adding listeners or
 * changing any view state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolio.app.R;

/**
 * Instances can only come from bind, because the constructor is private, so every field of a live
 * binding has passed bind's null checks.
 */
public final class ActivityOrdersDetailBinding implements ViewBinding {
    /**
     * The top-level view handed to bind, cast to RelativeLayout; getRoot returns it and every
     * other field is a view found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and assigned once in the constructor; the non-null
     * annotations hold because bind refuses to build a binding while any lookup result is null.
     */
    @NonNull
    public final TextView actionGray;

    @NonNull
    public final TextView actionRed;

    @NonNull
    public final ConstraintLayout bottomView;

    @NonNull
    public final TextView buyerMemoTv;

    @NonNull
    public final ConstraintLayout cc1;

    @NonNull
    public final ConstraintLayout cc2;

    @NonNull
    public final ConstraintLayout ccHead;

    @NonNull
    public final ConstraintLayout ccIntegral;

    @NonNull
    public final ConstraintLayout ccIntegralDiscount;

    @NonNull
    public final ConstraintLayout ccPayTime;

    @NonNull
    public final ConstraintLayout ccPayWay;

    @NonNull
    public final ImageView iconLocation;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout liuyan;

    @NonNull
    public final ConstraintLayout locationContainer;

    /**
     * Only found here, not configured: no adapter or layout manager is set by this code, so the
     * caller must attach them before items appear.
     */
    @NonNull
    public final RecyclerView parcelRecycler;

    /**
     * Like parcelRecycler, this list is only looked up here and needs its adapter and layout
     * manager supplied elsewhere.
     */
    @NonNull
    public final RecyclerView rvCoupon;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final TextView statusMessage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleTotalPrice;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCouponDetail;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final TextView tvFreightApply;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegralDiscount;

    @NonNull
    public final TextView tvKefu;

    @NonNull
    public final TextView tvModifyAddress;

    @NonNull
    public final TextView tvOrderAddress;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvOrderCreateTime;

    @NonNull
    public final TextView tvOrderGetWay;

    @NonNull
    public final TextView tvOrderPayTime;

    @NonNull
    public final TextView tvOrderPayWay;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTransInfo;

    @NonNull
    public final TextView tvTransInfo1;

    @NonNull
    public final TextView tvTransTime;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Parameter order must match the argument list in bind exactly; most parameters share the type
     * TextView, so swapping two of them would still compile but bind each field to the wrong
     * widget.
     */
    private ActivityOrdersDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionGray,
            @NonNull TextView actionRed, @NonNull ConstraintLayout bottomView, @NonNull TextView buyerMemoTv,
            @NonNull ConstraintLayout cc1, @NonNull ConstraintLayout cc2, @NonNull ConstraintLayout ccHead,
            @NonNull ConstraintLayout ccIntegral, @NonNull ConstraintLayout ccIntegralDiscount,
            @NonNull ConstraintLayout ccPayTime, @NonNull ConstraintLayout ccPayWay,
            @NonNull ImageView iconLocation, @NonNull ImageView ivClose, @NonNull ImageView ivCopy,
            @NonNull ImageView ivMore, @NonNull LinearLayout liuyan,
            @NonNull ConstraintLayout locationContainer, @NonNull RecyclerView parcelRecycler,
            @NonNull RecyclerView rvCoupon, @NonNull NestedScrollView scrollView, @NonNull ImageView statusIv,
            @NonNull TextView statusMessage, @NonNull TextView statusText,
            @NonNull TextView titleTotalPrice, @NonNull TextView tvCoupon,
            @NonNull TextView tvCouponDetail, @NonNull TextView tvFreight, @NonNull TextView tvFreightApply,
            @NonNull TextView tvIntegral, @NonNull TextView tvIntegralDiscount, @NonNull TextView tvKefu,
            @NonNull TextView tvModifyAddress, @NonNull TextView tvOrderAddress,
            @NonNull TextView tvOrderCode, @NonNull TextView tvOrderCreateTime,
            @NonNull TextView tvOrderGetWay, @NonNull TextView tvOrderPayTime, @NonNull TextView tvOrderPayWay,
            @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalPrice,
            @NonNull TextView tvTransInfo, @NonNull TextView tvTransInfo1, @NonNull TextView tvTransTime,
            @NonNull View view1) {
        // Assignments only store the references passed in; no view is inflated, searched or
        // modified here.
        this.rootView = rootView;
        this.actionGray = actionGray;
        this.actionRed = actionRed;
        this.bottomView = bottomView;
        this.buyerMemoTv = buyerMemoTv;
        this.cc1 = cc1;
        this.cc2 = cc2;
        this.ccHead = ccHead;
        this.ccIntegral = ccIntegral;
        this.ccIntegralDiscount = ccIntegralDiscount;
        this.ccPayTime = ccPayTime;
        this.ccPayWay = ccPayWay;
        this.iconLocation = iconLocation;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
        this.ivMore = ivMore;
        this.liuyan = liuyan;
        this.locationContainer = locationContainer;
        this.parcelRecycler = parcelRecycler;
        this.rvCoupon = rvCoupon;
        this.scrollView = scrollView;
        this.statusIv = statusIv;
        this.statusMessage = statusMessage;
        this.statusText = statusText;
        this.titleTotalPrice = titleTotalPrice;
        this.tvCoupon = tvCoupon;
        this.tvCouponDetail = tvCouponDetail;
        this.tvFreight = tvFreight;
        this.tvFreightApply = tvFreightApply;
        this.tvIntegral = tvIntegral;
        this.tvIntegralDiscount = tvIntegralDiscount;
        this.tvKefu = tvKefu;
        this.tvModifyAddress = tvModifyAddress;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderGetWay = tvOrderGetWay;
        this.tvOrderPayTime = tvOrderPayTime;
        this.tvOrderPayWay = tvOrderPayWay;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTransInfo = tvTransInfo;
        this.tvTransInfo1 = tvTransInfo1;
        this.tvTransTime = tvTransTime;
        this.view1 = view1;
    }

    /**
     * Returns the same root that was passed to bind, typed as RelativeLayout; it is the view to
     * display, since all bound fields sit inside it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so LayoutInflater has no parent to build
     * layout params for the root element and its layout_ attributes are not applied.
     */
    @NonNull
    public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView
     * call below is made on null and throws NullPointerException.
     */
    @NonNull
    public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here even when a parent is given; passing parent still
        // lets LayoutInflater create layout params of the parent's type, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_orders_detail, parent, false);
        // Attaching happens before bind runs, so if bind then throws for a missing view, the
        // inflated root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout missing any required ID fails the same way
        // whether it was inflated or passed in.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout, because the constructor call casts it; that
     * cast only runs after every lookup has succeeded, so a missing ID is reported before a wrong
     * root type.
     */
    @NonNull
    public static ActivityOrdersDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup came back null and the code below can name it.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and landing on the
        // throw after it; the block is left normally only through that return.
        missingId: {
            // Every lookup sets id before searching, which is what lets the failure path report
            // the right one; for example, if action_gray and action_red are found but bottom_view
            // is not, id holds R.id.bottom_view at the break.
            id = R.id.action_gray;
            TextView actionGray = ViewBindings.findChildViewById(rootView, id);
            if (actionGray == null) {
                break missingId;
            }

            id = R.id.action_red;
            TextView actionRed = ViewBindings.findChildViewById(rootView, id);
            if (actionRed == null) {
                break missingId;
            }

            // The generic lookup returns whatever type the receiving variable declares, so if the
            // view under this ID is not actually a ConstraintLayout, a ClassCastException is
            // thrown here instead of the missing-view error.
            id = R.id.bottom_view;
            ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.buyerMemoTv;
            TextView buyerMemoTv = ViewBindings.findChildViewById(rootView, id);
            if (buyerMemoTv == null) {
                break missingId;
            }

            id = R.id.cc1;
            ConstraintLayout cc1 = ViewBindings.findChildViewById(rootView, id);
            if (cc1 == null) {
                break missingId;
            }

            id = R.id.cc2;
            ConstraintLayout cc2 = ViewBindings.findChildViewById(rootView, id);
            if (cc2 == null) {
                break missingId;
            }

            id = R.id.cc_head;
            ConstraintLayout ccHead = ViewBindings.findChildViewById(rootView, id);
            if (ccHead == null) {
                break missingId;
            }

            id = R.id.cc_integral;
            ConstraintLayout ccIntegral = ViewBindings.findChildViewById(rootView, id);
            if (ccIntegral == null) {
                break missingId;
            }

            id = R.id.cc_integral_discount;
            ConstraintLayout ccIntegralDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ccIntegralDiscount == null) {
                break missingId;
            }

            id = R.id.cc_pay_time;
            ConstraintLayout ccPayTime = ViewBindings.findChildViewById(rootView, id);
            if (ccPayTime == null) {
                break missingId;
            }

            id = R.id.cc_pay_way;
            ConstraintLayout ccPayWay = ViewBindings.findChildViewById(rootView, id);
            if (ccPayWay == null) {
                break missingId;
            }

            id = R.id.icon_location;
            ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
            if (iconLocation == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // A lookup that finds nothing stops the search at once, so IDs later in the order are
            // never checked and only the first missing one is ever reported.
            id = R.id.liuyan;
            LinearLayout liuyan = ViewBindings.findChildViewById(rootView, id);
            if (liuyan == null) {
                break missingId;
            }

            id = R.id.location_container;
            ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationContainer == null) {
                break missingId;
            }

            // Both RecyclerViews come back exactly as inflated from the layout, with no adapter or
            // layout manager attached.
            id = R.id.parcel_recycler;
            RecyclerView parcelRecycler = ViewBindings.findChildViewById(rootView, id);
            if (parcelRecycler == null) {
                break missingId;
            }

            id = R.id.rv_coupon;
            RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (rvCoupon == null) {
                break missingId;
            }

            // The scroll container is looked up like any other child; the views inside it are
            // still found by ID from rootView, not from this view.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_iv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.status_message;
            TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
            if (statusMessage == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.title_total_price;
            TextView titleTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (titleTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_coupon_detail;
            TextView tvCouponDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDetail == null) {
                break missingId;
            }

            id = R.id.tv_freight;
            TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.tv_freight_apply;
            TextView tvFreightApply = ViewBindings.findChildViewById(rootView, id);
            if (tvFreightApply == null) {
                break missingId;
            }

            // The order of these checks decides which ID is named when several are missing at
            // once; reordering them changes the error message but not which layouts succeed.
            id = R.id.tv_integral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integral_discount;
            TextView tvIntegralDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralDiscount == null) {
                break missingId;
            }

            id = R.id.tv_kefu;
            TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
            if (tvKefu == null) {
                break missingId;
            }

            id = R.id.tv_modify_address;
            TextView tvModifyAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyAddress == null) {
                break missingId;
            }

            id = R.id.tv_order_address;
            TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAddress == null) {
                break missingId;
            }

            id = R.id.tv_order_code;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_order_create_time;
            TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_order_get_way;
            TextView tvOrderGetWay = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderGetWay == null) {
                break missingId;
            }

            id = R.id.tv_order_pay_time;
            TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPayTime == null) {
                break missingId;
            }

            id = R.id.tv_order_pay_way;
            TextView tvOrderPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPayWay == null) {
                break missingId;
            }

            // The resource ID here mixes cases while the field name is camel case; renaming the ID
            // in the layout breaks this reference at build time rather than at runtime.
            id = R.id.tv_totalMoney;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_trans_info;
            TextView tvTransInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTransInfo == null) {
                break missingId;
            }

            id = R.id.tv_trans_info1;
            TextView tvTransInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTransInfo1 == null) {
                break missingId;
            }

            id = R.id.tv_trans_time;
            TextView tvTransTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTransTime == null) {
                break missingId;
            }

            // Last required lookup; reaching the line after it means every ID in the list was
            // found under rootView.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so no null ever reaches the constructor;
            // the cast of rootView can still throw ClassCastException if the root is not a
            // RelativeLayout.
            return new ActivityOrdersDetailBinding((RelativeLayout) rootView, actionGray, actionRed,
                    bottomView, buyerMemoTv, cc1, cc2, ccHead, ccIntegral, ccIntegralDiscount,
                    ccPayTime, ccPayWay, iconLocation, ivClose, ivCopy, ivMore, liuyan, locationContainer,
                    parcelRecycler, rvCoupon, scrollView, statusIv, statusMessage, statusText,
                    titleTotalPrice, tvCoupon, tvCouponDetail, tvFreight, tvFreightApply, tvIntegral,
                    tvIntegralDiscount, tvKefu, tvModifyAddress, tvOrderAddress, tvOrderCode,
                    tvOrderCreateTime, tvOrderGetWay, tvOrderPayTime, tvOrderPayWay, tvTotalMoney,
                    tvTotalPrice, tvTransInfo, tvTransInfo1, tvTransTime, view1);
        }
        // Reached only through a break, so id is the first missing view's ID; getResourceName
        // turns it into the readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly instead of returning null means a caller never receives a partly filled
        // binding; the exception text ends with the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
