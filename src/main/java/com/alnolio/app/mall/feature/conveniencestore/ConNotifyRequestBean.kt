/*
 * Holds a user's notification switches with timestamps; every switch except subscribeSwitch
 * defaults to true when not passed.
 */
package com.alnolio.app.mall.feature.conveniencestore

data class ConNotifyRequestBean(
    val id: String,
    val userId: String,
    val systemSwitch: Boolean = true,
    val systemOrderSwitch: Boolean = true,
    val subscribeSwitch: Boolean,
    val imSwitch: Boolean = true,
    val createTime: String,
    val updateTime: String
)
