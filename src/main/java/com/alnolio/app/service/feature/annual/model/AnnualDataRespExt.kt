package com.alnolio.app.service.feature.annual.model

/**
 * Any response maps to a present report with privacy already checked; null text fields become
 * empty strings.
 */
fun AnnualDataResp.toUiState(): AnnualReviewUiState {
    return AnnualReviewUiState(
        isCheckedPrivacy = true,
        hasReport = true,
        userName = userName.orEmpty(),
        userUrl = userUrl.orEmpty(),
        registerTime = registerTime.orEmpty(),
    )
}
