/*
 * Exposes each widget of the order confirmation layout as a read-only property on Activity and
 * Fragment, so screen code can write, for example, action_pay directly. Every public getter casts
 * its receiver to AndroidExtensionsBase and asks it for the view through findViewByIdCached,
 * giving the resource id and the expected class. The base is passed as both the call's receiver
 * and its first argument. Any state lives in that base object, and this file keeps none of its
 * own. Each id has three forms: a private one on AndroidExtensionsBase and public ones for
 * Activity and Fragment that repeat the same lookup.
 */
package kotlinx.android.synthetic.main.fragment_order_confirm

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * The private form is for receivers already typed as AndroidExtensionsBase, so it calls
 * findViewByIdCached on itself without a cast.
 */
private val AndroidExtensionsBase.divider_bottom_layout: View
    get() {
        return findViewByIdCached(this, R.id.divider_bottom_layout, View::class.java)
    }
/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. Reading this property from any other activity therefore fails before any
 * lookup takes place.
 */
public val Activity.divider_bottom_layout: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.divider_bottom_layout, View::class.java)
    }
/**
 * The Fragment form follows the same cast rule, so a Fragment that is not an AndroidExtensionsBase
 * throws here. The same id read from an Activity and from a Fragment is resolved by two different
 * base objects.
 */
public val Fragment.divider_bottom_layout: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.divider_bottom_layout, View::class.java)
    }
/**
 * The declared type LinearLayout and the class argument passed to the lookup must agree. Changing
 * the widget in the layout means editing both, in all three forms.
 */
private val AndroidExtensionsBase.bottom_layout: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.bottom_layout, LinearLayout::class.java)
    }
public val Activity.bottom_layout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.bottom_layout, LinearLayout::class.java)
    }
public val Fragment.bottom_layout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.bottom_layout, LinearLayout::class.java)
    }
/**
 * order_total_money, tv_total_money, order_total_count and tv_total_price each have their own id
 * and their own getters. Although the names are alike, every one is looked up separately and none
 * shares a view with another.
 */
private val AndroidExtensionsBase.order_total_money: TextView
    get() {
        return findViewByIdCached(this, R.id.order_total_money, TextView::class.java)
    }
/**
 * These are extensions on every Activity and Fragment, so the compiler accepts them on any screen.
 * Only the lookup at run time ties them to this layout.
 */
public val Activity.order_total_money: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.order_total_money, TextView::class.java)
    }
public val Fragment.order_total_money: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.order_total_money, TextView::class.java)
    }
private val AndroidExtensionsBase.tv_total_money: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_total_money, TextView::class.java)
    }
public val Activity.tv_total_money: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_total_money, TextView::class.java)
    }
public val Fragment.tv_total_money: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_total_money, TextView::class.java)
    }
private val AndroidExtensionsBase.order_total_count: TextView
    get() {
        return findViewByIdCached(this, R.id.order_total_count, TextView::class.java)
    }
public val Activity.order_total_count: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.order_total_count, TextView::class.java)
    }
public val Fragment.order_total_count: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.order_total_count, TextView::class.java)
    }
/**
 * action_pay is declared as a TextView and requested with TextView::class.java, so code that
 * attaches click handling gets a TextView back.
 */
private val AndroidExtensionsBase.action_pay: TextView
    get() {
        return findViewByIdCached(this, R.id.action_pay, TextView::class.java)
    }
public val Activity.action_pay: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.action_pay, TextView::class.java)
    }
public val Fragment.action_pay: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.action_pay, TextView::class.java)
    }
private val AndroidExtensionsBase.scroll_content: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.scroll_content, LinearLayout::class.java)
    }
public val Activity.scroll_content: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scroll_content, LinearLayout::class.java)
    }
public val Fragment.scroll_content: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scroll_content, LinearLayout::class.java)
    }
/**
 * location_container, icon_location, arrow_right, location_user and location_address follow the
 * same three-form pattern. The container is requested as a ConstraintLayout, while the two icons
 * come back as ImageView.
 */
