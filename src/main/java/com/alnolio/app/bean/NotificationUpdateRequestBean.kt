package com.alnolio.app.bean

/**
 * 消息通知开关配置请求Bean
 */
data class NotificationUpdateRequestBean(
    /** 用户ID */
    val userId: String,
    /** 系统消息推送开关 */
    val systemSwitch: Boolean,
    /** IM消息推送开关 */
    val imSwitch: Boolean,
    /** 有新订单推送开关 */
    val systemOrderSwitch: Boolean,
    /** 订阅消息推送开关 */
    val subscribeSwitch: Boolean
)
