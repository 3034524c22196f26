/*
 * Exposes the child views of one layout as read-only extension properties on any View, so code
 * holding the root view or an ancestor can reach each child by name. Each getter passes its
 * receiver, an R.id constant and the expected widget class to KaceViewUtils.findViewById. Nothing
 * in these getters keeps the result, so every read runs the lookup again. The receiver's hierarchy
 * must contain the id, and the declared class must match the widget placed under that id.
 */
package kotlinx.android.synthetic.main.fragment_order_confirm.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

/**
 * Typed only as plain View, so callers get no widget-specific methods from this property.
 */
val View.divider_bottom_layout: View get() = KaceViewUtils.findViewById(this, R.id.divider_bottom_layout, View::class.java)
val View.bottom_layout: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.bottom_layout, LinearLayout::class.java)
val View.order_total_money: TextView get() = KaceViewUtils.findViewById(this, R.id.order_total_money, TextView::class.java)
val View.tv_total_money: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_total_money, TextView::class.java)
val View.order_total_count: TextView get() = KaceViewUtils.findViewById(this, R.id.order_total_count, TextView::class.java)
val View.action_pay: TextView get() = KaceViewUtils.findViewById(this, R.id.action_pay, TextView::class.java)
val View.scroll_content: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.scroll_content, LinearLayout::class.java)
val View.location_container: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.location_container, ConstraintLayout::class.java)
val View.icon_location: ImageView get() = KaceViewUtils.findViewById(this, R.id.icon_location, ImageView::class.java)
val View.arrow_right: ImageView get() = KaceViewUtils.findViewById(this, R.id.arrow_right, ImageView::class.java)
val View.location_user: TextView get() = KaceViewUtils.findViewById(this, R.id.location_user, TextView::class.java)
val View.location_address: TextView get() = KaceViewUtils.findViewById(this, R.id.location_address, TextView::class.java)
/**
 * Returns the RecyclerView as found; it shows nothing until a caller gives it an adapter and a
 * layout manager.
 */
val View.rv_supplier: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.rv_supplier, RecyclerView::class.java)
val View.tv_total_price: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_total_price, TextView::class.java)
val View.tv_total_fright: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_total_fright, TextView::class.java)
val View.tv1: TextView get() = KaceViewUtils.findViewById(this, R.id.tv1, TextView::class.java)
val View.iv_beizhu: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_beizhu, ImageView::class.java)
val View.tv_beizhu: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_beizhu, TextView::class.java)
