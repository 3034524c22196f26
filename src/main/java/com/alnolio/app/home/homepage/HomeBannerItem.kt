/*
 * One banner cell that may carry an icon resource, a banner entry or a member-day result.
 */
package com.alnolio.app.home.homepage

import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.data.model.CheckMemberDayResult

/**
 * Every field has a default, so -1 and nulls mean "not set".
 */
data class HomeBannerItem(
    val icon: Int = -1,
    val active: DefaultActive? = null,
    val checkMemberDayResult: CheckMemberDayResult? = null
)
