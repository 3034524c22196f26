/*
 * Puzzle end data: game time as a Long and as formatted text, plus nullable prize and item fields.
 */
package com.alnolio.app.service.entity

data class PuzzleEndInfo(
    val gameTime: Long,
    val gameTimeFormat: String,
    val gamePrizeRecordId: String?,
    val gameType: String?,
    val isLottery: Boolean,
    val skuId: String?,
    val count: Int?,
    val skuPicUrl: String?,
    val skuTitle: String?,
    )
