/*
 * Immutable value for one gift record; only dayStr and prize may be null, and every other field is
 * required.
 */
package com.alnolio.app.bean

data class GameRewardItemBean(
    val dayStr:String?,
    val timeStr:String,
    val puzzleGiftRecordId:String,
    val gameType:String,
    val gameTypeDesc:String,
    val giftInfo:String,
    val giftType:String,
    val userName:String,
    val userId:String,
    val prize:String?,
)
