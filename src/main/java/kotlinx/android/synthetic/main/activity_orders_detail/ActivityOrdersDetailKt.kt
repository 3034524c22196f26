/*
 * Exposes the order-detail screen's views as extension properties on Activity and Fragment, so
 * callers read a view as if it were a field. Each view id gets three properties: a private inline
 * one on AndroidExtensionsBase that calls findViewByIdCached with the receiver, the id and the
 * expected view class, and two public ones that cast the Activity or Fragment to
 * AndroidExtensionsBase and return that result. Nothing here stores state, and every read calls
 * findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.activity_orders_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * Private and inline, so its body is copied into the two public getters below and no extra
 * accessor on AndroidExtensionsBase is visible outside this file; the class literal passed with
 * the id is the same type the property declares.
 */
private inline val AndroidExtensionsBase.cc_head: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cc_head, ConstraintLayout::class.java)

/**
 * The cast is unchecked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase compiles fine but throws ClassCastException on the first read of this
 * property.
 */
public val Activity.cc_head: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_head

/**
 * For a Fragment, the Fragment object itself is cast and handed on as the receiver, not its root
 * view, so the Fragment subclass must implement AndroidExtensionsBase just as an Activity must.
 */
public val Fragment.cc_head: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_head

/**
 * Every id repeats this three-property shape. When adding a view, copy all three and keep the
 * private property's type, its class literal and both public types identical, because the public
 * getters return the private result without converting it.
 */
private inline val AndroidExtensionsBase.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

public val Fragment.iv_close: ImageView
    get() = (this as AndroidExtensionsBase).iv_close

/**
 * Typed as TextView so callers can set text without a cast; findViewByIdCached is given
 * TextView::class.java, and what happens when the layout holds another widget under this id is
 * decided there, not here.
 */
private inline val AndroidExtensionsBase.status_text: TextView
    get() = findViewByIdCached(this, R.id.status_text, TextView::class.java)

public val Activity.status_text: TextView
    get() = (this as AndroidExtensionsBase).status_text

public val Fragment.status_text: TextView
    get() = (this as AndroidExtensionsBase).status_text

private inline val AndroidExtensionsBase.status_iv: ImageView
    get() = findViewByIdCached(this, R.id.status_iv, ImageView::class.java)

public val Activity.status_iv: ImageView
    get() = (this as AndroidExtensionsBase).status_iv

public val Fragment.status_iv: ImageView
    get() = (this as AndroidExtensionsBase).status_iv

private inline val AndroidExtensionsBase.status_message: TextView
    get() = findViewByIdCached(this, R.id.status_message, TextView::class.java)

public val Activity.status_message: TextView
    get() = (this as AndroidExtensionsBase).status_message

public val Fragment.status_message: TextView
    get() = (this as AndroidExtensionsBase).status_message

/**
 * Returned as NestedScrollView rather than View, so scroll calls need no cast at the call site.
 */
private inline val AndroidExtensionsBase.scroll_view: NestedScrollView
    get() = findViewByIdCached(this, R.id.scroll_view, NestedScrollView::class.java)

public val Activity.scroll_view: NestedScrollView
    get() = (this as AndroidExtensionsBase).scroll_view

public val Fragment.scroll_view: NestedScrollView
    get() = (this as AndroidExtensionsBase).scroll_view

private inline val AndroidExtensionsBase.location_container: ConstraintLayout
    get() = findViewByIdCached(this, R.id.location_container, ConstraintLayout::class.java)

public val Activity.location_container: ConstraintLayout
    get() = (this as AndroidExtensionsBase).location_container

public val Fragment.location_container: ConstraintLayout
    get() = (this as AndroidExtensionsBase).location_container

private inline val AndroidExtensionsBase.icon_location: ImageView
    get() = findViewByIdCached(this, R.id.icon_location, ImageView::class.java)

public val Activity.icon_location: ImageView
    get() = (this as AndroidExtensionsBase).icon_location

public val Fragment.icon_location: ImageView
    get() = (this as AndroidExtensionsBase).icon_location

