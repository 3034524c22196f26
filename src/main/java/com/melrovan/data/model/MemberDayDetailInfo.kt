package com.melrovan.data.model

/**
 * 会员日详情数据
 */
data class MemberDayDetailInfo(
    val memberDayId: String,              // ID
    val memberDayDate: String,            // 日期
    val scoreGoodsAvatarBgList: List<ScoreExchangeItem>?,  // 积分兑换头像列表
    val scoreDiscountCouponList: List<ScoreExchangeItem>?, // 积分兑换优惠券列表
    val sourceScorePlusMoneyList: List<ScoreBuyItem>?,     // 积分+钱兑换列表
    val timeLimitedStartTime: String? = null,              // 限时抢购开始时间
    val timeLimitedPurchaseList: List<TimeLimitItem>?,     // 限时抢购列表
    val lotteryPicUrl: String?,           // 抽奖图片地址
    val lotteryScoreCost: Int,            // 每次抽奖消耗积分
    val lotteryTimesPerPerson: Int,       // 每人最多抽奖次数
    var remainingTimes: Int,              // 剩余次数
    val recentWinners: List<String>?,     // 最近中奖用户列表
    var myIntegral: Int,                  // 我的积分
    val status: Int                       // 状态
)
