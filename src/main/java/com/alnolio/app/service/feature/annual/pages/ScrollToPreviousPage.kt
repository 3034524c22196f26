/*
 * Animates a pager back by one page from its current page.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