private val AndroidExtensionsBase.location_container: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.location_container, ConstraintLayout::class.java)
    }
public val Activity.location_container: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.location_container, ConstraintLayout::class.java)
    }
public val Fragment.location_container: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.location_container, ConstraintLayout::class.java)
    }
private val AndroidExtensionsBase.icon_location: ImageView
    get() {
        return findViewByIdCached(this, R.id.icon_location, ImageView::class.java)
    }
public val Activity.icon_location: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.icon_location, ImageView::class.java)
    }
public val Fragment.icon_location: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.icon_location, ImageView::class.java)
    }
private val AndroidExtensionsBase.arrow_right: ImageView
    get() {
        return findViewByIdCached(this, R.id.arrow_right, ImageView::class.java)
    }
public val Activity.arrow_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.arrow_right, ImageView::class.java)
    }
public val Fragment.arrow_right: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.arrow_right, ImageView::class.java)
    }
private val AndroidExtensionsBase.location_user: TextView
    get() {
        return findViewByIdCached(this, R.id.location_user, TextView::class.java)
    }
public val Activity.location_user: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.location_user, TextView::class.java)
    }
public val Fragment.location_user: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.location_user, TextView::class.java)
    }
private val AndroidExtensionsBase.location_address: TextView
    get() {
        return findViewByIdCached(this, R.id.location_address, TextView::class.java)
    }
public val Activity.location_address: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.location_address, TextView::class.java)
    }
public val Fragment.location_address: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.location_address, TextView::class.java)
    }
/**
 * rv_supplier returns the RecyclerView itself. No getter here sets an adapter, a layout manager or
 * any other view state; that is left to the caller.
 */
private val AndroidExtensionsBase.rv_supplier: RecyclerView
    get() {
        return findViewByIdCached(this, R.id.rv_supplier, RecyclerView::class.java)
    }
public val Activity.rv_supplier: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_supplier, RecyclerView::class.java)
    }
public val Fragment.rv_supplier: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rv_supplier, RecyclerView::class.java)
    }
private val AndroidExtensionsBase.tv_total_price: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_total_price, TextView::class.java)
    }
public val Activity.tv_total_price: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_total_price, TextView::class.java)
    }
public val Fragment.tv_total_price: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_total_price, TextView::class.java)
    }
/**
 * All three forms use R.id.tv_total_fright, and the lookup goes by that id rather than by the
 * property name. A renamed layout id must therefore be changed in each form.
 */
private val AndroidExtensionsBase.tv_total_fright: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_total_fright, TextView::class.java)
    }
public val Activity.tv_total_fright: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_total_fright, TextView::class.java)
    }
public val Fragment.tv_total_fright: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_total_fright, TextView::class.java)
    }
/**
 * tv1 is matched only by its id. Any Activity or Fragment can read it, so a screen whose layout
 * has no tv1 still compiles.
 */
private val AndroidExtensionsBase.tv1: TextView
    get() {
        return findViewByIdCached(this, R.id.tv1, TextView::class.java)
    }
public val Activity.tv1: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv1, TextView::class.java)
    }
public val Fragment.tv1: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv1, TextView::class.java)
    }
/**
 * iv_beizhu and tv_beizhu are separate ids, one an ImageView and one a TextView. Each is fetched
 * on its own, so reading both makes two calls to the base.
 */
private val AndroidExtensionsBase.iv_beizhu: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_beizhu, ImageView::class.java)
    }
public val Activity.iv_beizhu: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_beizhu, ImageView::class.java)
    }
public val Fragment.iv_beizhu: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_beizhu, ImageView::class.java)
    }
private val AndroidExtensionsBase.tv_beizhu: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_beizhu, TextView::class.java)
    }
public val Activity.tv_beizhu: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_beizhu, TextView::class.java)
    }
/**
 * Like the other getters, this returns whatever the base's findViewByIdCached returns for
 * tv_beizhu. This file adds no caching and no null check of its own.
 */
public val Fragment.tv_beizhu: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_beizhu, TextView::class.java)
    }
