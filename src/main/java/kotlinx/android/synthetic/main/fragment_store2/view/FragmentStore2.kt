/*
 * Gives any View typed properties for the children of one layout. Each read calls
 * KaceViewUtils.findViewById on the receiver view with a fixed id and the expected class, so
 * callers write root.tab_layout instead of a manual lookup. The getters store nothing themselves,
 * so every read repeats that call. If a view is used often, for example in list binding, keep it
 * in a local.
 */
package kotlinx.android.synthetic.main.fragment_store2.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

internal val View.image1: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.image1, ImageView::class.java)

/**
 * Unlike the other ids here, this one is read from the com.drake.brv R class rather than the app's
 * R, so this binding depends on that library being on the classpath.
 */
internal val View.linear: LinearLayoutCompat
    get() = KaceViewUtils.findViewById(this, com.drake.brv.R.id.linear, LinearLayoutCompat::class.java)

internal val View.rl_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, RelativeLayout::class.java)

internal val View.iv_search: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_search, ImageView::class.java)

internal val View.tab_layout: TabLayout
    get() = KaceViewUtils.findViewById(this, R.id.tab_layout, TabLayout::class.java)

internal val View.view_pager2: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.view_pager2, ViewPager2::class.java)

/**
 * Same pattern, with the id taken from the com.lxj.xpopup R class. The FloatingActionButton class
 * argument fixes the returned type.
 */
internal val View.floating: FloatingActionButton
    get() = KaceViewUtils.findViewById(this, com.lxj.xpopup.R.id.floating, FloatingActionButton::class.java)
