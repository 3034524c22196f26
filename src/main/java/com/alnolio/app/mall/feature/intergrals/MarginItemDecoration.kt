/*
 * Adds spacing around each RecyclerView item, reading the item's layout id from the view tag. A
 * missing or non-Int tag counts as 0 and gets the regular spacing.
 */
package com.alnolio.app.mall.feature.intergrals

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.mall.R

class MarginItemDecoration(private val marginHor: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Package counter rows get a larger top gap and no bottom gap
        val itemType = view.tag as? Int ?: 0
        // With marginHor 8, a counter row gets top 32 and bottom 0, while other rows get top 16
        // and bottom 16. Every row gets 8 on the left and right.
        outRect.top = if (itemType == R.layout.rv_item_package_goods_counter) marginHor * 4 else marginHor * 2
        outRect.left = marginHor
        outRect.right = marginHor
        outRect.bottom = if (itemType == R.layout.rv_item_package_goods_counter) 0 else marginHor * 2
    }
}
