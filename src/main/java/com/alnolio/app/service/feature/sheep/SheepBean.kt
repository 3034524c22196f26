/*
 * Holds one match-three game's setup: board size, win counts, placed elements grouped in lists,
 * their settings, and optional rank, lottery and task data.
 */
package com.alnolio.app.service.feature.sheep

data class SheepBean(
    val matchThreeId: String,
    val bgMusicUrl: String?,
    val maxRow: Int,
    val maxCol: Int,
    val winCount: Int?,
    val maxWinCount: Int?,
    val elementList: List<MutableList<SheepElement>>,
    val matchThreeSettingVOList: MutableList<SheepProduct>,
    val puzzleRankPrizeDTO: SheepRank?,
    val puzzleGiftLotteryV: SheepAward?,
    val smallGameTaskParamList: MutableList<WeeklyRewardResp>?
)
