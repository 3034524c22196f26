/*
 * A tab label that changes style with its selected state. setSelected(true) passes a triangle
 * drawable to bottomDrawable and applies the selected text appearance; false clears the drawable
 * and applies the normal appearance. setThemeColor tints that triangle and the text with one
 * colour.
 */
package com.alnolio.app.mall.feature.home.series

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.melrovan.core.ui.widget.bottomDrawable
import com.alnolio.app.mall.R

class CommodityTabTextView : AppCompatTextView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr)
    constructor(ctx: Context, attr: AttributeSet?, defStyle: Int) : super(ctx, attr, defStyle)

    /**
     * mutate() gives this view its own copy of the drawable's state, so setTint does not recolour
     * the triangle in other views that load the same resource.
     */
    private val selectIndicatorDrawable =
        ContextCompat.getDrawable(context, R.drawable.path_triangle)?.mutate()

    private val normalTextAppear by lazy {
        R.style.CommodityTabAppear
    }

    private val selectedTextAppear by lazy {
        R.style.CommodityTabSelectedAppear
    }

    fun setThemeColor(color: Int) {
        selectIndicatorDrawable?.setTint(color)
        setTextColor(color)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            bottomDrawable(selectIndicatorDrawable)
            TextViewCompat.setTextAppearance(this, selectedTextAppear)
        } else {
            bottomDrawable(null)
            TextViewCompat.setTextAppearance(this, normalTextAppear)
        }
    }
}
