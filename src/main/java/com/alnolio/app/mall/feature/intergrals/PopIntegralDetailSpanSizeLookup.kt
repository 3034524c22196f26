/*
 * Gives grid span sizes for rvContent, where a PackageGoodsCounter item spans 3 and any other item
 * spans 1.
 */
package com.alnolio.app.mall.feature.intergrals

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.melrovan.data.model.PackageGoodsCounter

internal class PopIntegralDetailSpanSizeLookup(
    val rvContent: RecyclerView
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // If models is null the safe call yields null, which is not a PackageGoodsCounter, so the
        // item gets span 1.
        return if (rvContent.models?.get(position) is PackageGoodsCounter) {
            3
        } else {
            1
        }
    }
}
