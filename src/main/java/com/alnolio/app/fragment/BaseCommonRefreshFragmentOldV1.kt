/*
 * Base fragment for a paged list in a RefreshRecyclerView, with an EmptyView shown in its place
 * when there is nothing to show. A subclass's initAdapter must assign the view and adapter before
 * onActivityCreated checks them. Pull-to-refresh and next-page gestures set mPage and call
 * netWorkRequest. The subclass then passes results to bindResponseData, or a failure message to
 * bindError. Both end the refresh animation, clear isPullRefresh and switch between list and empty
 * view by the adapter's contents. isFirstRefresh limits automatic refreshes from onResume and
 * onHiddenChanged.
 */
package com.alnolio.app.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.router.usr.toLoginDefault
import com.melrovan.utils.LogUtils
import com.alnolio.app.R
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.EmptyView

/**
 * T is the item type held by the adapter.
 */
abstract class BaseCommonRefreshFragmentOldV1<T> : BaseFragment(), View.OnClickListener {

    /**
     * Layout inflated by onCreateView.
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Page to request, 1-based: onRefresh resets it to 1 and onNextPage increments it, so two next
     * pages after a refresh request pages 2 then 3.
     */
    protected var mPage = 0
    protected var isPullRefresh = false
    protected var mRefreshRecyclerView: RefreshRecyclerView? = null
    protected var mRefreshRecyclerAdapter: BaseAdapter<T>? = null
    protected var mEmptyView: EmptyView? = null
    /**
     * Set only by bindEmpty; bindError leaves the previous value.
     */
    var isEmpty = false
        private set
    /**
     * True until requestRefresh runs, and set again by onResume before it calls requestRefresh.
     */
    private var isFirstRefresh = true

    /**
     * Default text passed to bindEmpty.
     */
    protected var emptyText = Utils.getString(R.string.list_no_data)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(),container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subclasses assign mRefreshRecyclerView and mRefreshRecyclerAdapter here; if either is
        // still null, the checks below throw.
        initAdapter()
        if (mRefreshRecyclerView == null) {
            throw NullPointerException("getRefreshRecyclerView can not return null")
        }

        if (mRefreshRecyclerAdapter == null) {
            throw NullPointerException("mRecyclerAdapter can not return null")
        }

        // The empty view is optional; taps on it go to onClick.
        mEmptyView?.setOnClickListener(this )
        val manager = LinearLayoutManager(activity)
        mRefreshRecyclerView!!.layoutManager = manager
        mRefreshRecyclerView!!.adapter = mRefreshRecyclerAdapter
        // Pull gestures are dropped while isPullRefresh is true. This listener sets it, and
        // bindEmpty or bindError clears it.
        mRefreshRecyclerView!!.setOnRefreshListener {
            LogUtils.i("刷新中:$isPullRefresh")
            if (isPullRefresh) {
                return@setOnRefreshListener
            }
            isPullRefresh = true
            onRefresh()
        }
        mRefreshRecyclerView!!.setOnNextPageListener {
            onNextPage()
        }
        // Load-more stays off until the first bindResponseData turns it on.
        mRefreshRecyclerView!!.loadMoreEnable = false
    }


    override fun onResume() {
        super.onResume()
        // The first resume always refreshes; later resumes refresh only while the fragment is
        // visible.
        if (isVisible || isFirstRefresh) {
            isFirstRefresh = true
            requestRefresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // requestRefresh has normally already cleared isFirstRefresh, so showing the fragment
        // starts a refresh only if no requestRefresh has run yet.
        if (!hidden && mRefreshRecyclerView != null) {
            requestRefresh()
        }
    }

    protected fun requestRefresh() {
        if (isFirstRefresh) {
            startRefresh()
        }
        isFirstRefresh = false
    }

    fun startRefresh() {
        // Posting sets the spinner once the view has handled its pending work, while the request
        // below starts at once.
        mRefreshRecyclerView!!.post { mRefreshRecyclerView!!.refreshing = true }
        onRefresh()
    }

    protected open fun initAdapter() {

    }

    protected fun onRefresh() {
        // The request is skipped unless the fragment is at least STARTED, and mPage is then not
        // reset.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mPage = 1
            netWorkRequest()
        }
    }

    protected fun onNextPage() {
        // No lifecycle check here, unlike onRefresh.
        mPage++
        netWorkRequest()
    }

    /**
     * Calls bindEmpty on every response. isEmpty and visibility then follow the adapter's
     * contents.
     */
    protected fun bindResponseData(list: List<T>) {
        bindList(list)
        // Load-more is enabled after every response, including an empty one.
        mRefreshRecyclerView?.loadMoreEnable = true
        bindEmpty()
    }

    protected fun bindList(list: List<T>) {
        // Page 1 replaces the adapter's items; any other page appends them.
        if (mPage == 1) {
            mRefreshRecyclerAdapter?.setNewData(list)
        } else {
            mRefreshRecyclerAdapter?.addData(list)
        }
    }

    protected fun bindError(errorText: String?) {
        isPullRefresh = false
        mRefreshRecyclerView!!.refreshComplete()
        if (mEmptyView == null)
            return
        mEmptyView!!.bindError(errorText)
        // After an error, data already shown stays visible; the error text appears only when the
        // adapter is empty.
        mEmptyView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility =
            if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Used for every successful response; isEmpty and both visibilities follow the adapter, not
     * the size of the last list.
     */
    protected fun bindEmpty(emptyStr: String? = emptyText) {
        isEmpty = mRefreshRecyclerAdapter!!.isEmpty
        isPullRefresh = false
        mRefreshRecyclerView!!.refreshComplete()
        if (mEmptyView == null)
            return
        mEmptyView!!.setEmptyDrawable(emptyDrawable)
        mEmptyView!!.bindEmpty(emptyStr)
        mEmptyView!!.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility =
            if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // A tap on the empty view opens login when it shows error_3045, otherwise it retries
        if (v === mEmptyView) {
            if (TextUtils.equals(
                    Utils.getString(R.string.error_3045),
                    mEmptyView!!.text
                )
            ) {
                toLoginDefault()
            } else {
                // The dialog is closed by BaseFragment.callback when the response arrives.
                startProgressDialog()
                onRefresh()
            }
        }
    }

    /**
     * A new drawable is fetched on each access; requireActivity throws if the fragment is
     * detached.
     */
    protected val emptyDrawable: Drawable?
        protected get() = ContextCompat.getDrawable(requireActivity(), R.drawable.img_no_data)


}
