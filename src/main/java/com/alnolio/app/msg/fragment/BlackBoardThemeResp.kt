/*
 * Carries one blackboard theme's response fields as immutable values: picture, text, integral
 * amounts, status flags, counts, strategy id and video limits.
 */
package com.alnolio.app.msg.fragment

data class BlackBoardThemeResp(
    val id:String?,
    val picUrl:String,
    val title:String,
    val description:String,
    val successIntegral:Int,
    val relatedItemIntegral:Int,
    val isActivityReward:Int,
    val onStatus:Int,
    val effectiveStatus:Int,
    val participantCount:Int?,
    val contentCount:Int,
    val strategyId:String?,
    val videoSizeLimit:String?,
    val videoTimeLimit:String?
)
