/*
 * Groups a team's poll, chain-up and limited-time-buy lists; any list may be null.
 */
package com.netease.nim.uikit.business.session.extension

data class GroupActives(
    //投票券数据
    val voteAppVOList: List<PollDescBean2>?,
    //接龙券
    val pickDragonAppVOList: List<JieLongDescBean2>?,
    //限时购
    val activityHintSubVOList: List<LimitBuy>?,
)
