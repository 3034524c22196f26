package com.alnolio.app.usr.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 升级奖励子参数
 */
@Parcelize
data class UpgradeRewardSubParam(
    val skuId: String = "",
    val skuCode: String = "",
    val itemName: String = "",
    val specification: String = "",
    val units: String? = null,
    val displayName: String = "",
    val num: Int = 0
) : Parcelable
