/*
 * Gives any View typed, read-only extension properties for the child views of the order detail
 * layout, one property per view id. Each getter is inline, so every read runs
 * KaceViewUtils.findViewById at the call site, passing the receiver view, the R.id constant and
 * the Java class of the result. No result is stored here, so reading the same property twice
 * performs two lookups; a caller that uses a view often can keep it in a local.
 */
package kotlinx.android.synthetic.main.activity_order_detail.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

/**
 * The getter is public and inline, so its body is copied into each caller, and a change to its id
 * or widget class reaches calling code only after that code is recompiled.
 */
public inline val View.order_bottom_layout: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.order_bottom_layout, RelativeLayout::class.java)

public inline val View.action_done_left: Button
    get() = KaceViewUtils.findViewById(this, R.id.action_done_left, Button::class.java)

public inline val View.action_done_right: Button
    get() = KaceViewUtils.findViewById(this, R.id.action_done_right, Button::class.java)

public inline val View.action_done: Button
    get() = KaceViewUtils.findViewById(this, R.id.action_done, Button::class.java)

public inline val View.scroll_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.scroll_content, LinearLayout::class.java)

public inline val View.order_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_num, TextView::class.java)

public inline val View.order_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_time, TextView::class.java)

public inline val View.order_pay_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_pay_time, TextView::class.java)

public inline val View.order_status: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_status, TextView::class.java)

public inline val View.order_total_money: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_total_money, TextView::class.java)

public inline val View.activity_adjust_price_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.activity_adjust_price_tv, TextView::class.java)

public inline val View.order_supplier: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_supplier, TextView::class.java)

public inline val View.order_receiver: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_receiver, TextView::class.java)

public inline val View.order_address: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_address, TextView::class.java)

public inline val View.item_good_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.item_good_container, LinearLayout::class.java)

/**
 * divider3 is typed as plain View, so callers get only View members, such as visibility or layout
 * params, without a further cast.
 */
public inline val View.divider3: View
    get() = KaceViewUtils.findViewById(this, R.id.divider3, View::class.java)

public inline val View.buyerMemoTv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.buyerMemoTv, TextView::class.java)

public inline val View.kefu_rel: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.kefu_rel, RelativeLayout::class.java)

public inline val View.kefutv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.kefutv, TextView::class.java)

public inline val View.call_rel: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.call_rel, RelativeLayout::class.java)

public inline val View.callTv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.callTv, TextView::class.java)

/**
 * In every getter here the class argument equals the declared property type; changing one without
 * the other makes the getter promise a type it does not ask the lookup for.
 */
public inline val View.order_bottom_shadow: View
    get() = KaceViewUtils.findViewById(this, R.id.order_bottom_shadow, View::class.java)
