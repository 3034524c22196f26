/*
 * Carries one prize entry, which ClawRecordItem embeds as flipPrizeContentJsonParam.
 */
package com.alnolio.app.service.feature.clawmachine.model

/**
 * Every field is non-nullable, and isReceived is kept as an Int rather than a Boolean.
 */
data class ClawPrizeItem(
    val type: String,
    val associationId: String,
    val associationCode: String,
    val showUrl: String,
    val showUrlRatio: Float,
    val showName: String,
    val grabUrl: String,
    val num: Int,
    val id: String,
    val flipPrizeSendId: String,
    val flipPrizeSubId: String,
    val flipPrizeText: String,

    val gamePrizeRecordId: String,

    val isReceived: Int
)
