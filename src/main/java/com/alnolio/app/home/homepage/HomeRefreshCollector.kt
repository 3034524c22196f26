/*
 * Logs each refreshing value and, when the value turns false, ends the refresh layout's refresh
 * state.
 */
package com.alnolio.app.home.homepage

import com.melrovan.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Finishes the pull-to-refresh once refreshing ends.
 */
internal class HomeRefreshCollector(
    private val fragment: HomeFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LogUtils.e("home refresh result = $value")
        // A true value is only logged and does not change the layout.
        if (!value) {
            if (fragment.mBinding.refreshLayout.isRefreshing) {
                fragment.mBinding.refreshLayout.finishRefresh()
            } else {
                fragment.mBinding.refreshLayout.finishRefresh(0)
            }
        }
    }
}
