/*
 * Exposes views of one layout as typed, module-internal extension properties on View. Each getter
 * has no backing field and asks KaceViewUtils.findViewById to search the receiver view for an id
 * from the app's R class, cast to the requested class. Each read makes the call again.
 */
package kotlinx.android.synthetic.main.activity_tuikuan_freight_apply.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R
import com.alnolio.app.widget.PhotoUploadView

/**
 * The type argument and the Class argument must name the same widget type, so changing the
 * declared type means editing both.
 */
internal val View.ll_order_refund: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.ll_order_refund, LinearLayout::class.java)

internal val View.tv_order_num: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_order_num, TextView::class.java)

internal val View.tv_order_status: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_order_status, TextView::class.java)

internal val View.tv_order_create_time: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_order_create_time, TextView::class.java)

internal val View.tv_order_freight: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_order_freight, TextView::class.java)

internal val View.tv111: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv111, TextView::class.java)

/**
 * Declared as EditText rather than TextView, so callers get the editable-text API directly.
 */
internal val View.fl_refund_money: EditText
    get() = KaceViewUtils.findViewById<EditText>(this, R.id.fl_refund_money, EditText::class.java)

/**
 * Typed as plain View, so only base View members are reachable without a cast.
 */
internal val View.cover: View
    get() = KaceViewUtils.findViewById<View>(this, R.id.cover, View::class.java)

internal val View.ed_shouhou_desc: EditText
    get() = KaceViewUtils.findViewById<EditText>(this, R.id.ed_shouhou_desc, EditText::class.java)

internal val View.tv_upload: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_upload, TextView::class.java)

/**
 * Resolves to the app's own PhotoUploadView widget; moving that class requires updating the import
 * here.
 */
internal val View.photo_upload: PhotoUploadView
    get() = KaceViewUtils.findViewById<PhotoUploadView>(this, R.id.photo_upload, PhotoUploadView::class.java)

internal val View.action_submit: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, R.id.action_submit, TextView::class.java)
