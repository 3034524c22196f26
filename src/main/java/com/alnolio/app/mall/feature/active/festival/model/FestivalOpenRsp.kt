/*
 * Carries the activity id, status code and icon used to decide whether the event entry is shown.
 */
package com.alnolio.app.mall.feature.active.festival.model

/**
 * FestivalOpenRsp
 * 节日开启信息
 */
data class FestivalOpenRsp(
    val id: String?,
    /**
     *  1未开始
     *  2抽卡中
     *  3下架
     *  4结束
     */
    val activityStatus: String?,
    val iconUrl: String?,
) {

    /**
     * showActive
     * 是否显示活动
     */
    fun showActive(): Boolean {
        // Null or status "1" returns false and hides the entry.
        return activityStatus == "2" ||
                activityStatus == "3" ||
                activityStatus == "4"
    }
}
