/*
 * Groups commodities under a display name and wires parent links: childReference sets this group's
 * parent, then points each item in itemList back at this group.
 */
package com.melrovan.commonlib.bean.mall

data class SeriesCommodityGroup(val sequence: Int?,
                                val showName: String?,
                                var itemList: List<SeriesCommodityBean>,
                                var isSelected:Boolean = false )  {
    var parent: SeriesDetailBean? = null

    /**
     * Returns null until childReference has run, or when the detail bean has no parent.
     */
    fun getSeriesId(): String? {
        return parent?.parent?.id
    }

    fun childReference(seriesGroupInfo: SeriesDetailBean) {
        this.parent = seriesGroupInfo
        for (commodityBean in itemList) {
            commodityBean.childReference(this)
        }
    }

}
