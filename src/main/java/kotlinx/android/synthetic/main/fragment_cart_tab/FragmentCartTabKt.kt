/*
 * Gives Activity and Fragment code typed, property-style access to fourteen views of the cart tab
 * layout, each reached through its R.id constant. Every view follows the same three-part pattern:
 * a private inline property on AndroidExtensionsBase does the lookup through findViewByIdCached,
 * and public Activity and Fragment properties cast their receiver to AndroidExtensionsBase and
 * delegate to it. The receiver therefore has to implement AndroidExtensionsBase at runtime. No
 * state is held in this file; whatever findViewByIdCached keeps lives behind that call.
 */
package kotlinx.android.synthetic.main.fragment_cart_tab

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * The lookup that the two public bottom_layout properties share. The view class is written twice,
 * once as the property type and once as the Class argument, and the two must stay equal. If the
 * layout changes this view to another widget type, update both together.
 */
private inline val AndroidExtensionsBase.bottom_layout: LinearLayout
  get() = findViewByIdCached(this, R.id.bottom_layout, LinearLayout::class.java)

/**
 * The Kotlin as cast is unchecked against the declared receiver type, so an Activity that does not
 * implement AndroidExtensionsBase fails with ClassCastException here rather than at compile time.
 */
public val Activity.bottom_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).bottom_layout

/**
 * Same delegation for a Fragment, with the same cast requirement. The receiver passed on to
 * findViewByIdCached is the Fragment itself, not its Activity.
 */
public val Fragment.bottom_layout: LinearLayout
  get() = (this as AndroidExtensionsBase).bottom_layout

private inline val AndroidExtensionsBase.cart_all_checkbox: ImageView
  get() = findViewByIdCached(this, R.id.cart_all_checkbox, ImageView::class.java)

public val Activity.cart_all_checkbox: ImageView
  get() = (this as AndroidExtensionsBase).cart_all_checkbox

public val Fragment.cart_all_checkbox: ImageView
  get() = (this as AndroidExtensionsBase).cart_all_checkbox

/**
 * The declared type is the androidx ConstraintLayout, so the element in the layout must be that
 * class or a subclass of it.
 */
private inline val AndroidExtensionsBase.cart_count_layout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cart_count_layout, ConstraintLayout::class.java)

public val Activity.cart_count_layout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cart_count_layout

public val Fragment.cart_count_layout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cart_count_layout

private inline val AndroidExtensionsBase.cart_total_money: TextView
  get() = findViewByIdCached(this, R.id.cart_total_money, TextView::class.java)

public val Activity.cart_total_money: TextView
  get() = (this as AndroidExtensionsBase).cart_total_money

public val Fragment.cart_total_money: TextView
  get() = (this as AndroidExtensionsBase).cart_total_money

private inline val AndroidExtensionsBase.cart_total_count: TextView
  get() = findViewByIdCached(this, R.id.cart_total_count, TextView::class.java)

public val Activity.cart_total_count: TextView
  get() = (this as AndroidExtensionsBase).cart_total_count

public val Fragment.cart_total_count: TextView
  get() = (this as AndroidExtensionsBase).cart_total_count

private inline val AndroidExtensionsBase.cart_select_all_tv: TextView
  get() = findViewByIdCached(this, R.id.cart_select_all_tv, TextView::class.java)

public val Activity.cart_select_all_tv: TextView
  get() = (this as AndroidExtensionsBase).cart_select_all_tv

public val Fragment.cart_select_all_tv: TextView
  get() = (this as AndroidExtensionsBase).cart_select_all_tv

private inline val AndroidExtensionsBase.action_compute: TextView
  get() = findViewByIdCached(this, R.id.action_compute, TextView::class.java)

public val Activity.action_compute: TextView
  get() = (this as AndroidExtensionsBase).action_compute

public val Fragment.action_compute: TextView
  get() = (this as AndroidExtensionsBase).action_compute

/**
 * Typed as the androidx SwipeRefreshLayout. Callers that use this property get its refresh API
 * directly, with no cast of their own.
 */
private inline val AndroidExtensionsBase.cart_swipe_refresh: SwipeRefreshLayout
  get() = findViewByIdCached(this, R.id.cart_swipe_refresh, SwipeRefreshLayout::class.java)

public val Activity.cart_swipe_refresh: SwipeRefreshLayout
  get() = (this as AndroidExtensionsBase).cart_swipe_refresh

public val Fragment.cart_swipe_refresh: SwipeRefreshLayout
  get() = (this as AndroidExtensionsBase).cart_swipe_refresh

/**
 * Returns the RecyclerView itself. Setting its adapter and layout manager is left to the caller.
 */
private inline val AndroidExtensionsBase.rv_supplier: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_supplier, RecyclerView::class.java)

public val Activity.rv_supplier: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_supplier

public val Fragment.rv_supplier: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_supplier

/**
 * ll_invalid, tv_clear_invalid and rv_invalid follow the same pattern as the views above. Each one
 * resolves independently by its own id.
 */
private inline val AndroidExtensionsBase.ll_invalid: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_invalid, LinearLayout::class.java)

public val Activity.ll_invalid: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_invalid

public val Fragment.ll_invalid: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_invalid

private inline val AndroidExtensionsBase.tv_clear_invalid: TextView
  get() = findViewByIdCached(this, R.id.tv_clear_invalid, TextView::class.java)

public val Activity.tv_clear_invalid: TextView
  get() = (this as AndroidExtensionsBase).tv_clear_invalid

public val Fragment.tv_clear_invalid: TextView
  get() = (this as AndroidExtensionsBase).tv_clear_invalid

private inline val AndroidExtensionsBase.rv_invalid: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_invalid, RecyclerView::class.java)

public val Activity.rv_invalid: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_invalid

public val Fragment.rv_invalid: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_invalid

/**
 * Declared only as a plain View, so any widget class under this id satisfies the lookup.
 */
private inline val AndroidExtensionsBase.cart_bottom_shadow: View
  get() = findViewByIdCached(this, R.id.cart_bottom_shadow, View::class.java)

public val Activity.cart_bottom_shadow: View
  get() = (this as AndroidExtensionsBase).cart_bottom_shadow

public val Fragment.cart_bottom_shadow: View
  get() = (this as AndroidExtensionsBase).cart_bottom_shadow

/**
 * Same pattern for the id named empty. The property name matches the R.id constant exactly, as it
 * does for every other view in the file.
 */
private inline val AndroidExtensionsBase.empty: LinearLayout
  get() = findViewByIdCached(this, R.id.empty, LinearLayout::class.java)

public val Activity.empty: LinearLayout
  get() = (this as AndroidExtensionsBase).empty

public val Fragment.empty: LinearLayout
  get() = (this as AndroidExtensionsBase).empty
