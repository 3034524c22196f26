/*
 * Collects refreshing into a HomeRefreshCollector and suspends the caller while collection runs.
 */
package com.alnolio.app.home.homepage

internal suspend fun HomeFragment.observeRefreshing() {
    mViewModel.refreshing.collect(HomeRefreshCollector(this))
}
