/*
 * Immutable notification settings for one userId: four Boolean switches plus id and timestamps,
 * all non-null.
 */
package com.alnolio.app.bean

data class NotificationSettingBean(
    val id: String,
    val userId: String,
    val systemSwitch: Boolean,
    val systemOrderSwitch: Boolean,
    val imSwitch: Boolean,
    val subscribeSwitch: Boolean,
    val createTime: String,
    val updateTime: String
)
