package com.alnolio.app.activity

/**
 * Only batchOrderNum may be null; every other field must be present.
 */
data class PrizeBean(
    val gamePrizeRecordId:String,  //奖品记录ID
    val gameType:String,  //游戏类型
    val batchOrderNum:String?,  //关联拆盒子订单号
    val receivedStatus:Int  //领取状态
)
