/*
 * Exposes the widgets of the order detail layout as extension properties on View, so code holding
 * the inflated root reads them by name. Each getter hands its receiver, the R.id constant and the
 * declared class to KaceViewUtils.findViewById and returns that result, and this file keeps no
 * state of its own. Containers and their children are looked up independently, so reading a child
 * never requires reading its parent first. The declared class is the type the caller receives, so
 * it has to agree with the widget the layout places under that id.
 */
package kotlinx.android.synthetic.main.activity_orders_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

public val View.cc_head: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cc_head, ConstraintLayout::class.java)




public val View.iv_close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)




public val View.status_text: TextView
    get() = KaceViewUtils.findViewById(this, R.id.status_text, TextView::class.java)




public val View.status_iv: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.status_iv, ImageView::class.java)




public val View.status_message: TextView
    get() = KaceViewUtils.findViewById(this, R.id.status_message, TextView::class.java)




/**
 * Typed as NestedScrollView, so code that scrolls the detail page can use its nested-scrolling API
 * without a cast.
 */
public val View.scroll_view: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scroll_view, NestedScrollView::class.java)




public val View.location_container: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.location_container, ConstraintLayout::class.java)




public val View.icon_location: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon_location, ImageView::class.java)




public val View.iv_more: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_more, ImageView::class.java)




public val View.tv_trans_info: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_trans_info, TextView::class.java)




public val View.tv_trans_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_trans_time, TextView::class.java)




/**
 * This getter only finds the RecyclerView and attaches no adapter or layout manager, so a caller
 * must set both before it can show any items.
 */
public val View.parcel_recycler: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.parcel_recycler, RecyclerView::class.java)




/**
 * Declared as plain View, so only base View methods such as setVisibility are available here
 * without a cast.
 */
public val View.view1: View
    get() = KaceViewUtils.findViewById(this, R.id.view1, View::class.java)




public val View.cc1: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cc1, ConstraintLayout::class.java)




public val View.tv_freight: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_freight, TextView::class.java)




public val View.cc_integral: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cc_integral, ConstraintLayout::class.java)




public val View.tv_integral: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_integral, TextView::class.java)




public val View.tv_totalMoney: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_totalMoney, TextView::class.java)




public val View.rv_coupon: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_coupon, RecyclerView::class.java)




public val View.title_total_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title_total_price, TextView::class.java)




public val View.tv_total_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_total_price, TextView::class.java)




/**
 * tv_trans_info1 is a separate id from tv_trans_info above, so each getter finds its own TextView
 * and the two cannot be used in place of each other.
 */
public val View.tv_trans_info1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_trans_info1, TextView::class.java)




public val View.tv_freight_apply: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_freight_apply, TextView::class.java)




/**
 * liuyan is declared a LinearLayout, unlike the cc_ containers around it, so code that adds
 * children to it must give them LinearLayout.LayoutParams.
 */
public val View.liuyan: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.liuyan, LinearLayout::class.java)




public val View.buyerMemoTv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.buyerMemoTv, TextView::class.java)




public val View.iv_copy: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_copy, ImageView::class.java)




public val View.tv_order_code: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_code, TextView::class.java)




public val View.tv_order_create_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_create_time, TextView::class.java)




public val View.cc_pay_time: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cc_pay_time, ConstraintLayout::class.java)




public val View.tv_order_pay_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_pay_time, TextView::class.java)




public val View.cc_pay_way: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cc_pay_way, ConstraintLayout::class.java)




public val View.tv_order_pay_way: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_pay_way, TextView::class.java)




public val View.tv_order_get_way: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_get_way, TextView::class.java)




public val View.tv_order_address: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_order_address, TextView::class.java)




/**
 * bottom_view and the two action TextViews below are fetched separately, and each read calls
 * KaceViewUtils.findViewById again, so code that touches them often can keep the result in a local
 * variable.
 */
public val View.bottom_view: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottom_view, ConstraintLayout::class.java)




public val View.action_red: TextView
    get() = KaceViewUtils.findViewById(this, R.id.action_red, TextView::class.java)




/**
 * This is the last property for the layout, so a widget added to the layout needs its own getter
 * in this same form before code can read it by name.
 */
public val View.action_gray: TextView
    get() = KaceViewUtils.findViewById(this, R.id.action_gray, TextView::class.java)
