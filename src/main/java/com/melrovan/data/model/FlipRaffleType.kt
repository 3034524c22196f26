/*
 * Defines the string values a flip raffle prize type may take, with a source-only StringDef that
 * lets lint check strings carrying this annotation.
 */
package com.melrovan.data.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 抽奖奖品类型
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    FlipRaffleType.COUPON,
    FlipRaffleType.ITEM,
    FlipRaffleType.BACKGROUND,
    FlipRaffleType.AVATAR_PENDANT,
    FlipRaffleType.PACKAGE,
    FlipRaffleType.PACKAGE_PRICE,
    FlipRaffleType.THANKS,
    FlipRaffleType.INTEGRAL,
)
annotation class FlipRaffleType {
    companion object {
        const val COUPON = "COUPON" // "代金券"
        const val ITEM = "ITEM" //"实体道具"
        const val BACKGROUND = "BACKGROUND" // 背景
        const val AVATAR_PENDANT = "AVATAR_PENDANT" // 头像挂饰
        const val PACKAGE = "PACKAGE" // 会员
        const val PACKAGE_PRICE = "PACKAGE_PRICE" // 会员价格
        const val THANKS = "THANKS" // 惊喜离您又近了一步
        const val INTEGRAL = "INTEGRAL" // 积分
        /**
         * UNKNOWN is not in the StringDef list above, so it is outside the set the annotation
         * accepts.
         */
        const val UNKNOWN = "UNKNOWN" //"未知类型"
    }
}
