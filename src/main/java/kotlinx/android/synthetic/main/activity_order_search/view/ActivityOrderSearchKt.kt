/*
 * Offers the same order search widget names as the Activity and Fragment properties, but on any
 * View that holds the inflated layout. Lookups go through KaceViewUtils.findViewById with the
 * receiver view, the R.id constant and the widget class. Which set of properties a caller gets
 * depends on which package it imports.
 */
package kotlinx.android.synthetic.main.activity_order_search.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils
import com.melrovan.commonlib.widget.ClearEditText
import com.alnolio.app.R
import com.alnolio.app.widget.FlowLayout

public val View.layout1: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout1, RelativeLayout::class.java)




public val View.search_view: ClearEditText
    get() = KaceViewUtils.findViewById(this, R.id.search_view, ClearEditText::class.java)




public val View.icon_back: TextView
    get() = KaceViewUtils.findViewById(this, R.id.icon_back, TextView::class.java)




public val View.history_clear: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.history_clear, ImageView::class.java)




public val View.history_list: FlowLayout
    get() = KaceViewUtils.findViewById(this, R.id.history_list, FlowLayout::class.java)




public val View.search_order: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.search_order, FrameLayout::class.java)
