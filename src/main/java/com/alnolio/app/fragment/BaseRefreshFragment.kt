/*
 * Loads a paged list into a RefreshRecyclerView and shows an EmptyView when a result is empty or
 * fails. onActivityCreated wires up the view, the adapter, the empty view and the refresh and
 * next-page listeners. onResume and onHiddenChanged go through requestRefresh, which resets the
 * page to 1 and fetches. netWorkRequest runs requestList in a coroutine and passes the outcome to
 * handleSuccess or handleError, and subclasses then call bindList, bindEmpty or bindError. mPage
 * is shared state: bindList reads it to decide whether to replace or append.
 */
package com.alnolio.app.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.R
import com.alnolio.app.adapter.BaseRecyclerAdapter
import com.alnolio.app.http.BaseJSONObject
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.EmptyView
import kotlinx.coroutines.launch

@Deprecated("")
abstract class BaseRefreshFragment<T> : BaseFragment(), View.OnClickListener {

    /**
     * One-based page number: onRefresh sets it to 1, onNextPage increments it, and bindList reads
     * it.
     */
    protected var mPage = 0
    var isEmpty = false
        private set
    private var isFirstRefresh = true
    protected var pageSize = 10
    /**
     * Set while a pull-triggered request is in flight so repeated pulls are ignored; the finally
     * block in netWorkRequest clears it.
     */
    protected var isPullRefresh = false
    private var mEmptyView: EmptyView? = null
    protected var mRefreshRecyclerView: RefreshRecyclerView? = null
    protected var mRefreshRecyclerAdapter: BaseRecyclerAdapter<T, *>? = null
    /**
     * Merged after the paging parameters, so a key here named currentPage or pageSize overrides
     * the computed value.
     */
    protected open val requestMap: Map<String, String> = emptyMap()

    protected abstract fun getRefreshRecyclerView(): RefreshRecyclerView?

    protected abstract fun setRefreshRecyclerView(refreshRecyclerView: RefreshRecyclerView)

    protected abstract fun getRecyclerAdapter(): BaseRecyclerAdapter<T, *>?

    protected abstract fun getListAction(): String

    protected fun getPreferenceSub(): String = ""

    protected open fun getEmptyText(): String = Utils.getString(R.string.list_no_data)

    protected open fun getEmptyDrawable(): Drawable? {
        return ContextCompat.getDrawable(requireActivity(), R.drawable.img_no_data)
    }

    protected abstract suspend fun requestList(params: Map<String, String>): BaseResult<List<T>>

    protected abstract fun handleSuccess(data: List<T>)

    protected abstract fun handleError(error: ReqError)

    protected open fun canSetLayoutManager(): Boolean = true

    /**
     * Throws if either abstract getter returns null, because later code dereferences both with !!.
     * Loading more pages is left disabled here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mRefreshRecyclerView = getRefreshRecyclerView()
        if (mRefreshRecyclerView == null) {
            throw NullPointerException("getRefreshRecyclerView can not return null")
        }

        mRefreshRecyclerAdapter = getRecyclerAdapter()
        if (mRefreshRecyclerAdapter == null) {
            throw NullPointerException("mRecyclerAdapter can not return null")
        }

        mEmptyView = emptyView
        if (mEmptyView != null) {
            mEmptyView!!.setOnClickListener(this)
        }
        if (canSetLayoutManager()) {
            val layoutManager = LinearLayoutManager(activity)
            mRefreshRecyclerView!!.layoutManager = layoutManager
        }

        mRefreshRecyclerView!!.adapter = mRefreshRecyclerAdapter
        mRefreshRecyclerView!!.setOnRefreshListener {
            if (isPullRefresh) return@setOnRefreshListener
            isPullRefresh = true
            onRefresh()
        }
        mRefreshRecyclerView!!.setOnNextPageListener { onNextPage() }
        mRefreshRecyclerView!!.setLoadMoreEnable(false)
    }

    override fun onResume() {
        super.onResume()
        // The first resume always refreshes, even when hidden; later resumes refresh only while
        // visible.
        if (isVisible || isFirstRefresh) {
            requestRefresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && mRefreshRecyclerView != null) {
            requestRefresh()
        }
    }

    protected fun requestRefresh() {
        // isNeedRefresh always returns true, so every call starts a refresh; isFirstRefresh only
        // matters for onResume.
        if (isFirstRefresh || isNeedRefresh) {
            startRefresh()
        }
        isFirstRefresh = false
    }

    fun startRefresh() {
        // The spinner change is posted to the view's queue, while the request starts at once.
        mRefreshRecyclerView!!.post { mRefreshRecyclerView!!.setRefreshing(true) }
        onRefresh()
    }

    protected fun onRefresh() {
        mPage = 1
        netWorkRequest()
    }

    protected fun onNextPage() {
        mPage++
        netWorkRequest()
    }

    override fun netWorkRequest() {
        super.netWorkRequest()
        lifecycleScope.launch {
            try {
                // For mPage 2 and pageSize 10 this gives currentPage=2 and pageSize=10, plus every
                // entry of requestMap.
                val params = mapOf(
                    "currentPage" to mPage.toString(),
                    "pageSize" to pageSize.toString()
                ) + requestMap

                val result = requestList(params)
                if (result.isSuccess()) {
                    // A null repData is passed on as an empty list, so handleSuccess never
                    // receives null.
                    handleSuccess(result.repData ?: emptyList())
                } else {
                    handleError(ReqError(result.repMsg, result.repCode))
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(ReqError(e))
            } finally {
                // Runs on success, failure and cancellation, so a pull refresh can start again.
                isPullRefresh = false
            }
        }
    }

    protected fun bindList(list: List<T>) {
        // Page 1 replaces the adapter contents, and any later page appends to them.
        if (mPage == 1) {
            mRefreshRecyclerAdapter!!.resetList(list)
        } else {
            mRefreshRecyclerAdapter!!.addList(list)
        }
    }

    protected val isNeedRefresh: Boolean
        get() = true

    protected abstract fun bindResultData(jsonResult: BaseJSONObject): List<T?>?

    protected fun bindError(errorText: String?) {
        mRefreshRecyclerView!!.refreshComplete()
        if (mEmptyView == null) {
            return
        }
        mEmptyView!!.bindError(errorText)
        // The empty view shows only when the adapter holds no items, so an error after an earlier
        // page leaves that list visible.
        mEmptyView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty()) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    protected fun bindEmpty(emptyText: String? = getEmptyText()) {
        isEmpty = true
        mRefreshRecyclerView!!.refreshComplete()
        if (mEmptyView == null) {
            return
        }
        mEmptyView!!.setEmptyDrawable(getEmptyDrawable())
        mEmptyView!!.bindEmpty(emptyText)
        mEmptyView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty()) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // Opens the login flow only when the empty view's text equals the error_3045 string
        // resource.
        if (v === mEmptyView) {
            if (TextUtils.equals(
                    Utils.getString(R.string.error_3045),
                    mEmptyView!!.text
                )
            ) {
                toLoginDefault()
            }
        }
    }

    /**
     * Read once in onActivityCreated, so subclasses must override this or call setEmptyView before
     * then.
     */
    protected open val emptyView: EmptyView?
        get() = mEmptyView

    protected open fun setEmptyView(emptyView: EmptyView?) {
        mEmptyView = emptyView
    }
}
