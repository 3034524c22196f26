/*
 * Describes a weekly reward response. Every field may be null, including the list of
 * WeeklyRewardItem entries.
 */
package com.alnolio.app.service.feature.sheep

data class WeeklyRewardResp(
    val title:String?,
    val description:String?,
    val taskType:String?,
    val smallGameTaskSubParamList:List<WeeklyRewardItem>?
)
