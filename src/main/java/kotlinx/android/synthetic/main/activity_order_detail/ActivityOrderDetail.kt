/*
 * Gives Activity and Fragment code typed properties for the views of one layout, each resolved by
 * its resource id. Each view has one private helper on AndroidExtensionsBase and two public
 * extension properties, one on Activity and one on Fragment. The helper passes the receiver, the
 * R.id constant and the expected Java class to findViewByIdCached. Each property casts its
 * receiver to AndroidExtensionsBase and calls that helper, so both properties of a view share one
 * lookup path. The properties hold no state of their own and return whatever findViewByIdCached
 * yields for the base object.
 */
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * The Class argument and the declared return type are paired. If this view's widget type changes,
 * the RelativeLayout here and in the two properties below must change together, or callers get a
 * mismatched type.
 */
private fun AndroidExtensionsBase.getOrder_bottom_layout(): RelativeLayout = findViewByIdCached(this, R.id.order_bottom_layout, RelativeLayout::class.java)

/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only such activities may read this property. The getter has no backing
 * field and runs the helper again on every read.
 */
val Activity.order_bottom_layout: RelativeLayout get() = (this as AndroidExtensionsBase).getOrder_bottom_layout()

/**
 * This follows the same path as the Activity property. A Fragment receiver must also implement
 * AndroidExtensionsBase, or the cast fails before any lookup is made.
 */
val Fragment.order_bottom_layout: RelativeLayout get() = (this as AndroidExtensionsBase).getOrder_bottom_layout()

/**
 * action_done_left, action_done_right and action_done are three distinct ids. Each gets its own
 * helper and pair of properties even though all three return Button.
 */
private fun AndroidExtensionsBase.getAction_done_left(): Button = findViewByIdCached(this, R.id.action_done_left, Button::class.java)

val Activity.action_done_left: Button get() = (this as AndroidExtensionsBase).getAction_done_left()

val Fragment.action_done_left: Button get() = (this as AndroidExtensionsBase).getAction_done_left()

private fun AndroidExtensionsBase.getAction_done_right(): Button = findViewByIdCached(this, R.id.action_done_right, Button::class.java)

val Activity.action_done_right: Button get() = (this as AndroidExtensionsBase).getAction_done_right()

val Fragment.action_done_right: Button get() = (this as AndroidExtensionsBase).getAction_done_right()

private fun AndroidExtensionsBase.getAction_done(): Button = findViewByIdCached(this, R.id.action_done, Button::class.java)

val Activity.action_done: Button get() = (this as AndroidExtensionsBase).getAction_done()

val Fragment.action_done: Button get() = (this as AndroidExtensionsBase).getAction_done()

/**
 * This is typed as LinearLayout, so callers can use LinearLayout members without a cast. That
 * declared type must agree with the class passed to the lookup.
 */
private fun AndroidExtensionsBase.getScroll_content(): LinearLayout = findViewByIdCached(this, R.id.scroll_content, LinearLayout::class.java)

val Activity.scroll_content: LinearLayout get() = (this as AndroidExtensionsBase).getScroll_content()

val Fragment.scroll_content: LinearLayout get() = (this as AndroidExtensionsBase).getScroll_content()

/**
 * From here through order_address, each accessor returns a TextView. Changing which view a
 * property reads means editing only the R.id reference in its helper, because both properties
 * delegate to it.
 */
private fun AndroidExtensionsBase.getOrder_num(): TextView = findViewByIdCached(this, R.id.order_num, TextView::class.java)

val Activity.order_num: TextView get() = (this as AndroidExtensionsBase).getOrder_num()

val Fragment.order_num: TextView get() = (this as AndroidExtensionsBase).getOrder_num()

private fun AndroidExtensionsBase.getOrder_time(): TextView = findViewByIdCached(this, R.id.order_time, TextView::class.java)

val Activity.order_time: TextView get() = (this as AndroidExtensionsBase).getOrder_time()

val Fragment.order_time: TextView get() = (this as AndroidExtensionsBase).getOrder_time()

private fun AndroidExtensionsBase.getOrder_pay_time(): TextView = findViewByIdCached(this, R.id.order_pay_time, TextView::class.java)

val Activity.order_pay_time: TextView get() = (this as AndroidExtensionsBase).getOrder_pay_time()

val Fragment.order_pay_time: TextView get() = (this as AndroidExtensionsBase).getOrder_pay_time()

private fun AndroidExtensionsBase.getOrder_status(): TextView = findViewByIdCached(this, R.id.order_status, TextView::class.java)

val Activity.order_status: TextView get() = (this as AndroidExtensionsBase).getOrder_status()

val Fragment.order_status: TextView get() = (this as AndroidExtensionsBase).getOrder_status()

private fun AndroidExtensionsBase.getOrder_total_money(): TextView = findViewByIdCached(this, R.id.order_total_money, TextView::class.java)

val Activity.order_total_money: TextView get() = (this as AndroidExtensionsBase).getOrder_total_money()

val Fragment.order_total_money: TextView get() = (this as AndroidExtensionsBase).getOrder_total_money()

/**
 * The property name matches the id exactly, including its activity_ prefix. Callers on a Fragment
 * read it by that same name.
 */
