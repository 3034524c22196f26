/*
 * Exposes the views of a refund-detail layout as read-only extension properties on any View, so
 * code holding the inflated root or a parent can reach each child by name. Every getter is inlined
 * and calls KaceViewUtils.findViewById with the receiver and a fixed resource id. Each read
 * therefore repeats the lookup, and nothing is stored here. The declared type of each property
 * decides what the found view is treated as.
 */
package kotlinx.android.synthetic.main.activity_tuikuan_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

/**
 * The receiver can be any View, so the search is scoped to whatever view the caller passes. A list
 * row or dialog should pass its own root rather than the activity's content view.
 */
public inline val View.scroll_content: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.scroll_content)

public inline val View.tv_refund_num: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_num)

public inline val View.tv_order_num: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_order_num)

/**
 * Unlike its neighbours, this id comes from the com.lxj.xpopupext resource class rather than the
 * app's R. Changing the app layout's ids alone does not change what this property resolves.
 */
public inline val View.tv_cancel: TextView
  get() = KaceViewUtils.findViewById(this, com.lxj.xpopupext.R.id.tv_cancel)

public inline val View.cc_order_info: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cc_order_info)

public inline val View.iv_good: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_good)

public inline val View.item_good_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.item_good_name)

public inline val View.item_refund_state: TextView
  get() = KaceViewUtils.findViewById(this, R.id.item_refund_state)

public inline val View.tv_good_refund_type: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_good_refund_type)

public inline val View.tv_good_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_good_count)

public inline val View.item_price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.item_price)

public inline val View.tv_refund_type: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_type)

public inline val View.tv_refund_time: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_time)

public inline val View.tv_refund_statue: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_statue)

public inline val View.ll_count: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_count)

public inline val View.tv_refund_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_count)

public inline val View.tv_refund_money: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_money)

public inline val View.tv_trans_fee: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_trans_fee)

public inline val View.tv_refund_remark: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_refund_remark)

public inline val View.photo_container: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.photo_container)
