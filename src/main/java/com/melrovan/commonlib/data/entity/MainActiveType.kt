/*
 * Marker annotation with no members, kept at runtime and allowed on fields and value parameters;
 * MainActiveItem places it on ejectTypeEnum to mark that string as one of the codes held in the
 * companion. Checks against these codes are plain string equality on the constant values.
 */
package com.melrovan.commonlib.data.entity

/**
 * 活跃类型枚举
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class MainActiveType {
    companion object {
        /**
         * MainActiveItem.isGroup() compares ejectTypeEnum with this value using ==, so it is true
         * only for the exact, case-sensitive string "GROUP".
         */
        const val TYPE_TEAM_GROUP = "GROUP"                     // 商会拼团
        const val TYPE_PACKAGE_ACTIVE = "PACKAGE"               // 设备盲盒
        const val TYPE_ACTIVE_H5 = "H5_ACTIVITY"                // OS入口H5
        const val TYPE_NEW_YEAR_CARD = "CARD_COLLECTION"        // 新春集卡
        const val TYPE_ACTIVITY_FESTIVAL = "ACTIVITY_FESTIVAL"  // 周年活动
        const val TYPE_SURPRISE_BOX = "BLIND_BOX"               // 惊喜盲盒
        const val TYPE_MALL = "SHOP"                            // 新商城
        const val TYPE_IM = "IM"                            // 新IM
        const val TYPE_GOODS = "ITEM"                            // 商品
        const val TYPE_VIDEO = "BRAND_VIDEO"                            // 品牌视频
        const val TYPE_INTEGRAL_EXCHANGE = "INTEGRAL_EXCHANGE"  // 积分兑换
        const val TYPE_FRAGRANCE_GALLERY = "FRAGRANCE_GALLERY" //灵犀香艺馆
        const val BLACKBOARD_REPORT_THEME = "BLACKBOARD_REPORT_THEME" //黑板报
        const val TYPE_RAFFLE_ACTIVITY = "RAFFLE_ACTIVITY"
        const val TYPE_GARDEN_SENSES = "GARDEN_SENSES"
        const val TYPE_MEMBERS_DAY = "MEMBERS_DAY"
        const val TYPE_CONVENIENCE_STORE = "CONVENIENCE_STORE"
        const val CATCH_DOLL = "CATCH_DOLL" // 抓娃娃
        const val TYPE_ITEM_GROUP = "ITEM_GROUP"//商品组合
        const val TYPE_CHRISTMAS_MONTH = "CHRISTMAS_MONTH" // 12月圣诞月
        const val TYPE_FRAGRANCE_RESEARCH_INSTITUTE = "FRAGRANCE_RESEARCH_INSTITUTE"// 香料研究
        const val TYPE_YEAR_END = "YEAR_END"// 年终奖
        /**
         * This and the next constant are distinct codes with the same upgrade-reward label, so a
         * check against one never matches the other.
         */
        const val GRADE_REWARD = "UPGRADE_REWARD"// 升级奖励
        const val GRADE_AWARD = "GRADE_AWARD"// 升级奖励
    }
}
