/*
 * Gives an Activity or Fragment typed access to the views of the freight refund application
 * screen. Each view has three properties. A private one on AndroidExtensionsBase calls
 * findViewByIdCached with the receiver and a resource id, and internal Activity and Fragment ones
 * cast the receiver to AndroidExtensionsBase and delegate to it. All getters are inline, so the
 * cast and lookup are copied into each call site, and internal visibility keeps them inside this
 * module.
 */
package kotlinx.android.synthetic.main.activity_tuikuan_freight_apply

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R
import com.alnolio.app.widget.PhotoUploadView

/**
 * Only this private form performs the lookup. Placing it on AndroidExtensionsBase lets the
 * Activity and Fragment variants share one implementation per id.
 */
private inline val AndroidExtensionsBase.ll_order_refund: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_order_refund)

/**
 * The as cast throws ClassCastException at runtime if the Activity does not implement
 * AndroidExtensionsBase, so only such hosts may read these properties.
 */
internal inline val Activity.ll_order_refund: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_order_refund

/**
 * The same rule holds here: the Fragment itself, not its host Activity, must implement
 * AndroidExtensionsBase for the cast to succeed.
 */
internal inline val Fragment.ll_order_refund: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_order_refund

private inline val AndroidExtensionsBase.tv_order_num: TextView
  get() = findViewByIdCached(this, R.id.tv_order_num)

internal inline val Activity.tv_order_num: TextView
  get() = (this as AndroidExtensionsBase).tv_order_num

internal inline val Fragment.tv_order_num: TextView
  get() = (this as AndroidExtensionsBase).tv_order_num

private inline val AndroidExtensionsBase.tv_order_status: TextView
  get() = findViewByIdCached(this, R.id.tv_order_status)

internal inline val Activity.tv_order_status: TextView
  get() = (this as AndroidExtensionsBase).tv_order_status

internal inline val Fragment.tv_order_status: TextView
  get() = (this as AndroidExtensionsBase).tv_order_status

private inline val AndroidExtensionsBase.tv_order_create_time: TextView
  get() = findViewByIdCached(this, R.id.tv_order_create_time)

internal inline val Activity.tv_order_create_time: TextView
  get() = (this as AndroidExtensionsBase).tv_order_create_time

internal inline val Fragment.tv_order_create_time: TextView
  get() = (this as AndroidExtensionsBase).tv_order_create_time

private inline val AndroidExtensionsBase.tv_order_freight: TextView
  get() = findViewByIdCached(this, R.id.tv_order_freight)

internal inline val Activity.tv_order_freight: TextView
  get() = (this as AndroidExtensionsBase).tv_order_freight

internal inline val Fragment.tv_order_freight: TextView
  get() = (this as AndroidExtensionsBase).tv_order_freight

private inline val AndroidExtensionsBase.tv111: TextView
  get() = findViewByIdCached(this, R.id.tv111)

internal inline val Activity.tv111: TextView
  get() = (this as AndroidExtensionsBase).tv111

internal inline val Fragment.tv111: TextView
  get() = (this as AndroidExtensionsBase).tv111

private inline val AndroidExtensionsBase.fl_refund_money: EditText
  get() = findViewByIdCached(this, R.id.fl_refund_money)

internal inline val Activity.fl_refund_money: EditText
  get() = (this as AndroidExtensionsBase).fl_refund_money

internal inline val Fragment.fl_refund_money: EditText
  get() = (this as AndroidExtensionsBase).fl_refund_money

/**
 * This is typed as a plain View, so callers get no widget-specific methods without casting it
 * themselves.
 */
private inline val AndroidExtensionsBase.cover: View
  get() = findViewByIdCached(this, R.id.cover)

internal inline val Activity.cover: View
  get() = (this as AndroidExtensionsBase).cover

internal inline val Fragment.cover: View
  get() = (this as AndroidExtensionsBase).cover

private inline val AndroidExtensionsBase.ed_shouhou_desc: EditText
  get() = findViewByIdCached(this, R.id.ed_shouhou_desc)

internal inline val Activity.ed_shouhou_desc: EditText
  get() = (this as AndroidExtensionsBase).ed_shouhou_desc

internal inline val Fragment.ed_shouhou_desc: EditText
  get() = (this as AndroidExtensionsBase).ed_shouhou_desc

private inline val AndroidExtensionsBase.tv_upload: TextView
  get() = findViewByIdCached(this, R.id.tv_upload)

internal inline val Activity.tv_upload: TextView
  get() = (this as AndroidExtensionsBase).tv_upload

internal inline val Fragment.tv_upload: TextView
  get() = (this as AndroidExtensionsBase).tv_upload

/**
 * This resolves to the app's own PhotoUploadView widget rather than a platform view. It is the
 * only custom type among these properties.
 */
private inline val AndroidExtensionsBase.photo_upload: PhotoUploadView
  get() = findViewByIdCached(this, R.id.photo_upload)

internal inline val Activity.photo_upload: PhotoUploadView
  get() = (this as AndroidExtensionsBase).photo_upload

internal inline val Fragment.photo_upload: PhotoUploadView
  get() = (this as AndroidExtensionsBase).photo_upload

/**
 * As with every view above, adding or renaming one here means writing all three properties with
 * the same id. The Activity and Fragment forms only forward to the private one.
 */
private inline val AndroidExtensionsBase.action_submit: TextView
  get() = findViewByIdCached(this, R.id.action_submit)

internal inline val Activity.action_submit: TextView
  get() = (this as AndroidExtensionsBase).action_submit

internal inline val Fragment.action_submit: TextView
  get() = (this as AndroidExtensionsBase).action_submit