private inline val AndroidExtensionsBase.iv_more: ImageView
    get() = findViewByIdCached(this, R.id.iv_more, ImageView::class.java)

public val Activity.iv_more: ImageView
    get() = (this as AndroidExtensionsBase).iv_more

public val Fragment.iv_more: ImageView
    get() = (this as AndroidExtensionsBase).iv_more

private inline val AndroidExtensionsBase.tv_trans_info: TextView
    get() = findViewByIdCached(this, R.id.tv_trans_info, TextView::class.java)

/**
 * The Activity getter only forwards to the private property, so a change to how this id is looked
 * up is made once and reaches both the Activity and Fragment variants.
 */
public val Activity.tv_trans_info: TextView
    get() = (this as AndroidExtensionsBase).tv_trans_info

public val Fragment.tv_trans_info: TextView
    get() = (this as AndroidExtensionsBase).tv_trans_info

private inline val AndroidExtensionsBase.tv_trans_time: TextView
    get() = findViewByIdCached(this, R.id.tv_trans_time, TextView::class.java)

public val Activity.tv_trans_time: TextView
    get() = (this as AndroidExtensionsBase).tv_trans_time

public val Fragment.tv_trans_time: TextView
    get() = (this as AndroidExtensionsBase).tv_trans_time

/**
 * Since the getter runs the lookup on every read, binding code that touches this list many times
 * can hold the result in a local instead of reading the property repeatedly.
 */
private inline val AndroidExtensionsBase.parcel_recycler: RecyclerView
    get() = findViewByIdCached(this, R.id.parcel_recycler, RecyclerView::class.java)

public val Activity.parcel_recycler: RecyclerView
    get() = (this as AndroidExtensionsBase).parcel_recycler

public val Fragment.parcel_recycler: RecyclerView
    get() = (this as AndroidExtensionsBase).parcel_recycler

/**
 * Declared as plain View, so only View members are reachable through it without a further cast by
 * the caller.
 */
private inline val AndroidExtensionsBase.view1: View
    get() = findViewByIdCached(this, R.id.view1, View::class.java)

public val Activity.view1: View
    get() = (this as AndroidExtensionsBase).view1

public val Fragment.view1: View
    get() = (this as AndroidExtensionsBase).view1

/**
 * Like every container here, this keeps the same pattern: the private property names the id and
 * class once, and the two public ones differ only in the receiver type they cast from.
 */
private inline val AndroidExtensionsBase.cc1: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cc1, ConstraintLayout::class.java)

public val Activity.cc1: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc1

public val Fragment.cc1: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc1

private inline val AndroidExtensionsBase.tv_freight: TextView
    get() = findViewByIdCached(this, R.id.tv_freight, TextView::class.java)

public val Activity.tv_freight: TextView
    get() = (this as AndroidExtensionsBase).tv_freight

public val Fragment.tv_freight: TextView
    get() = (this as AndroidExtensionsBase).tv_freight

private inline val AndroidExtensionsBase.cc_integral: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cc_integral, ConstraintLayout::class.java)

public val Activity.cc_integral: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_integral

public val Fragment.cc_integral: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_integral

private inline val AndroidExtensionsBase.tv_integral: TextView
    get() = findViewByIdCached(this, R.id.tv_integral, TextView::class.java)

public val Activity.tv_integral: TextView
    get() = (this as AndroidExtensionsBase).tv_integral

public val Fragment.tv_integral: TextView
    get() = (this as AndroidExtensionsBase).tv_integral

private inline val AndroidExtensionsBase.tv_totalMoney: TextView
    get() = findViewByIdCached(this, R.id.tv_totalMoney, TextView::class.java)

public val Activity.tv_totalMoney: TextView
    get() = (this as AndroidExtensionsBase).tv_totalMoney

public val Fragment.tv_totalMoney: TextView
    get() = (this as AndroidExtensionsBase).tv_totalMoney

/**
 * A second RecyclerView on the same screen, reached through its own id; swapping the id between
 * this property and parcel_recycler would bind work meant for one list to the other.
 */
