/*
 * Exposes the views of the order list layout as extension properties. Each id gets three getters:
 * a private one on AndroidExtensionsBase and public ones on Activity and Fragment. The public
 * getters cast the receiver to AndroidExtensionsBase and call its findViewByIdCached with the
 * receiver, the R.id constant and the widget class. Only an Activity or Fragment that implements
 * that interface can use them; any other receiver throws ClassCastException at the cast. All
 * getters are inline, so the cast and the call run at each read site.
 */
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

/**
 * This private form needs no cast because its receiver already is AndroidExtensionsBase, and being
 * private it can be reached only from code in this file.
 */
private inline val AndroidExtensionsBase.toolbar_behavior: RelativeLayout
    get() = findViewByIdCached(this, R.id.toolbar_behavior, RelativeLayout::class.java)

/**
 * RelativeLayout toolbar_behavior
 *
 */
public inline val Activity.toolbar_behavior: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar_behavior, RelativeLayout::class.java)

/**
 * RelativeLayout toolbar_behavior
 *
 */
public inline val Fragment.toolbar_behavior: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar_behavior, RelativeLayout::class.java)

/**
 * Kotlin picks the Activity or Fragment getter from the receiver's static type, so a read inside a
 * Fragment goes through that Fragment's own findViewByIdCached, not its host Activity's.
 */
private inline val AndroidExtensionsBase.close: ImageView
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

/**
 * ImageView close
 *
 */
public inline val Activity.close: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close, ImageView::class.java)

/**
 * ImageView close
 *
 */
public inline val Fragment.close: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close, ImageView::class.java)

/**
 * A class with its own member named ll_search hides this extension, since Kotlin prefers members
 * over extensions with the same name.
 */
private inline val AndroidExtensionsBase.ll_search: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_search, LinearLayout::class.java)

/**
 * LinearLayout ll_search
 *
 */
public inline val Activity.ll_search: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_search, LinearLayout::class.java)

/**
 * LinearLayout ll_search
 *
 */
public inline val Fragment.ll_search: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_search, LinearLayout::class.java)

private inline val AndroidExtensionsBase.iv_order_search: ImageView
    get() = findViewByIdCached(this, R.id.iv_order_search, ImageView::class.java)

/**
 * ImageView iv_order_search
 *
 */
public inline val Activity.iv_order_search: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_order_search, ImageView::class.java)

/**
 * ImageView iv_order_search
 *
 */
public inline val Fragment.iv_order_search: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_order_search, ImageView::class.java)

/**
 * The widget classes passed here come from the Material and AndroidX libraries, so this file
 * compiles only with those dependencies present.
 */
private inline val AndroidExtensionsBase.tab_layout: TabLayout
    get() = findViewByIdCached(this, R.id.tab_layout, TabLayout::class.java)

/**
 * TabLayout tab_layout
 *
 */
public inline val Activity.tab_layout: TabLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tab_layout, TabLayout::class.java)

/**
 * TabLayout tab_layout
 *
 */
public inline val Fragment.tab_layout: TabLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tab_layout, TabLayout::class.java)

/**
 * position_view is typed as plain View, giving callers only View members without a further cast.
 */
private inline val AndroidExtensionsBase.position_view: View
    get() = findViewByIdCached(this, R.id.position_view, View::class.java)

/**
 * View position_view
 *
 */
public inline val Activity.position_view: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.position_view, View::class.java)

/**
 * View position_view
 *
 */
public inline val Fragment.position_view: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.position_view, View::class.java)

/**
 * Being inline, this getter's body is copied into each caller, so a changed id or class reaches
 * callers only after they recompile.
 */
private inline val AndroidExtensionsBase.order_pager: ViewPager2
    get() = findViewByIdCached(this, R.id.order_pager, ViewPager2::class.java)

/**
 * ViewPager2 order_pager
 *
 */
public inline val Activity.order_pager: ViewPager2
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_pager, ViewPager2::class.java)

/**
 * ViewPager2 order_pager
 *
 */
public inline val Fragment.order_pager: ViewPager2
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.order_pager, ViewPager2::class.java)

/**
 * The two public forms of each id differ only in receiver type, and base_line follows the same
 * pattern.
 */
private inline val AndroidExtensionsBase.base_line: View
    get() = findViewByIdCached(this, R.id.base_line, View::class.java)

/**
 * View base_line
 *
 */
public inline val Activity.base_line: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.base_line, View::class.java)

/**
 * View base_line
 *
 */
public inline val Fragment.base_line: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.base_line, View::class.java)