private fun AndroidExtensionsBase.getActivity_adjust_price_tv(): TextView = findViewByIdCached(this, R.id.activity_adjust_price_tv, TextView::class.java)

val Activity.activity_adjust_price_tv: TextView get() = (this as AndroidExtensionsBase).getActivity_adjust_price_tv()

val Fragment.activity_adjust_price_tv: TextView get() = (this as AndroidExtensionsBase).getActivity_adjust_price_tv()

private fun AndroidExtensionsBase.getOrder_supplier(): TextView = findViewByIdCached(this, R.id.order_supplier, TextView::class.java)

val Activity.order_supplier: TextView get() = (this as AndroidExtensionsBase).getOrder_supplier()

val Fragment.order_supplier: TextView get() = (this as AndroidExtensionsBase).getOrder_supplier()

private fun AndroidExtensionsBase.getOrder_receiver(): TextView = findViewByIdCached(this, R.id.order_receiver, TextView::class.java)

val Activity.order_receiver: TextView get() = (this as AndroidExtensionsBase).getOrder_receiver()

val Fragment.order_receiver: TextView get() = (this as AndroidExtensionsBase).getOrder_receiver()

private fun AndroidExtensionsBase.getOrder_address(): TextView = findViewByIdCached(this, R.id.order_address, TextView::class.java)

val Activity.order_address: TextView get() = (this as AndroidExtensionsBase).getOrder_address()

val Fragment.order_address: TextView get() = (this as AndroidExtensionsBase).getOrder_address()

/**
 * item_good_container is declared as a LinearLayout. Code that adds rows to it relies on this type
 * matching the view the id resolves to.
 */
private fun AndroidExtensionsBase.getItem_good_container(): LinearLayout = findViewByIdCached(this, R.id.item_good_container, LinearLayout::class.java)

val Activity.item_good_container: LinearLayout get() = (this as AndroidExtensionsBase).getItem_good_container()

val Fragment.item_good_container: LinearLayout get() = (this as AndroidExtensionsBase).getItem_good_container()

/**
 * divider3 is requested as plain View, so callers get only View members such as visibility, with
 * no widget-specific API.
 */
private fun AndroidExtensionsBase.getDivider3(): View = findViewByIdCached(this, R.id.divider3, View::class.java)

val Activity.divider3: View get() = (this as AndroidExtensionsBase).getDivider3()

val Fragment.divider3: View get() = (this as AndroidExtensionsBase).getDivider3()

/**
 * buyerMemoTv uses a camel-case id, unlike most ids here. Its property spelling follows the id
 * exactly.
 */
private fun AndroidExtensionsBase.getBuyerMemoTv(): TextView = findViewByIdCached(this, R.id.buyerMemoTv, TextView::class.java)

val Activity.buyerMemoTv: TextView get() = (this as AndroidExtensionsBase).getBuyerMemoTv()

val Fragment.buyerMemoTv: TextView get() = (this as AndroidExtensionsBase).getBuyerMemoTv()

/**
 * kefu_rel and call_rel are RelativeLayouts, each followed by a TextView accessor (kefutv,
 * callTv). Each of these is a separate lookup with no link between them in this code.
 */
private fun AndroidExtensionsBase.getKefu_rel(): RelativeLayout = findViewByIdCached(this, R.id.kefu_rel, RelativeLayout::class.java)

val Activity.kefu_rel: RelativeLayout get() = (this as AndroidExtensionsBase).getKefu_rel()

val Fragment.kefu_rel: RelativeLayout get() = (this as AndroidExtensionsBase).getKefu_rel()

private fun AndroidExtensionsBase.getKefutv(): TextView = findViewByIdCached(this, R.id.kefutv, TextView::class.java)

val Activity.kefutv: TextView get() = (this as AndroidExtensionsBase).getKefutv()

val Fragment.kefutv: TextView get() = (this as AndroidExtensionsBase).getKefutv()

private fun AndroidExtensionsBase.getCall_rel(): RelativeLayout = findViewByIdCached(this, R.id.call_rel, RelativeLayout::class.java)

val Activity.call_rel: RelativeLayout get() = (this as AndroidExtensionsBase).getCall_rel()

val Fragment.call_rel: RelativeLayout get() = (this as AndroidExtensionsBase).getCall_rel()

private fun AndroidExtensionsBase.getCallTv(): TextView = findViewByIdCached(this, R.id.callTv, TextView::class.java)

val Activity.callTv: TextView get() = (this as AndroidExtensionsBase).getCallTv()

val Fragment.callTv: TextView get() = (this as AndroidExtensionsBase).getCallTv()

/**
 * This is the last accessor and, like divider3, is typed as View. Adding a view needs the same
 * three declarations: a private helper with its id and class, then the Activity and Fragment
 * properties that call it.
 */
private fun AndroidExtensionsBase.getOrder_bottom_shadow(): View = findViewByIdCached(this, R.id.order_bottom_shadow, View::class.java)

val Activity.order_bottom_shadow: View get() = (this as AndroidExtensionsBase).getOrder_bottom_shadow()

val Fragment.order_bottom_shadow: View get() = (this as AndroidExtensionsBase).getOrder_bottom_shadow()
