/*
 * A series group parsed by Gson; call childReference after parsing so every item and its commodity
 * groups get parent links.
 */
package com.melrovan.commonlib.bean.mall

import com.google.gson.annotations.SerializedName

/**
 * @description: 系列
 */
data class SeriesGroupInfo(
    val id: String,
    val name: String,
    val sequence: Int,
    @SerializedName("itemSeriesDetailVOList")
    val seriesItemList: List<SeriesDetailBean>?,
) {
    fun childReference() {
        seriesItemList?.forEach {
            it.childReference(this)
        }
    }
}
