/*
 * Sets grid span sizes for the content list. A PackageGoodsCounter model takes three spans, while
 * any other model, or a null models list, takes one.
 */
package com.alnolio.app.mall.feature.intergrals

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.melrovan.data.model.PackageGoodsCounter

class PackageGoodsSpanSizeLookup(private val rvContent: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val model = rvContent.models?.get(position)
        return if (model is PackageGoodsCounter) {
            3
        } else {
            1
        }
    }
}
