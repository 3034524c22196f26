/*
 * Gives any View typed shortcuts to the widgets of the order list layout, so code holding that
 * layout's root can write root.tab_layout instead of a findViewById call. Each getter passes its
 * receiver, its R.id constant and the expected widget class to KaceViewUtils.findViewById, and it
 * makes that call again on every read.
 */
package kotlinx.android.synthetic.main.activity_order_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils
import com.alnolio.app.R

public val View.toolbar_behavior: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.toolbar_behavior, RelativeLayout::class.java)




public val View.close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)




public val View.ll_search: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_search, LinearLayout::class.java)




public val View.iv_order_search: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_order_search, ImageView::class.java)




public val View.tab_layout: TabLayout
    get() = KaceViewUtils.findViewById(this, R.id.tab_layout, TabLayout::class.java)




/**
 * Declared as plain View, so callers get only base View methods such as setVisibility unless they
 * cast it themselves.
 */
public val View.position_view: View
    get() = KaceViewUtils.findViewById(this, R.id.position_view, View::class.java)




public val View.order_pager: ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.order_pager, ViewPager2::class.java)

public val View.base_line: View
    get() = KaceViewUtils.findViewById(this, R.id.base_line, View::class.java)
