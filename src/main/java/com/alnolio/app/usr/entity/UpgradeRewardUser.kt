package com.alnolio.app.usr.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 升级奖励用户
 */
@Parcelize
data class UpgradeRewardUser(
    val shopName: String,
    val picUrl: String
) : Parcelable
