/*
 * Gives Activity and Fragment receivers typed access to seven views of one layout, including a
 * TabLayout, a ViewPager2 and a FloatingActionButton. Every public getter casts its receiver to
 * AndroidExtensionsBase, which throws ClassCastException when the host does not implement it. It
 * then calls a private inline getter that looks the view up through findViewByIdCached. Because
 * the private getters are inline, each public getter carries the lookup in its own body.
 */
package kotlinx.android.synthetic.main.fragment_store2

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.alnolio.app.R

private inline val AndroidExtensionsBase.image1: ImageView get() = findViewByIdCached(this, R.id.image1, ImageView::class.java)
val Activity.image1: ImageView get() = (this as AndroidExtensionsBase).image1
val Fragment.image1: ImageView get() = (this as AndroidExtensionsBase).image1
/**
 * The id is taken from com.drake.brv.R rather than the app's R, so the view is found under that
 * library's linear id.
 */
private inline val AndroidExtensionsBase.linear: LinearLayoutCompat get() = findViewByIdCached(this, com.drake.brv.R.id.linear, LinearLayoutCompat::class.java)
val Activity.linear: LinearLayoutCompat get() = (this as AndroidExtensionsBase).linear
val Fragment.linear: LinearLayoutCompat get() = (this as AndroidExtensionsBase).linear
private inline val AndroidExtensionsBase.rl_top: RelativeLayout get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)
val Activity.rl_top: RelativeLayout get() = (this as AndroidExtensionsBase).rl_top
val Fragment.rl_top: RelativeLayout get() = (this as AndroidExtensionsBase).rl_top
private inline val AndroidExtensionsBase.iv_search: ImageView get() = findViewByIdCached(this, R.id.iv_search, ImageView::class.java)
val Activity.iv_search: ImageView get() = (this as AndroidExtensionsBase).iv_search
val Fragment.iv_search: ImageView get() = (this as AndroidExtensionsBase).iv_search
/**
 * Returned unconnected; linking these tabs to the ViewPager2 below is up to the caller.
 */
private inline val AndroidExtensionsBase.tab_layout: TabLayout get() = findViewByIdCached(this, R.id.tab_layout, TabLayout::class.java)
val Activity.tab_layout: TabLayout get() = (this as AndroidExtensionsBase).tab_layout
val Fragment.tab_layout: TabLayout get() = (this as AndroidExtensionsBase).tab_layout
private inline val AndroidExtensionsBase.view_pager2: ViewPager2 get() = findViewByIdCached(this, R.id.view_pager2, ViewPager2::class.java)
val Activity.view_pager2: ViewPager2 get() = (this as AndroidExtensionsBase).view_pager2
val Fragment.view_pager2: ViewPager2 get() = (this as AndroidExtensionsBase).view_pager2
/**
 * As with linear, the id comes from a library's R class, here com.lxj.xpopup.R, not from the app's
 * own resources.
 */
private inline val AndroidExtensionsBase.floating: FloatingActionButton get() = findViewByIdCached(this, com.lxj.xpopup.R.id.floating, FloatingActionButton::class.java)
val Activity.floating: FloatingActionButton get() = (this as AndroidExtensionsBase).floating
val Fragment.floating: FloatingActionButton get() = (this as AndroidExtensionsBase).floating
