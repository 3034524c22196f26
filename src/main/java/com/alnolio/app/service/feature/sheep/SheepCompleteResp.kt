/*
 * Result of a completed match-three game: whether a lottery happened, the prize record, game time
 * and an optional related prize object.
 */
package com.alnolio.app.service.feature.sheep

import com.melrovan.data.model.GameRelatedPrize

data class SheepCompleteResp(
    val matchThreeId: String,
    val isLottery: Boolean,
    val gamePrizeRecordId: String,
    val title: String,
    val picUrl: String,
    val count: String,
    val gameTime: String,
    val gameEndTimeExtInfo: String?,
    val associationInfo: String,
    val associationInfoObject: GameRelatedPrize?
)
