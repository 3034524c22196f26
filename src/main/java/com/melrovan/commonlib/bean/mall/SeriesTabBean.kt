/*
 * Series tab whose positionRange is set after construction and is left out of equality.
 */
package com.melrovan.commonlib.bean.mall

data class SeriesTabBean(
    val id: String,
    val name: String,
) {
    // 分类系列在listView中的position范围，是含头的
    var positionRange: IntArray = intArrayOf(0, 0)
}
