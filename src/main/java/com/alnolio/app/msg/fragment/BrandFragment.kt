/*
 * Shows brands in a two-column staggered grid backed by BrandAdapter, loading them page by page
 * from NalaApi.brandListIm with pull-to-refresh and load-more. mPage is the shared page cursor:
 * refresh resets it to 1, load-more increments it before the request, and fetchBrandList sends it
 * with pageSize. Loaded pages go to setData, which replaces or extends mData and hands it to the
 * adapter. loadNet requests the first page.
 */
package com.alnolio.app.msg.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.databinding.FragmentGoodsBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.widget.ScrollStaggeredGridLayoutManager
import com.alnolio.app.widget.StaggeredDividerItemDecoration

class BrandFragment : BaseVBFragment<FragmentGoodsBinding>() {

    private var mPage = 1
    val pageSize = 10
    private val mData = arrayListOf<ChooseBrandBean>()
    private val adapter by lazy { BrandAdapter(this, emptyList()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        mBinding.refresh.setOnRefreshListener {
            mPage = 1
            fetchBrandList(true)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Incremented before the request so it asks for the next page; one callback in
            // fetchBrandList rolls this back.
            mPage++
            fetchBrandList(false)
        }

        mBinding.recyclerView.layoutManager = ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.addItemDecoration(StaggeredDividerItemDecoration(requireActivity(), 7))
        mBinding.recyclerView.adapter = adapter
    }

    override fun loadNet() {
        fetchBrandList(true)
    }

    /**
     * Refresh clears and refills, load-more appends: a first page of 10 and a second page of 4
     * leave 14 items.
     */
    fun setData(refresh: Boolean, data: List<ChooseBrandBean>) {
        if (refresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }

        adapter.setNewData(mData)
    }

    private fun fetchBrandList(refresh: Boolean) {

        val map = mutableMapOf<String, Any>()
        map["currentPage"] = mPage
        map["pageSize"] = pageSize

        NalaApi.brandListIm(map).dispatchDefault().subscribeNext({
            if (refresh) {
                mBinding.refresh.finishRefresh()
            } else {
                // Undoes the load-more increment so the next attempt requests the same page again.
                mPage--
                mBinding.refresh.finishLoadMore()
            }
        }, {}, {
            if (refresh) {
                mBinding.refresh.finishRefresh()
            } else {
                mBinding.refresh.finishLoadMore()
            }
            // A page shorter than pageSize is treated as the last one, e.g. 4 of 10 items stops
            // further load-more.
            if (it.size < pageSize) {
                mBinding.refresh.finishLoadMoreWithNoMoreData()
            }
            setData(refresh, it)
        })
    }
}
