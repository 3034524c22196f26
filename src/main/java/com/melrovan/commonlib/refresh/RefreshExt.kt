/*
 * Sets up a SmartRefreshLayout through extension functions. One installs the classic header and
 * footer with a single callback that is told which gesture fired. Two others each install a header
 * or a footer with their own callback. finish ends whichever action is running and records whether
 * more data remains.
 */
package com.melrovan.commonlib.refresh

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 刷新加载更多回调
 * @param block Boolean True为刷新回调，False为加载更多回调
 */
fun SmartRefreshLayout.refreshAndLoaderMore(block: (Boolean) -> Unit) {
    // Creates a new classic header and footer on every call, replacing any set earlier.
    setRefreshHeader(ClassicsHeader(context))
    setRefreshFooter(ClassicsFooter(context))
    setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            block(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            block(false)
        }
    })
}

/**
 * 下拉刷新回调
 * @param block 下拉刷新时回调，回调前会重置无更多数据状态
 */
fun SmartRefreshLayout.refreshListener(header: ClassicsHeader = ClassicsHeader(context),block: () -> Unit) {
    setRefreshHeader(header)
    setOnRefreshListener(object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // Clears the no-more-data flag before the callback, so load-more works again after a
            // refresh.
            setNoMoreData(false)
            block.invoke()
        }
    })
}

/**
 * 上拉加载
 * 上拉加载更多时回调
 */
fun SmartRefreshLayout.loadMoreListener(footer: ClassicsFooter = ClassicsFooter(context),block: () -> Unit) {
    setRefreshFooter(footer)
    setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            block.invoke()
        }
    })
}

/**
 * 结束刷新/上拉加载
 * 使用finish广泛用于所有请求成功的结束当中
 * @param hasMoreData 标识是否还有更多数据
 */
fun SmartRefreshLayout.finish(hasMoreData: Boolean = true) {
    // Only one of the two actions is finished. If neither is running, nothing is finished, but the
    // no-more-data flag is still set.
    if (isRefreshing) {
        finishRefresh()
    } else if (isLoading) {
        finishLoadMore()
    }
    // For example, finish(false) after the last page marks that no more data remains, until
    // refreshListener's handler clears the flag.
    setNoMoreData(!hasMoreData)
}