private inline val AndroidExtensionsBase.rv_coupon: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_coupon, RecyclerView::class.java)

public val Activity.rv_coupon: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_coupon

public val Fragment.rv_coupon: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_coupon

private inline val AndroidExtensionsBase.title_total_price: TextView
    get() = findViewByIdCached(this, R.id.title_total_price, TextView::class.java)

public val Activity.title_total_price: TextView
    get() = (this as AndroidExtensionsBase).title_total_price

public val Fragment.title_total_price: TextView
    get() = (this as AndroidExtensionsBase).title_total_price

private inline val AndroidExtensionsBase.tv_total_price: TextView
    get() = findViewByIdCached(this, R.id.tv_total_price, TextView::class.java)

public val Activity.tv_total_price: TextView
    get() = (this as AndroidExtensionsBase).tv_total_price

public val Fragment.tv_total_price: TextView
    get() = (this as AndroidExtensionsBase).tv_total_price

/**
 * A distinct id from tv_trans_info, and each property passes only its own id, so the two always
 * return their own views and never each other's.
 */
private inline val AndroidExtensionsBase.tv_trans_info1: TextView
    get() = findViewByIdCached(this, R.id.tv_trans_info1, TextView::class.java)

public val Activity.tv_trans_info1: TextView
    get() = (this as AndroidExtensionsBase).tv_trans_info1

public val Fragment.tv_trans_info1: TextView
    get() = (this as AndroidExtensionsBase).tv_trans_info1

private inline val AndroidExtensionsBase.tv_freight_apply: TextView
    get() = findViewByIdCached(this, R.id.tv_freight_apply, TextView::class.java)

public val Activity.tv_freight_apply: TextView
    get() = (this as AndroidExtensionsBase).tv_freight_apply

public val Fragment.tv_freight_apply: TextView
    get() = (this as AndroidExtensionsBase).tv_freight_apply

/**
 * Typed as LinearLayout, unlike the ConstraintLayout containers around it, so if the layout
 * changes this view's class, all three declared types and the class literal here must change
 * together.
 */
private inline val AndroidExtensionsBase.liuyan: LinearLayout
    get() = findViewByIdCached(this, R.id.liuyan, LinearLayout::class.java)

public val Activity.liuyan: LinearLayout
    get() = (this as AndroidExtensionsBase).liuyan

public val Fragment.liuyan: LinearLayout
    get() = (this as AndroidExtensionsBase).liuyan

private inline val AndroidExtensionsBase.buyerMemoTv: TextView
    get() = findViewByIdCached(this, R.id.buyerMemoTv, TextView::class.java)

public val Activity.buyerMemoTv: TextView
    get() = (this as AndroidExtensionsBase).buyerMemoTv

public val Fragment.buyerMemoTv: TextView
    get() = (this as AndroidExtensionsBase).buyerMemoTv

private inline val AndroidExtensionsBase.iv_copy: ImageView
    get() = findViewByIdCached(this, R.id.iv_copy, ImageView::class.java)

public val Activity.iv_copy: ImageView
    get() = (this as AndroidExtensionsBase).iv_copy

public val Fragment.iv_copy: ImageView
    get() = (this as AndroidExtensionsBase).iv_copy

/**
 * Callers that copy or show the order code read it through this getter each time; nothing here
 * keeps the text, only the view.
 */
private inline val AndroidExtensionsBase.tv_order_code: TextView
    get() = findViewByIdCached(this, R.id.tv_order_code, TextView::class.java)

public val Activity.tv_order_code: TextView
    get() = (this as AndroidExtensionsBase).tv_order_code

public val Fragment.tv_order_code: TextView
    get() = (this as AndroidExtensionsBase).tv_order_code

private inline val AndroidExtensionsBase.tv_order_create_time: TextView
    get() = findViewByIdCached(this, R.id.tv_order_create_time, TextView::class.java)

public val Activity.tv_order_create_time: TextView
    get() = (this as AndroidExtensionsBase).tv_order_create_time

