/*
 * Exposes the cart fragment's views as extension properties, with each of the five ids declared
 * three times: on Fragment, on Activity, and as a private AndroidExtensionsBase form. The Fragment
 * and Activity getters cast the receiver to AndroidExtensionsBase, then call its
 * findViewByIdCached with the receiver as owner, the R.id constant and the expected class. A
 * Fragment or Activity reading them must implement that interface, or the cast throws
 * ClassCastException. The same names exist again for View receivers in the view subpackage, so the
 * import chosen decides which form a caller gets.
 */
package kotlinx.android.synthetic.main.fragment_cart

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R
import com.alnolio.app.widget.NoScrollViewPager

/**
 * The cast runs on every read, so a Fragment that does not implement AndroidExtensionsBase
 * compiles fine but fails here at run time.
 */
internal val Fragment.position_view: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.position_view, View::class.java)

internal val Activity.position_view: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.position_view, View::class.java)

/**
 * This private variant needs no cast because its receiver is already an AndroidExtensionsBase, and
 * it is visible only inside this file.
 */
private val AndroidExtensionsBase.position_view: View
    get() = this.findViewByIdCached(this, R.id.position_view, View::class.java)

internal val Fragment.cart_toolbar_layout: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_toolbar_layout, FrameLayout::class.java)

internal val Activity.cart_toolbar_layout: FrameLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_toolbar_layout, FrameLayout::class.java)

private val AndroidExtensionsBase.cart_toolbar_layout: FrameLayout
    get() = this.findViewByIdCached(this, R.id.cart_toolbar_layout, FrameLayout::class.java)

internal val Fragment.cart_toolbar: Toolbar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_toolbar, Toolbar::class.java)

internal val Activity.cart_toolbar: Toolbar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_toolbar, Toolbar::class.java)

private val AndroidExtensionsBase.cart_toolbar: Toolbar
    get() = this.findViewByIdCached(this, R.id.cart_toolbar, Toolbar::class.java)

internal val Fragment.cart_tab: MyTabLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_tab, MyTabLayout::class.java)

internal val Activity.cart_tab: MyTabLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_tab, MyTabLayout::class.java)

private val AndroidExtensionsBase.cart_tab: MyTabLayout
    get() = this.findViewByIdCached(this, R.id.cart_tab, MyTabLayout::class.java)

internal val Fragment.cart_viewpager: NoScrollViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_viewpager, NoScrollViewPager::class.java)

internal val Activity.cart_viewpager: NoScrollViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cart_viewpager, NoScrollViewPager::class.java)

private val AndroidExtensionsBase.cart_viewpager: NoScrollViewPager
    get() = this.findViewByIdCached(this, R.id.cart_viewpager, NoScrollViewPager::class.java)
