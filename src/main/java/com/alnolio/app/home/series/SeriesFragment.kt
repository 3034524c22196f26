/*
 * Shows a list of home item groups as rounded images and opens the product list of the group that
 * is tapped. onViewCreated sets up pull-to-refresh and the list, then loads once, and each refresh
 * repeats the same PMApi.homePageInfo request. A successful response replaces mData and hands that
 * same list to the adapter, so adapter positions index mData directly in the click handler. The
 * first banner's picture URL is posted on the "home_banner_url" event bus channel.
 */
package com.alnolio.app.home.series

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.databinding.FragmentSeriesBinding
import com.alnolio.app.model.api.PMApi

class SeriesFragment : BaseVBFragment<FragmentSeriesBinding>() {

    companion object {
        fun instance(): SeriesFragment {
            return SeriesFragment()
        }
    }

    private val mData = arrayListOf<HomeItem>()
    private val adapter by lazy { SeriesFragmentAdapter(this, emptyList()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        fetchData()
    }

    private fun initView() {
        mBinding.refresh.setOnRefreshListener {
            fetchData()
        }
        // Only pull-to-refresh is used; there is no paging, so each load replaces the whole list.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = mData[position].id
            SeriesProductActivity.open(requireContext(), id)
        }

    }


    private fun fetchData() {
        showLoading()
        PMApi.homePageInfo()
            .dispatchDefault()
            .subscribeNext({
                it.printStackTrace()
                hideLoading()
                mBinding.refresh.finishRefresh()
            }, {
                hideLoading()
                mBinding.refresh.finishRefresh()

            }, {
                Log.e("111111111111111","11111111111" )
                mData.clear()
                mData.addAll(it.itemGroupList)
                adapter.setNewData(mData)
                it.bannerVOList?.let { list->
                    if(list.isNotEmpty()){
                        val bean = list.first()
                        LiveEventBus.get<String>("home_banner_url").post(bean.picUrl)
                    }

                }
            })

    }

}
