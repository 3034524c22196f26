/*
 * Spaces the package grid rows by the item type read from each view's tag, treating a missing or
 * non-Int tag as 0.
 */
package com.alnolio.app.mall.feature.intergrals

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnolio.app.mall.R

class PopIntegralDetailItemDecoration(private val marginHor: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        super.getItemOffsets(outRect, view, parent, state)

        val itemType = view.tag as? Int ?: 0

        // Example with marginHor 6: a counter header gets top 24 and bottom 0, any other row gets
        // top 12 and bottom 12, and every row gets 6 on the left and right.
        outRect.top = if (itemType == R.layout.rv_item_package_goods_counter) {
            marginHor * 4
        } else {
            marginHor * 2
        }

        outRect.left = marginHor
        outRect.right = marginHor
        outRect.bottom = if (itemType == R.layout.rv_item_package_goods_counter) {
            0
        } else {
            marginHor * 2
        }
    }
}
