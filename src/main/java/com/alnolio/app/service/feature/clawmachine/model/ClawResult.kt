/*
 * Pairs a claw draw's record id with its win flag and optional prize.
 */
package com.alnolio.app.service.feature.clawmachine.model

data class ClawResult(val recordId: String, val isPrize: Boolean, val prizeInfo: ClawRewardItem?) {

}
