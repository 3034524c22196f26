/*
 * Shows product search results in a two-column staggered grid with load-more paging. The first
 * keyword comes from the fragment arguments, and later keywords arrive on the "search_key_word"
 * LiveEventBus channel, which restarts at page 1. doSearch sends a request for currentPage, and
 * each result passes through bindView into setData, which fills mData and hands it to the adapter.
 * Errors and completion both end the matching refresh or load-more indicator. currentPage,
 * searchKeyword and mData are shared state that new searches and load-more change together.
 */
package com.alnolio.app.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.SearchItemBean
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.commonlib.router.app.getAppTempService
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromPackage
import com.melrovan.commonlib.router.mall.getMallApi
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.alnolio.app.mall.databinding.FragmentGroupGoodsListBinding
import com.alnolio.app.model.api.OldNalaApi

class SearchResultFragment : BaseVBFragment<FragmentGroupGoodsListBinding>() {

    companion object {

        /**
         * The keyword is stored in the arguments Bundle so that it is restored along with the
         * fragment.
         */
        fun instance(keyWord: String): SearchResultFragment {
            //实例化对象
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString("keyWord", keyWord)
                }
            }
        }
    }

    /**
     * This is read once on first use, and a missing argument gives an empty string.
     */
    private val keyWord: String by lazy {
        this.arguments?.getString("keyWord", "") ?: ""

    }

    /**
     * The page number starts at 1. Load-more increments it before requesting, and a failed
     * load-more rolls it back.
     */
    private var currentPage: Int = 1

    /**
     * This holds the keyword of the last fresh search, which load-more reuses so that paging stays
     * on the same query.
     */
    private var searchKeyword: String = ""

    /**
     * This list backs both the adapter and the click lookup, so adapter positions match its
     * indices.
     */
    private val mData = mutableListOf<SearchItemBean>()


    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter(emptyList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        doSearch(true, keyWord)
    }

    private fun initView() {
        // Pull-to-refresh is disabled, so only the load-more footer triggers requests here.
        mBinding.refresh.setEnableRefresh(false)
        mBinding.refresh.setRefreshFooter(
            ClassicsFooter(
                mBinding.refresh.context
            )
        )
        // After page 1 has loaded, the footer asks for page 2 with the saved keyword.
        mBinding.refresh.setOnLoadMoreListener {
            currentPage += 1
            doSearch(false,searchKeyword)
        }

        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        SizeUtils.dp2px(6F).let {
            mBinding.recyclerView.marginDecoration(it, it, it, it)
        }
        mBinding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = mData[position]
            // ITEM and SPU open the goods detail page by numId. Every other bindType fetches
            // package goods by id and passes their JSON to the confirm-order route.
            if (item.bindType == "ITEM" || item.bindType == "SPU") {
                getAppTempService().openGoodDetail(requireContext(), item.numId, "")
            } else {
                getMallApi().packageGoods(item.id) {
                    Gson().toJson(it).toConfirmOrderFromPackage()
                }
            }
            pushEvent(EventKey.shopHotSale_ShopCard_Click)
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each new
        // keyword resets to page 1 and replaces the list.
        LiveEventBus.get<String>("search_key_word").observe(viewLifecycleOwner) {
            currentPage = 1
            doSearch(true, it)
        }
    }

    private fun doSearch(refresh: Boolean, keyword: String) {
        // Only a fresh search updates searchKeyword; load-more passes the saved value back in.
        if (refresh) searchKeyword = keyword
        // A request is sent only when the argument keyword is non-empty, whatever keyword is
        // passed in.
        if (keyWord.isNotEmpty()) {
            // Only the page and the content vary here; every other filter is sent as an empty
            // string.
            val hashMap = mapOf<String, Any>(
                "currentPage" to currentPage,
                "content" to keyword,
                "bid" to "",
                "cid" to "",
                "area" to "",
                "sort" to "",
                "order" to "",
                "authorizedBrand" to "",
                "newPro" to "",
                "staorageStatus" to "",
                "clearance" to "",
                "buyGift" to "",
            )
            // If a load-more request for page 3 fails, currentPage returns to 2, so the next
            // load-more asks for page 3 again.
            OldNalaApi.searchGoodsList(hashMap)
                .dispatchDefault()
                .subscribeNext(onError = {
                    it.printStackTrace()
                    if (!refresh) currentPage -= 1
                    finishRefreshOrLoading(refresh)
                }, onComplete = {
                    finishRefreshOrLoading(refresh)
                }, onNext = {
                    bindView(refresh, it.itemV2VOList)
                })
        }
    }

    private fun bindView(refresh: Boolean, list: List<SearchItemBean>) {
        setData(refresh, list)
        // The empty view appears only when page 1 returns no items; an empty later page leaves it
        // hidden.
        mBinding.llEmpty.goneIf { currentPage != 1 || list.isNotEmpty() }

        mBinding.refresh.finish(list.isNotEmpty())
    }

    private fun setData(refresh: Boolean, data: List<SearchItemBean>) {
        // A fresh search replaces the list, while load-more appends to it.
        if (refresh) {
            mData.clear()
        }
        mData.addAll(data)
        adapter.setNewData(mData)
    }

    /**
     * 下拉刷新和上拉加载结束
     */
    private fun finishRefreshOrLoading(refresh: Boolean) {
        // This ends whichever indicator matches the kind of request that was made.
        if (refresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }

}
