/*
 * Collects homeData into a HomeDataCollector and suspends the caller while collection runs.
 */
package com.alnolio.app.home.homepage

internal suspend fun HomeFragment.observeHomeData() {
    mViewModel.homeData.collect(HomeDataCollector(this))
}
