package com.alnolio.app.service.feature.clawmachine.model

/**
 * 抓娃娃机详情
 */
data class ClawDetailRsp(
    val id: String?,

    /**
     * 标题
     */
    val title: String?,

    val num: Int,

    var userNum: Int,

    val integral: String,

    val onlineType: String?,

    /**
     * 规则
     */
    val flipPrizeRule: String,

    /**
     * 规则
     */
    val flipPrizeRuleList: List<String>,

    val associationInfo: String?,

    val associationInfoObjectList: List<ClawRewardItem>?,

    )