public val Fragment.tv_order_create_time: TextView
    get() = (this as AndroidExtensionsBase).tv_order_create_time

/**
 * A container and the text inside it are separate properties, so showing or hiding the container
 * and filling the text are two independent reads, each doing its own lookup.
 */
private inline val AndroidExtensionsBase.cc_pay_time: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cc_pay_time, ConstraintLayout::class.java)

public val Activity.cc_pay_time: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_pay_time

public val Fragment.cc_pay_time: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_pay_time

private inline val AndroidExtensionsBase.tv_order_pay_time: TextView
    get() = findViewByIdCached(this, R.id.tv_order_pay_time, TextView::class.java)

public val Activity.tv_order_pay_time: TextView
    get() = (this as AndroidExtensionsBase).tv_order_pay_time

public val Fragment.tv_order_pay_time: TextView
    get() = (this as AndroidExtensionsBase).tv_order_pay_time

private inline val AndroidExtensionsBase.cc_pay_way: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cc_pay_way, ConstraintLayout::class.java)

public val Activity.cc_pay_way: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_pay_way

public val Fragment.cc_pay_way: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cc_pay_way

private inline val AndroidExtensionsBase.tv_order_pay_way: TextView
    get() = findViewByIdCached(this, R.id.tv_order_pay_way, TextView::class.java)

public val Activity.tv_order_pay_way: TextView
    get() = (this as AndroidExtensionsBase).tv_order_pay_way

public val Fragment.tv_order_pay_way: TextView
    get() = (this as AndroidExtensionsBase).tv_order_pay_way

/**
 * Reading several of these properties in a row performs one findViewByIdCached call per read, each
 * with its own id and class.
 */
private inline val AndroidExtensionsBase.tv_order_get_way: TextView
    get() = findViewByIdCached(this, R.id.tv_order_get_way, TextView::class.java)

public val Activity.tv_order_get_way: TextView
    get() = (this as AndroidExtensionsBase).tv_order_get_way

public val Fragment.tv_order_get_way: TextView
    get() = (this as AndroidExtensionsBase).tv_order_get_way

private inline val AndroidExtensionsBase.tv_order_address: TextView
    get() = findViewByIdCached(this, R.id.tv_order_address, TextView::class.java)

public val Activity.tv_order_address: TextView
    get() = (this as AndroidExtensionsBase).tv_order_address

public val Fragment.tv_order_address: TextView
    get() = (this as AndroidExtensionsBase).tv_order_address

private inline val AndroidExtensionsBase.bottom_view: ConstraintLayout
    get() = findViewByIdCached(this, R.id.bottom_view, ConstraintLayout::class.java)

public val Activity.bottom_view: ConstraintLayout
    get() = (this as AndroidExtensionsBase).bottom_view

/**
 * In a Fragment the lookup receives the Fragment object, and where it searches for the id is
 * decided by findViewByIdCached, not by this getter.
 */
public val Fragment.bottom_view: ConstraintLayout
    get() = (this as AndroidExtensionsBase).bottom_view

/**
 * The two action properties are both TextView and differ only in id, so code that swaps their
 * roles must swap the properties it reads, not their types.
 */
private inline val AndroidExtensionsBase.action_red: TextView
    get() = findViewByIdCached(this, R.id.action_red, TextView::class.java)

public val Activity.action_red: TextView
    get() = (this as AndroidExtensionsBase).action_red

public val Fragment.action_red: TextView
    get() = (this as AndroidExtensionsBase).action_red

/**
 * The last id in this set; a new view for this screen follows the same three-property pattern,
 * with a new import if its widget class is not already imported above.
 */
private inline val AndroidExtensionsBase.action_gray: TextView
    get() = findViewByIdCached(this, R.id.action_gray, TextView::class.java)

public val Activity.action_gray: TextView
    get() = (this as AndroidExtensionsBase).action_gray

public val Fragment.action_gray: TextView
    get() = (this as AndroidExtensionsBase).action_gray
