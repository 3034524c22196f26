/*
 * Holds one user's summary data (profile, check-in days, points and growth values with ranks,
 * group, trial and game counts, and image URL lists) as a Kotlin data class with no logic of its
 * own. Its equality, copy and toString come from the data class and cover every property.
 */
package com.alnolio.app.service.feature.annual.model

/**
 * Only userName has no default, so every construction must pass it, even as null. Most counts and
 * ranks are nullable strings that default to empty. The three game counts are nullable Ints that
 * default to 0, and status defaults to NO_RECEIVE.
 */
data class AnnualDataResp(
    val userId: String = "",
    val userUrl: String? = "",
    val userName: String?,
    val musicUrl: String = "",
    val registerTime: String? = "",
    val signInDays: String? = "",
    val signInDaysRank: String? = "",
    val currentYearEarnedPoints: String? = "",
    val currentYearEarnedPointsRank: String? = "",
    val currentYearConsumedPoints: String? = "",
    val currentYearConsumedPointsRank: String? = "",
    val totalGrowthValue: String? = "",
    val totalGrowthValueRank: String? = "",
    val joinedGroupCount: String? = "",
    val lastSpeakTime: String? = "",
    val groupName: String? = "",
    val praisedCount: String? = "",
    val memberDayCount: String? = "",
    val integralExchangeCount: String? = "",
    val trialApplicationCount: String? = "",
    val selectedTrialCount: String? = "",
    val groupItemCount: String? = "",
    val quickGroupItemCount: String? = "",
    val quickGroupItemTime: String? = "",
    val groupItems: List<String>? = listOf(),
    val flipCount: String? = "",
    val flipProducts: List<String>? = listOf(),
    val matchThreeCount: Int? = 0,
    val puzzleCount: Int? = 0,
    val smallGameCount: Int? = 0,
    val gameItemCount: String? = "",
    val gameCouponCount: String? = "",
    val smPendantUrlList: List<String>? = listOf(),
    val integralIconUrl: String? = "",
    val couponUrlList: List<String>? = listOf(),
    val status: String? = "NO_RECEIVE"
)
