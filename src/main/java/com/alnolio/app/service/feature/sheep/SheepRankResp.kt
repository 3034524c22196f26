/*
 * Groups SheepRankItem rows with a title, a time span and lastWeekRank.
 */
package com.alnolio.app.service.feature.sheep

data class SheepRankResp(
    val lastWeekRank: Int,
    val startTime: String,
    val endTime: String,
    val title: String,
    val puzzleRankInfoList: List<SheepRankItem>
)
