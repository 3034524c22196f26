/*
 * Holds the day and month top ranks plus daily figures; parse pairs the two rank lists row by row
 * into totalItems.
 */
package com.alnolio.app.service.entity

data class GameRankInfo(
    val dayTops: List<RankItem>,
    val monthTops: List<RankItem>,
    var totalItems: List<RankTotal>?,
    val dayCount: String?,
    val dayIntegral: String?,
    val dayOpenCount: String?
) {
    fun parse() {
        // The longer list sets the row count; for example, 3 day entries and 2 month entries give
        // 3 rows, and the last row has a null month.
        val items = if (dayTops.size > monthTops.size) dayTops else monthTops
        val result = mutableListOf<RankTotal>()
        for (index in items.indices) {
            val total = RankTotal(null, null)
            if (index < dayTops.size) total.day = dayTops[index]
            if (index < monthTops.size) total.month = monthTops[index]
            result.add(total)
        }
        this.totalItems = result
    }
}
