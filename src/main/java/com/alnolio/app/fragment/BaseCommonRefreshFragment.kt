/*
 * Provides a paged pull-to-refresh list: subclasses give the layout and assign the recycler view
 * and adapter in initAdapter, and onRefresh and onNextPage set mPage and then call netWorkRequest.
 * Results go through bindResponseData, which replaces or appends adapter data and then calls
 * bindEmpty. bindEmpty and bindError both stop the spinner and show either the list or the empty
 * view. isFirstRefresh controls when onResume and onHiddenChanged start a load.
 */
package com.alnolio.app.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.melrovan.commonlib.base.BaseAdapter
import com.alnolio.app.R
import com.alnolio.app.account.LoginActivity
import com.alnolio.app.http.ResponseData
import com.alnolio.app.refresh.RefreshRecyclerView
import com.alnolio.app.util.Utils
import com.alnolio.app.widget.EmptyView

/**
 * 通用刷新列表页面
 */
abstract class BaseCommonRefreshFragment<T> : BaseFragment(), View.OnClickListener {
    /**
     * Set to 1 by onRefresh and incremented by onNextPage before each request; bindList uses it to
     * choose between replacing and appending.
     */
    protected var mPage: Int = 0

    protected var mRefreshRecyclerView: RefreshRecyclerView? = null
    protected var mRefreshRecyclerAdapter: BaseAdapter<T>? = null

    protected var mEmptyView: EmptyView? = null

    var isEmpty: Boolean = false
        private set

    /**
     * 是否是下拉刷新操作
     */
    protected var isPullRefresh: Boolean = false

    /**
     * 是否是第一次刷新
     */
    private var isFirstRefresh = true

    protected var emptyText: String? = Utils.getString(R.string.list_no_data)

    protected abstract fun getLayoutId(): Int

    /**
     * 在这里初始化 mRefreshRecyclerView 与 mRefreshRecyclerAdapter
     */
    protected open fun initAdapter() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initAdapter must assign both fields before the null checks below, otherwise setup
        // throws.
        initAdapter()
        
        if (mRefreshRecyclerView ==null) {
            throw NullPointerException("getRefreshRecyclerView can not return null")
        }

        if (mRefreshRecyclerAdapter == null) {
            throw NullPointerException("mRecyclerAdapter can not return null")
        }

        // Clicks on the empty view go to onClick, which either opens login or retries.
        mEmptyView?.setOnClickListener(this)

        val manager = LinearLayoutManager(
            activity
        )
        mRefreshRecyclerView!!.setLayoutManager(manager)
        mRefreshRecyclerView!!.setAdapter(mRefreshRecyclerAdapter)
        //刷新监听
        mRefreshRecyclerView!!.setOnRefreshListener {
            //正在下拉刷新时不重复刷新
            if (isPullRefresh) return@setOnRefreshListener
            // Set before onRefresh so further pull callbacks are ignored until bindEmpty or
            // bindError clears it.
            isPullRefresh = true
            onRefresh()
        }
        //加载下一页监听
        mRefreshRecyclerView!!.setOnNextPageListener { onNextPage() }
        // Load-more stays off until bindResponseData binds the first page.
        mRefreshRecyclerView!!.setLoadMoreEnable(false)
    }

    override fun onResume() {
        super.onResume()
        // Returns only when the fragment is hidden and has already refreshed; otherwise the flag
        // is reset, so every resume of a visible fragment reloads page 1.
        if (!isVisible && !isFirstRefresh) return
        isFirstRefresh = true
        requestRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        // This can run before onActivityCreated; after the first load, requestRefresh does nothing
        // here because the flag is false.
        if (mRefreshRecyclerView == null) return
        requestRefresh()
    }

    /**
     * 控制不让重复加载，在onResume和onHiddenChanged中
     */
    protected fun requestRefresh() {
        if (isFirstRefresh) startRefresh()
        isFirstRefresh = false
    }

    /**
     * 开始刷新
     */
    fun startRefresh() {
        // The spinner is turned on through post, so it runs later on the view's queue, while
        // onRefresh starts the request right away.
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

    override fun callback(data: ResponseData, tag: Int) {
        // Responses that arrive after the activity is gone or finishing are dropped before the
        // base handling.
        if (activity == null || requireActivity().isFinishing) return
        super.callback(data, tag)
    }

    protected fun bindResponseData(list: List<T>) {
        bindList(list)
        mRefreshRecyclerView?.setLoadMoreEnable(true)
        bindEmpty()
    }

    protected fun bindList(list: List<T>) {
        // Page 1 replaces the data, for example after a pull refresh with three pages loaded, and
        // later pages append.
        if (mPage == 1) {
            mRefreshRecyclerAdapter?.setNewData(list)
        } else {
            mRefreshRecyclerAdapter?.addData(list)
        }
    }

    protected fun bindError(errorText: String?) {
        isPullRefresh = false
        mRefreshRecyclerView!!.refreshComplete()
        val v = mEmptyView ?: return
        v.bindError(errorText)
        // Visibility follows the adapter, so an error while loading page 2 keeps the existing rows
        // visible.
        v.setVisibility(if (mRefreshRecyclerAdapter!!.isEmpty()) View.VISIBLE else View.GONE)
        mRefreshRecyclerView!!.setVisibility(if (mRefreshRecyclerAdapter!!.isEmpty()) View.GONE else View.VISIBLE)
    }

    protected fun bindEmpty(emptyStr: String? = emptyText) {
        isEmpty = mRefreshRecyclerAdapter!!.isEmpty
        isPullRefresh = false
        mRefreshRecyclerView!!.refreshComplete()
        val v = mEmptyView ?: return
        v.setEmptyDrawable(getEmptyDrawable())
        v.bindEmpty(emptyStr)
        v.visibility = if (mRefreshRecyclerAdapter!!.isEmpty) View.VISIBLE else View.GONE
        mRefreshRecyclerView!!.visibility =
            if (mRefreshRecyclerAdapter!!.isEmpty) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v == mEmptyView) {
            // If the empty view shows this particular error text, tapping it opens login with
            // CLEAR_TOP instead of retrying.
            if (TextUtils.equals(Utils.getString(R.string.error_3045), mEmptyView!!.text)) {
                val i: Intent = Intent(
                    activity,
                    LoginActivity::class.java
                )
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            } else {
                startProgressDialog()
                onRefresh()
            }
        }
    }

    protected fun getEmptyDrawable(): Drawable? {
        return ContextCompat.getDrawable(requireActivity(), R.drawable.img_no_data)
    }


}
