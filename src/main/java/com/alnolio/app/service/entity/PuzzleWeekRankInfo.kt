/*
 * Carries one week's ranking: the user's rank, the period bounds and the entries.
 */
package com.alnolio.app.service.entity

class PuzzleWeekRankInfo(
    val lastWeekRank: Int, //当前用户排名
    val startTime: String,
    val endTime: String,
    val puzzleRankInfoList: List<PuzzleWeekRankItem>?
)
