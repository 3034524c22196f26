/*
 * Holds the event detail payload with the draw count, status codes, cards and tasks; its helper
 * methods turn the numeric status strings into booleans for the screen.
 */
package com.alnolio.app.mall.feature.active.festival.model

/**
 * FestivalDetailRsp
 * 节日详情
 */
data class FestivalDetailRsp(
    /**
     * mixed
     * 合成
     */
    var mixed: Boolean? = false,
    /**
     * task
     * 任务
     */
    var task: Boolean? = false,

    val activityName: String?,
    val prizeTime: String?,
    var remainingDrawCount: Int?,
    val prizeCredit: Int?,
    /**
     * 0未开始合成
     * 1可合成
     * 2已合成
     */
    var synthesisStatus: String?,
    /**
     * 1未开始
     * 2抽卡中
     * 3下架
     * 4结束
     */
    val activityStatus: String?,
    val cardList: List<CardDetailItem>? = emptyList(),
    val tasks: List<TaskItemFes>?,
    val integratedCount: String?,
    val shareId: String?,
    val activityId: String?,
) {
    /**
     * isShowActive
     * 是否显示活动
     */
    fun isShowActive(): Boolean {
        // Status "1" (not started), null or any unknown code hides the event, while drawing,
        // delisted and ended all show it.
        return activityStatus == "2" ||
                activityStatus == "3" ||
                activityStatus == "4"
    }

    /**
     * running
     * 是否运行中
     */
    fun running(): Boolean {
        return activityStatus == "2"
    }

    /**
     * canMix
     * 是否可合成
     */
    fun canMix(): Boolean {
        // Only synthesis status "1" allows mixing; "0", "2" and null all return false.
        return synthesisStatus == "1"
    }

    /**
     * mixed
     * 是否已合成
     */
    fun mixed(): Boolean {
        return synthesisStatus == "2"
    }
}
