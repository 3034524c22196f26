/*
 * Shows a two-column, paged list of hot products and lets the user pick one to send into a group
 * chat. initView wires pull-to-refresh and load-more to fetchGoodsList, which requests a page from
 * NalaApi.hotProductList and then either replaces or appends the list. After each refresh that
 * returns data, the ids of its top-ranked items are stored and sent as topItemIds with every later
 * request. Tapping an item's send button posts a GoodsAttachment on the "send_goods_to_group"
 * LiveEventBus channel and closes the screen.
 */
package com.alnolio.app.msg.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.view.View
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.business.session.extension.GoodsAttachment
import com.melrovan.commonlib.base.activity.BaseVBActivity
import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.databinding.ActivityChooseGoodsListBinding
import com.alnolio.app.databinding.ItemChooseGoodsListBinding
import com.alnolio.app.model.api.NalaApi

@Route(path = "/app/ChooseGoodsListActivity")
class ChooseGoodsListActivity : BaseVBActivity<ActivityChooseGoodsListBinding>(){

    private val pageSize = 30
    /**
     * Page index starting at 1. Load-more increments it before fetching, and a failed load-more
     * decrements it, so the next attempt asks for the same page again.
     */
    var currentPage: Int = 1

    /**
     * Stays the same across load-more requests. Only a refresh that returns a non-empty list
     * replaces it.
     */
    private var topItemIdsReal: String = ""

    override fun initView() {
        mBinding.ivClose.setOnSingleClickListener { finish() }
        initRv()
        val refresh = mBinding.refresh
        refresh.setRefreshHeader(ClassicsHeader(refresh.context))
        refresh.setOnRefreshListener {
            // Resets the footer's no-more-data state so load-more can run again after a refresh.
            refresh.setNoMoreData(false)
            currentPage = 1
            fetchGoodsList(true, currentPage)
        }
        refresh.setRefreshFooter(ClassicsFooter(refresh.context))
        refresh.setOnLoadMoreListener {
            currentPage++
            fetchGoodsList(false, currentPage)
        }
        fetchGoodsList(true, currentPage)
    }

    private fun initRv() {
        mBinding.recyclerView.grid(2).setup {
            addType<HotProduct>(R.layout.item_choose_goods_list)
            val space = SizeUtils.dp2px(7f)
            it.marginDecoration(space, 0, space, 0)
            onCreate {
                // The listener is attached once per view holder. getModel is read at click time,
                // so a recycled holder sends the item it currently shows.
                getBinding<ItemChooseGoodsListBinding>().tvSend.setOnSingleClickListener {
                    val goodsInfo = getModel<HotProduct>()
                    val goodsAttachment = GoodsAttachment()
                    goodsAttachment.picUrl = goodsInfo.mainPicUrl
                    goodsAttachment.itemId = goodsInfo.id
                    goodsAttachment.numId = goodsInfo.numId
                    goodsAttachment.itemName = goodsInfo.title
                    goodsAttachment.merchantName = ""
                    goodsAttachment.minPrice = goodsInfo.minPrice
                    goodsAttachment.maxPrice = goodsInfo.maxPrice
                    goodsAttachment.msgType = "26"
                    LiveEventBus.get<GoodsAttachment>("send_goods_to_group").post(goodsAttachment)
                    finish()
                }
            }
            onBind {
                getBinding<ItemChooseGoodsListBinding>().run {
                    GlideUtils.loadTopCornerImage(context, getModel<HotProduct>().mainPicUrl, ivPic, SizeUtils.dp2px(8f))
                    tvName.text = getModel<HotProduct>().title
                }
            }
        }
    }

    fun fetchGoodsList(refresh: Boolean, currentPage: Int) {
        showLoading()
        val map = mutableMapOf<String, Any>()
        map["topItemIds"] = topItemIdsReal
        map["pageSize"] = pageSize
        map["currentPage"] = currentPage
        NalaApi.hotProductList(map)
            .dispatchDefault()
            .subscribeNext(onError = { error ->
                hideLoading()
                if (refresh) {
                    mBinding.refresh.finishRefresh(false)
                } else {
                    mBinding.refresh.finishLoadMore(false)
                    // Qualified because the parameter currentPage shadows the field. This rolls
                    // back the increment made by the load-more listener.
                    this@ChooseGoodsListActivity.currentPage--
                }
                toast(error.message ?: "请求失败")
            }, onComplete = {
                hideLoading()
            }) { data ->
                if (refresh && data.isNotEmpty()) {
                    // For example, a refreshed page with ids a, b, c and top values 1, 0, 3 stores
                    // "a,c".
                    topItemIdsReal = data.filter { item ->
                        item.top == 1 || item.top == 2 || item.top == 3
                    }.joinToString(",") {
                        it.id
                    }
                }
                // A refresh replaces all models with the first page. Load-more appends the new
                // page after the rows already shown.
                if (refresh) {
                    mBinding.refresh.finishRefresh()
                    mBinding.recyclerView.setModels(data)
                } else {
                    mBinding.refresh.finishLoadMore()
                    mBinding.recyclerView.addModels(data)
                }
            }
    }

}

// Ignores clicks that follow the previous accepted click within 800 ms.
private fun View.setOnSingleClickListener(block: () -> Unit) {
    // The time of the last accepted click is stored in the view's tag, so each view keeps its own
    // timer.
    setOnClickListener { view ->
        val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
        val currentTimeMillis = System.currentTimeMillis()
        // Ignored clicks do not update the tag. With clicks at 1000, 1700 and 1900 ms, the click
        // at 1700 is dropped because the gap is 700. The click at 1900 runs because its gap from
        // 1000 is 900.
        if (lastClick is Long && currentTimeMillis - lastClick <= 800L) {
            return@setOnClickListener
        }
        view.setTag(com.melrovan.commonlib.R.id.key_single_click, currentTimeMillis)
        block()
    }
}
