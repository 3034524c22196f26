/*
 * Gives Activity and Fragment code typed properties for the views with these resource ids. Each
 * view has a private inline getter on AndroidExtensionsBase, which calls findViewByIdCached with
 * the id and the expected class. It also has public Activity and Fragment properties that cast the
 * receiver to AndroidExtensionsBase and delegate to that getter. No state is kept here: every read
 * calls findViewByIdCached again, so any reuse of views already found depends on that function.
 * The only ordering rule is that the receiver must implement AndroidExtensionsBase before any
 * property is read.
 */
package kotlinx.android.synthetic.main.activity_tuikuan_apply

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R
import com.alnolio.app.widget.PhotoUploadView

/**
 * Because the getter is private and inline, its body is copied into the two public accessors below
 * and nothing outside the file can call it. The TextView::class.java argument matches the declared
 * TextView type.
 */
private inline val AndroidExtensionsBase.tv_order_num: TextView
  get() = findViewByIdCached(this, R.id.tv_order_num, TextView::class.java)

/**
 * The cast is checked only at run time: any Activity compiles against this property, but reading
 * it on one that does not implement AndroidExtensionsBase throws ClassCastException.
 */
val Activity.tv_order_num: TextView
  get() = (this as AndroidExtensionsBase).tv_order_num

/**
 * The cast applies to the fragment object itself, so the Fragment subclass must implement
 * AndroidExtensionsBase; the host activity implementing it is not enough.
 */
val Fragment.tv_order_num: TextView
  get() = (this as AndroidExtensionsBase).tv_order_num

private inline val AndroidExtensionsBase.tv_order_status: TextView
  get() = findViewByIdCached(this, R.id.tv_order_status, TextView::class.java)

val Activity.tv_order_status: TextView
  get() = (this as AndroidExtensionsBase).tv_order_status

val Fragment.tv_order_status: TextView
  get() = (this as AndroidExtensionsBase).tv_order_status

private inline val AndroidExtensionsBase.tv_order_create_time: TextView
  get() = findViewByIdCached(this, R.id.tv_order_create_time, TextView::class.java)

val Activity.tv_order_create_time: TextView
  get() = (this as AndroidExtensionsBase).tv_order_create_time

val Fragment.tv_order_create_time: TextView
  get() = (this as AndroidExtensionsBase).tv_order_create_time

/**
 * ConstraintLayout is written three times: in the private getter's type, in its class argument,
 * and in both public accessors. Changing this widget's type in the layout means updating every one
 * of them together.
 */
private inline val AndroidExtensionsBase.cc_order_refund: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cc_order_refund, ConstraintLayout::class.java)

val Activity.cc_order_refund: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cc_order_refund

val Fragment.cc_order_refund: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cc_order_refund

private inline val AndroidExtensionsBase.iv_good: ImageView
  get() = findViewByIdCached(this, R.id.iv_good, ImageView::class.java)

val Activity.iv_good: ImageView
  get() = (this as AndroidExtensionsBase).iv_good

val Fragment.iv_good: ImageView
  get() = (this as AndroidExtensionsBase).iv_good

private inline val AndroidExtensionsBase.item_good_name: TextView
  get() = findViewByIdCached(this, R.id.item_good_name, TextView::class.java)

val Activity.item_good_name: TextView
  get() = (this as AndroidExtensionsBase).item_good_name

val Fragment.item_good_name: TextView
  get() = (this as AndroidExtensionsBase).item_good_name

private inline val AndroidExtensionsBase.item_refund_state: TextView
  get() = findViewByIdCached(this, R.id.item_refund_state, TextView::class.java)

val Activity.item_refund_state: TextView
  get() = (this as AndroidExtensionsBase).item_refund_state

val Fragment.item_refund_state: TextView
  get() = (this as AndroidExtensionsBase).item_refund_state

private inline val AndroidExtensionsBase.tv_good_refund_type: TextView
  get() = findViewByIdCached(this, R.id.tv_good_refund_type, TextView::class.java)

val Activity.tv_good_refund_type: TextView
  get() = (this as AndroidExtensionsBase).tv_good_refund_type

val Fragment.tv_good_refund_type: TextView
  get() = (this as AndroidExtensionsBase).tv_good_refund_type

private inline val AndroidExtensionsBase.tv_good_count: TextView
  get() = findViewByIdCached(this, R.id.tv_good_count, TextView::class.java)

val Activity.tv_good_count: TextView
  get() = (this as AndroidExtensionsBase).tv_good_count

val Fragment.tv_good_count: TextView
  get() = (this as AndroidExtensionsBase).tv_good_count

private inline val AndroidExtensionsBase.item_price: TextView
  get() = findViewByIdCached(this, R.id.item_price, TextView::class.java)

val Activity.item_price: TextView
  get() = (this as AndroidExtensionsBase).item_price

val Fragment.item_price: TextView
  get() = (this as AndroidExtensionsBase).item_price

/**
 * This id is separate from cc_order_refund and has its own lookup, so reading one property never
 * resolves the other view.
 */
private inline val AndroidExtensionsBase.ll_order_refund: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_order_refund, LinearLayout::class.java)

val Activity.ll_order_refund: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_order_refund

val Fragment.ll_order_refund: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_order_refund

private inline val AndroidExtensionsBase.apply_reason: TextView
  get() = findViewByIdCached(this, R.id.apply_reason, TextView::class.java)

val Activity.apply_reason: TextView
  get() = (this as AndroidExtensionsBase).apply_reason

