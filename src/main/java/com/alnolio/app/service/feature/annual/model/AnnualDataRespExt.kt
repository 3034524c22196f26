/*
 * Converts an AnnualDataResp into AnnualReviewUiState in a single expression. Each response field
 * is copied to the state field of the same name, and only nulls are replaced, so the mapping keeps
 * no state of its own.
 */
package com.alnolio.app.service.feature.annual.model

/**
 * Any response maps to a present report with privacy already checked; null text fields become
 * empty strings (the three counts whose state default is "0" become "0"), null lists empty lists,
 * null game counts 0 and a null status NO_RECEIVE.
 */
fun AnnualDataResp.toUiState(): AnnualReviewUiState {
    // Nothing is parsed or range-checked, so count and rank strings pass through unchanged and any
    // formatting is left to the screen. For example, a null gameItemCount becomes "0" while a null
    // praisedCount becomes "". Any non-null status is copied as is.
    return AnnualReviewUiState(
        isCheckedPrivacy = true,
        hasReport = true,
        userName = userName.orEmpty(),
        userUrl = userUrl.orEmpty(),
        registerTime = registerTime.orEmpty(),
        signInDays = signInDays.orEmpty(),
        signInDaysRank = signInDaysRank.orEmpty(),
        currentYearEarnedPoints = currentYearEarnedPoints.orEmpty(),
        currentYearEarnedPointsRank = currentYearEarnedPointsRank.orEmpty(),
        currentYearConsumedPoints = currentYearConsumedPoints.orEmpty(),
        currentYearConsumedPointsRank = currentYearConsumedPointsRank.orEmpty(),
        totalGrowthValue = totalGrowthValue.orEmpty(),
        totalGrowthValueRank = totalGrowthValueRank.orEmpty(),
        joinedGroupCount = joinedGroupCount ?: "0",
        lastSpeakTime = lastSpeakTime.orEmpty(),
        groupName = groupName.orEmpty(),
        praisedCount = praisedCount.orEmpty(),
        memberDayCount = memberDayCount.orEmpty(),
        integralExchangeCount = integralExchangeCount.orEmpty(),
        trialApplicationCount = trialApplicationCount.orEmpty(),
        selectedTrialCount = selectedTrialCount.orEmpty(),
        groupItemCount = groupItemCount.orEmpty(),
        quickGroupItemCount = quickGroupItemCount.orEmpty(),
        quickGroupItemTime = quickGroupItemTime.orEmpty(),
        groupItems = groupItems.orEmpty(),
        flipCount = flipCount.orEmpty(),
        flipProducts = flipProducts.orEmpty(),
        matchThreeCount = matchThreeCount ?: 0,
        puzzleCount = puzzleCount ?: 0,
        smallGameCount = smallGameCount ?: 0,
        gameItemCount = gameItemCount ?: "0",
        gameCouponCount = gameCouponCount ?: "0",
        smPendantUrlList = smPendantUrlList.orEmpty(),
        integralIconUrl = integralIconUrl.orEmpty(),
        couponUrlList = couponUrlList.orEmpty(),
        status = status ?: "NO_RECEIVE",
    )
}
