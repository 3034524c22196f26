/*
 * Gives any View typed properties for the widgets of the cart tab layout, so code holding a root
 * view can read its bottom bar, select-all checkbox, totals, refresh layout and lists as fields.
 * Each getter passes the receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById. Nothing is stored here, so every read repeats that call. The
 * properties share no state and need no order of calls, but the receiver must be a view whose
 * hierarchy holds the matching id.
 */
package kotlinx.android.synthetic.main.fragment_cart_tab.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

public val View.bottom_layout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.bottom_layout, LinearLayout::class.java) 

public val View.cart_all_checkbox: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.cart_all_checkbox, ImageView::class.java) 

public val View.cart_count_layout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cart_count_layout, ConstraintLayout::class.java) 

public val View.cart_total_money: TextView
  get() = KaceViewUtils.findViewById(this, R.id.cart_total_money, TextView::class.java) 

public val View.cart_total_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.cart_total_count, TextView::class.java) 

public val View.cart_select_all_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.cart_select_all_tv, TextView::class.java) 

public val View.action_compute: TextView
  get() = KaceViewUtils.findViewById(this, R.id.action_compute, TextView::class.java) 

public val View.cart_swipe_refresh: SwipeRefreshLayout
  get() = KaceViewUtils.findViewById(this, R.id.cart_swipe_refresh, SwipeRefreshLayout::class.java) 

public val View.rv_supplier: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_supplier, RecyclerView::class.java) 

public val View.ll_invalid: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_invalid, LinearLayout::class.java) 

public val View.tv_clear_invalid: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_clear_invalid, TextView::class.java) 

public val View.rv_invalid: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_invalid, RecyclerView::class.java) 

/**
 * Typed as plain View, so callers get no widget-specific members and must cast the result
 * themselves if they need any.
 */
public val View.cart_bottom_shadow: View
  get() = KaceViewUtils.findViewById(this, R.id.cart_bottom_shadow, View::class.java) 

/**
 * As with the other properties, the receiver is the view searched, not the widget returned, so
 * calling this on an unrelated view asks that view's hierarchy for R.id.empty.
 */
public val View.empty: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.empty, LinearLayout::class.java)
