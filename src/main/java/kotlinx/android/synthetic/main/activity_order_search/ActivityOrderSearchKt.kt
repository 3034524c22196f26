/*
 * Adds read-only properties to Activity and Fragment for the widgets of the order search layout.
 * For each widget, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with
 * the widget's R.id and class. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and read that private getter. So any host that reads these properties must
 * implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_order_search

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.melrovan.commonlib.widget.ClearEditText
import com.alnolio.app.R
import com.alnolio.app.widget.FlowLayout

/**
 * Kept private so that only the Activity and Fragment getters below reach it, and inline so the
 * findViewByIdCached call is placed straight into each of them.
 */
private inline val AndroidExtensionsBase.layout1: RelativeLayout
    get() = findViewByIdCached(this, R.id.layout1, RelativeLayout::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so reading this on such an Activity fails before any lookup happens.
 */
public val Activity.layout1: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout1




/**
 * Uses the same cast as the Activity form, so a Fragment that is not an AndroidExtensionsBase
 * fails here in the same way.
 */
public val Fragment.layout1: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout1




private inline val AndroidExtensionsBase.search_view: ClearEditText
    get() = findViewByIdCached(this, R.id.search_view, ClearEditText::class.java)

public val Activity.search_view: ClearEditText
    get() = (this as AndroidExtensionsBase).search_view




public val Fragment.search_view: ClearEditText
    get() = (this as AndroidExtensionsBase).search_view




private inline val AndroidExtensionsBase.icon_back: TextView
    get() = findViewByIdCached(this, R.id.icon_back, TextView::class.java)

public val Activity.icon_back: TextView
    get() = (this as AndroidExtensionsBase).icon_back




public val Fragment.icon_back: TextView
    get() = (this as AndroidExtensionsBase).icon_back




private inline val AndroidExtensionsBase.history_clear: ImageView
    get() = findViewByIdCached(this, R.id.history_clear, ImageView::class.java)

public val Activity.history_clear: ImageView
    get() = (this as AndroidExtensionsBase).history_clear




public val Fragment.history_clear: ImageView
    get() = (this as AndroidExtensionsBase).history_clear




private inline val AndroidExtensionsBase.history_list: FlowLayout
    get() = findViewByIdCached(this, R.id.history_list, FlowLayout::class.java)

public val Activity.history_list: FlowLayout
    get() = (this as AndroidExtensionsBase).history_list




public val Fragment.history_list: FlowLayout
    get() = (this as AndroidExtensionsBase).history_list




private inline val AndroidExtensionsBase.search_order: FrameLayout
    get() = findViewByIdCached(this, R.id.search_order, FrameLayout::class.java)

public val Activity.search_order: FrameLayout
    get() = (this as AndroidExtensionsBase).search_order




public val Fragment.search_order: FrameLayout
    get() = (this as AndroidExtensionsBase).search_order
