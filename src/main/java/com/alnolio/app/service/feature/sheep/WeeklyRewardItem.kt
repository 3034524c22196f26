/*
 * Holds one weekly reward entry. Status is the only field that can be changed after the entry is
 * created.
 */
package com.alnolio.app.service.feature.sheep

data class WeeklyRewardItem(
    val id: String,
    val conditionStr: String,
    val giftStr: String,
    var status: String
)
