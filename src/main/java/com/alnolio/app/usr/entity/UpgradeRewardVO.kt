/*
 * Holds the upgrade reward data for one grade: counts, sub-parameters and an optional user list.
 * Every field has a default, and the class is Parcelable so it can travel in a Bundle.
 */
package com.alnolio.app.usr.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpgradeRewardVO(
    val subGradeId: String = "",
    val gradeName: String = "",
    val title: String = "",
    val totalNum: Int = 0,
    val reachNum: Int = 0,
    val upgradeRewardSubParamList: List<UpgradeRewardSubParam> = emptyList(),
    val customerBaseDTOList: List<UpgradeRewardUser>? = null
) : Parcelable