val Fragment.apply_reason: TextView
  get() = (this as AndroidExtensionsBase).apply_reason

/**
 * The down, container, number, up and submit accessors below each resolve their own id. Reading
 * one, for example item_sku_number, does not look up the ImageViews or the FrameLayout around it.
 */
private inline val AndroidExtensionsBase.item_sku_number_down: ImageView
  get() = findViewByIdCached(this, R.id.item_sku_number_down, ImageView::class.java)

val Activity.item_sku_number_down: ImageView
  get() = (this as AndroidExtensionsBase).item_sku_number_down

val Fragment.item_sku_number_down: ImageView
  get() = (this as AndroidExtensionsBase).item_sku_number_down

private inline val AndroidExtensionsBase.item_sku_number_container: FrameLayout
  get() = findViewByIdCached(this, R.id.item_sku_number_container, FrameLayout::class.java)

val Activity.item_sku_number_container: FrameLayout
  get() = (this as AndroidExtensionsBase).item_sku_number_container

val Fragment.item_sku_number_container: FrameLayout
  get() = (this as AndroidExtensionsBase).item_sku_number_container

/**
 * Typed as EditText, so callers can read or set its editable text without casting.
 */
private inline val AndroidExtensionsBase.item_sku_number: EditText
  get() = findViewByIdCached(this, R.id.item_sku_number, EditText::class.java)

val Activity.item_sku_number: EditText
  get() = (this as AndroidExtensionsBase).item_sku_number

val Fragment.item_sku_number: EditText
  get() = (this as AndroidExtensionsBase).item_sku_number

private inline val AndroidExtensionsBase.item_sku_number_up: ImageView
  get() = findViewByIdCached(this, R.id.item_sku_number_up, ImageView::class.java)

val Activity.item_sku_number_up: ImageView
  get() = (this as AndroidExtensionsBase).item_sku_number_up

val Fragment.item_sku_number_up: ImageView
  get() = (this as AndroidExtensionsBase).item_sku_number_up

private inline val AndroidExtensionsBase.item_sku_number_submit: ImageView
  get() = findViewByIdCached(this, R.id.item_sku_number_submit, ImageView::class.java)

val Activity.item_sku_number_submit: ImageView
  get() = (this as AndroidExtensionsBase).item_sku_number_submit

val Fragment.item_sku_number_submit: ImageView
  get() = (this as AndroidExtensionsBase).item_sku_number_submit

/**
 * Also resolved as EditText, like item_sku_number and ed_shouhou_desc. All three accessors
 * therefore expose editable input fields rather than plain TextViews.
 */
private inline val AndroidExtensionsBase.fl_refund_money: EditText
  get() = findViewByIdCached(this, R.id.fl_refund_money, EditText::class.java)

val Activity.fl_refund_money: EditText
  get() = (this as AndroidExtensionsBase).fl_refund_money

val Fragment.fl_refund_money: EditText
  get() = (this as AndroidExtensionsBase).fl_refund_money

/**
 * Typed as plain View, so callers get only View members such as visibility and click listeners.
 * Any subclass-specific API would need a cast at the call site.
 */
private inline val AndroidExtensionsBase.cover: View
  get() = findViewByIdCached(this, R.id.cover, View::class.java)

val Activity.cover: View
  get() = (this as AndroidExtensionsBase).cover

val Fragment.cover: View
  get() = (this as AndroidExtensionsBase).cover

private inline val AndroidExtensionsBase.ed_shouhou_desc: EditText
  get() = findViewByIdCached(this, R.id.ed_shouhou_desc, EditText::class.java)

val Activity.ed_shouhou_desc: EditText
  get() = (this as AndroidExtensionsBase).ed_shouhou_desc

val Fragment.ed_shouhou_desc: EditText
  get() = (this as AndroidExtensionsBase).ed_shouhou_desc

/**
 * A TextView accessor that stands apart from photo_upload below. Each has its own id and lookup,
 * and nothing in this file links the two views.
 */
private inline val AndroidExtensionsBase.tv_upload: TextView
  get() = findViewByIdCached(this, R.id.tv_upload, TextView::class.java)

val Activity.tv_upload: TextView
  get() = (this as AndroidExtensionsBase).tv_upload

val Fragment.tv_upload: TextView
  get() = (this as AndroidExtensionsBase).tv_upload

/**
 * The class argument names the app's own PhotoUploadView widget rather than a platform view, so
 * this accessor exposes that widget's members directly to Activity and Fragment code.
 */
private inline val AndroidExtensionsBase.photo_upload: PhotoUploadView
  get() = findViewByIdCached(this, R.id.photo_upload, PhotoUploadView::class.java)

val Activity.photo_upload: PhotoUploadView
  get() = (this as AndroidExtensionsBase).photo_upload

val Fragment.photo_upload: PhotoUploadView
  get() = (this as AndroidExtensionsBase).photo_upload

/**
 * To add a new view id, follow the same three-declaration pattern: a private inline
 * AndroidExtensionsBase getter with the id and class, then Activity and Fragment properties that
 * cast and delegate to it.
 */
private inline val AndroidExtensionsBase.action_submit: TextView
  get() = findViewByIdCached(this, R.id.action_submit, TextView::class.java)

val Activity.action_submit: TextView
  get() = (this as AndroidExtensionsBase).action_submit

val Fragment.action_submit: TextView
  get() = (this as AndroidExtensionsBase).action_submit
