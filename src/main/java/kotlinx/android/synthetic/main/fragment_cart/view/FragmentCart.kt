/*
 * Declares the same five cart fragment views as the parent package, but on a View receiver, so
 * they can be read from any inflated root that contains these ids; each read calls
 * KaceViewUtils.findViewById with the id and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_cart.view

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.kanyun.kace.KaceViewUtils
import com.melrovan.commonlib.widget.MyTabLayout
import com.alnolio.app.R
import com.alnolio.app.widget.NoScrollViewPager

internal val View.position_view: View
    get() = KaceViewUtils.findViewById(this, R.id.position_view, View::class.java)

internal val View.cart_toolbar_layout: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.cart_toolbar_layout, FrameLayout::class.java)

internal val View.cart_toolbar: Toolbar
    get() = KaceViewUtils.findViewById(this, R.id.cart_toolbar, Toolbar::class.java)

internal val View.cart_tab: MyTabLayout
    get() = KaceViewUtils.findViewById(this, R.id.cart_tab, MyTabLayout::class.java)

internal val View.cart_viewpager: NoScrollViewPager
    get() = KaceViewUtils.findViewById(this, R.id.cart_viewpager, NoScrollViewPager::class.java)
