/*
 * Tracks the 1-based page number and the count of loaded items. Call nextPage before each request
 * and loadData with the received size.
 */
package com.alnolio.app.service.feature.blackboard.college

data class CollegeBlackboardPageInfo(
    private var page: Int = 0,
    private var totalSize: Int = 0
) {
    fun nextPage(isRefresh: Boolean): Int {
        if (isRefresh) {
            page = 0
            totalSize = 0
        }
        return ++page
    }

    fun isRefresh(): Boolean {
        return page == 1
    }

    fun getHasMoreData(): Boolean {
        // More data is assumed while every page came back full: after page 2, 40 items gives true
        // and 35 gives false.
        return totalSize == page * REQUEST_PAGE_SIZE
    }

    fun loadData(size: Int) {
        this.totalSize += size
    }

    companion object {
        const val REQUEST_PAGE_SIZE = 20
    }
}
