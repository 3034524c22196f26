/*
 * Limits game prize type strings to coupon and physical item through a source-retained StringDef
 * that lint checks.
 */
package com.melrovan.data.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 首页-动态-游戏相关奖品类型
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    GamePrizeType.COUPON,
    GamePrizeType.ITEM
)
annotation class GamePrizeType {
    companion object {
        const val COUPON = "COUPON" //"代金券"
        const val ITEM = "ITEM" //"实体道具"
    }
}
