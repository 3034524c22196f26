/*
 * Exposes the child views of a layout as read-only extension properties on View, so callers can
 * write view.tv_order_num instead of a manual lookup. Each getter passes its receiver, an id from
 * R and the expected class to KaceViewUtils.findViewById, and returns the result under that
 * declared type. The properties keep no state, so any caching, and what happens on a missing id,
 * is up to KaceViewUtils. The receiver should be a view whose hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.activity_tuikuan_apply.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R
import com.alnolio.app.widget.PhotoUploadView

/**
 * The declared type must match the widget the layout uses for this id, because the class argument
 * tells KaceViewUtils which type to return.
 */
val View.tv_order_num: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_order_num, TextView::class.java)
val View.tv_order_status: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_order_status, TextView::class.java)
val View.tv_order_create_time: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_order_create_time, TextView::class.java)
val View.cc_order_refund: ConstraintLayout
	get() = KaceViewUtils.findViewById(this, R.id.cc_order_refund, ConstraintLayout::class.java)
val View.iv_good: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_good, ImageView::class.java)
val View.item_good_name: TextView
	get() = KaceViewUtils.findViewById(this, R.id.item_good_name, TextView::class.java)
val View.item_refund_state: TextView
	get() = KaceViewUtils.findViewById(this, R.id.item_refund_state, TextView::class.java)
val View.tv_good_refund_type: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_good_refund_type, TextView::class.java)
val View.tv_good_count: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_good_count, TextView::class.java)
val View.item_price: TextView
	get() = KaceViewUtils.findViewById(this, R.id.item_price, TextView::class.java)
val View.ll_order_refund: LinearLayout
	get() = KaceViewUtils.findViewById(this, R.id.ll_order_refund, LinearLayout::class.java)
val View.apply_reason: TextView
	get() = KaceViewUtils.findViewById(this, R.id.apply_reason, TextView::class.java)
/**
 * This id and the next four share the item_sku_number prefix: ImageViews on either side of a
 * FrameLayout that holds an EditText, plus one more ImageView with a submit suffix.
 */
val View.item_sku_number_down: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.item_sku_number_down, ImageView::class.java)
val View.item_sku_number_container: FrameLayout
	get() = KaceViewUtils.findViewById(this, R.id.item_sku_number_container, FrameLayout::class.java)
val View.item_sku_number: EditText
	get() = KaceViewUtils.findViewById(this, R.id.item_sku_number, EditText::class.java)
val View.item_sku_number_up: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.item_sku_number_up, ImageView::class.java)
val View.item_sku_number_submit: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.item_sku_number_submit, ImageView::class.java)
/**
 * Typed as EditText despite the fl prefix, so this field returns editable text.
 */
val View.fl_refund_money: EditText
	get() = KaceViewUtils.findViewById(this, R.id.fl_refund_money, EditText::class.java)
/**
 * Declared as plain View, so callers get only the base View methods.
 */
val View.cover: View
	get() = KaceViewUtils.findViewById(this, R.id.cover, View::class.java)
val View.ed_shouhou_desc: EditText
	get() = KaceViewUtils.findViewById(this, R.id.ed_shouhou_desc, EditText::class.java)
val View.tv_upload: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_upload, TextView::class.java)
/**
 * Returns the app's own PhotoUploadView widget rather than a platform class.
 */
val View.photo_upload: PhotoUploadView
	get() = KaceViewUtils.findViewById(this, R.id.photo_upload, PhotoUploadView::class.java)
val View.action_submit: TextView
	get() = KaceViewUtils.findViewById(this, R.id.action_submit, TextView::class.java)
