/*
 * String constants naming the kinds of claw reward; ClawRewardItem compares its type field against
 * these values.
 */
package com.alnolio.app.service.feature.clawmachine.model

/**
 * SOURCE retention keeps this annotation out of compiled output, so it only marks values in
 * source.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ClawResultType {
    companion object {
        const val INTEGRAL: String = "INTEGRAL"//积分
        const val ITEM: String = "ITEM"//虚拟赏品
        const val COUPON: String = "COUPON"// 优惠券
        const val OFFLINE_ITEM: String = "OFFLINE_ITEM"// 线下赏品
        const val THANKS: String = "THANKS"// 谢谢参与
        const val PACKAGE: String = "PACKAGE"// 礼包

        const val AVATAR_PENDANT: String = "AVATAR_PENDANT" // 头像挂件
        const val BACKGROUND: String = "BACKGROUND" // 背景图
    }
}
