package com.alnolio.app.mall.feature.active.festival.model

/**
 * 抽卡返回结构
 */
data class FetchCardResult(
    val activityId: String?,
    val drawnCards: CardDetailItem?,
    val remainingDrawCount: Int?,
    val synthesisStatus: String?,
)
