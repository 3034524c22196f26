/*
 * Holds one immutable snapshot of the annual review screen state; the opening screen reads its
 * hasReport and isCheckedPrivacy fields through a view model's uiState.
 */
package com.alnolio.app.service.feature.annual.model

/**
 * Defaults describe the state before any data is applied: hasReport starts true, so the opening
 * screen shows the consent card and open button rather than the notice, and isCheckedPrivacy
 * starts false, so opening is blocked until the user ticks consent. Most statistics are Strings
 * defaulting to empty, but joinedGroupCount, gameItemCount and gameCouponCount default to "0", and
 * the three game counts are Ints. Lists default to empty, status starts as "NO_RECEIVE", and
 * changes require copy() because every field is val.
 */
data class AnnualReviewUiState(
    val musicPlaying: Boolean = false,
    val hasReport: Boolean = true,
    val isCheckedPrivacy: Boolean = false,
    val userName: String = "",
    val userUrl: String = "",
    val registerTime: String = "",
    val signInDays: String = "",
    val signInDaysRank: String = "",
    val currentYearEarnedPoints: String = "",
    val currentYearEarnedPointsRank: String = "",
    val currentYearConsumedPoints: String = "",
    val currentYearConsumedPointsRank: String = "",
    val totalGrowthValue: String = "",
    val totalGrowthValueRank: String = "",
    val joinedGroupCount: String = "0",
    val lastSpeakTime: String = "",
    val groupName: String = "",
    val praisedCount: String = "",
    val memberDayCount: String = "",
    val integralExchangeCount: String = "",
    val trialApplicationCount: String = "",
    val selectedTrialCount: String = "",
    val groupItemCount: String = "",
    val quickGroupItemCount: String = "",
    val quickGroupItemTime: String = "",
    val groupItems: List<String> = emptyList(),
    val flipCount: String = "",
    val flipProducts: List<String> = emptyList(),
    val matchThreeCount: Int = 0,
    val puzzleCount: Int = 0,
    val smallGameCount: Int = 0,
    val gameItemCount: String = "0",
    val gameCouponCount: String = "0",
    val smPendantUrlList: List<String> = emptyList(),
    val integralIconUrl: String = "",
    val couponUrlList: List<String> = emptyList(),
    val status: String = "NO_RECEIVE"
)
