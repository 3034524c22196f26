/*
 * Plain record of prize ids, game type, optional batch order and receipt status.
 */
package com.melrovan.data.model

data class PrizeBean(
    val gamePrizeRecordId: String,
    val gameType: String,
    val batchOrderNum: String?,
    val receivedStatus: Int
)
