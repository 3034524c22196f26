/*
 * Gson-mapped series entry holding commodity groups; its parent link is not part of the parsed
 * data and is filled in by childReference.
 */
package com.melrovan.commonlib.bean.mall

import com.google.gson.annotations.SerializedName

data class SeriesDetailBean(
    val sequence: Int?,
    val type: Int,
    val ejectParam: String?,
    val ejectTypeEnum: String?,
    val peopleType: String?,
    val picUrl: String?,
    @SerializedName("itemSeriesDetailItemVOList")
    val commodityGroupList: List<SeriesCommodityGroup>?,
) {
    /**
     * Declared in the class body, so data-class equals, hashCode and toString ignore it, which
     * keeps the parent cycle out of them.
     */
    var parent: SeriesGroupInfo? = null

    // 2：系列商品图片
    val isCommodity get() = type == 2

    /**
     * Links each commodity group back to this entry first, then records the owning group; does
     * nothing to groups when the list is null.
     */
    fun childReference(seriesGroupInfo: SeriesGroupInfo) {
        commodityGroupList?.forEach {
            it.childReference(this)
        }
        this.parent = seriesGroupInfo
    }
}
