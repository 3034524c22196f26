package com.alnolio.app.service.feature.sheep

/**
 * Every field, count included, is a String, so parse count before doing arithmetic.
 */
data class SheepAward(
    val puzzleGiftId: String,     // 游戏奖励ID
    val giftType: String,         // 奖励类型
    val count: String,          // 奖励数量
    val skuId: String,           // 商品id
    val skuPicUrl: String,           // 奖励图片
    val skuTitle: String,     // 奖励名称
    val gamePrizeRecordId: String,    // 中奖记录ID
    val gameType: String,        // 当前游戏标识
)
