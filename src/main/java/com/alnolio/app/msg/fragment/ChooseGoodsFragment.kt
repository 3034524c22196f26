/*
 * Shows a searchable, paged list of goods for the current team group and reports the picked item
 * to a registered ChooseFragmentCallBack. initView wires the close icon, pull-to-refresh,
 * load-more and the search key. Every load goes through fetchData, which requests one page and
 * passes it to setData. currentPage and mData are shared: a refresh resets both, and a load-more
 * advances the page and appends.
 */
package com.alnolio.app.msg.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.bean.mall.inchat.GoodsPublishingBean
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.utis.price
import com.melrovan.commonlib.utis.singlePrice
import com.melrovan.commonlib.utis.GlideUtils
import com.netease.nim.uikit.business.team.helper.TeamInfoHelper
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmetChooseGoodsBinding
import com.alnolio.app.ext.LinearItemDecoration
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils

class ChooseGoodsFragment : BaseVBFragment<FragmetChooseGoodsBinding>() {

    private val page_size = 10
    /**
     * One-based page number sent with each request; a refresh resets it to 1 and a load-more
     * raises it before fetching, so the pages go 1 then 2.
     */
    private var currentPage = 1
    /**
     * Gathers every loaded page in order and is the list handed to the adapter.
     */
    private val mData = mutableListOf<GoodsPublishingBean>()
    /**
     * Stays null until setItemGoodsSelectedListener is called; the safe calls then make close and
     * share taps do nothing.
     */
    private var itemGoodsSelected: ChooseFragmentCallBack? = null

    interface ChooseFragmentCallBack {
        fun onSelected(benn: GoodsPublishingBean)
        fun onClose()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Built lazily, so it first exists when initView attaches it to the RecyclerView.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<GoodsPublishingBean, BaseViewHolder>(
            R.layout.item_goods_choose,
            emptyList()
        ) {
            override fun convert(helper: BaseViewHolder, item: GoodsPublishingBean) {
                val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
                val tv_desc = helper.getView<TextView>(R.id.tv_desc)
                val tv_price = helper.getView<TextView>(R.id.tv_price)
                val tv_share = helper.getView<TextView>(R.id.tv_share)

                GlideUtils.loadRoundCornerImage(this@ChooseGoodsFragment.context, item.mainPicUrl, iv_pic, 8)
                tv_desc.text = item.title.toString()
                // Equal bounds show one price: min 5 and max 5 give "￥5". Otherwise a range such
                // as "￥5-9" is formatted with price().
                if (item.minPrice == item.maxPrice) {
                    tv_price.text = ("￥" + item.minPrice).singlePrice()
                } else {
                    tv_price.text = ("￥" + item.minPrice + "-" + item.maxPrice).price()
                }
                // Only the share view is registered, so a selection comes from tapping it rather
                // than the whole row.
                helper.addOnClickListener(R.id.tv_share)
            }
        }
    }


    private fun initView() {
        mBinding.ivClose.setOnClickListener {
            itemGoodsSelected?.onClose()
        }
        mBinding.refresh.setOnRefreshListener {
            currentPage = 1
            fetchData(true)
        }
        mBinding.refresh.setOnLoadMoreListener {
            currentPage++
            fetchData(false)
        }
        // The send action or Enter starts a fresh page-1 search with the box's current text;
        // returning false leaves the event unconsumed.
        mBinding.searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // IME actions usually arrive without a key event
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    currentPage = 1
                    fetchData(true)
                }
            }
            return@setOnEditorActionListener false
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            itemGoodsSelected?.let {
                it.onSelected(adapter.data[position] as GoodsPublishingBean)
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.addItemDecoration(LinearItemDecoration(requireActivity(), 8F))
        mBinding.recyclerView.adapter = adapter
        // The first load runs after the listeners and the adapter are in place.
        fetchData(true)
    }

    /**
     * Builds the query from the search text, the group id, the page size and currentPage as they
     * are at call time, so callers set currentPage first.
     */
    private fun fetchData(refresh: Boolean) {
        val map = mapOf(
            "itemName" to mBinding.searchView.text.toString(),
            "groupId" to TeamInfoHelper.getInstance().groupId,
            "pageSize" to page_size,
            "currentPage" to currentPage
        )
        NalaApi.groupInnerListPublishing(map)
            .dispatchDefault()
            .subscribeNext(
                { it ->
                    if (refresh) mBinding.refresh.finishRefresh() else mBinding.refresh.finishLoadMore()
                    // A failed page is asked for again on the next load-more.
                    if (!refresh) currentPage--
                },
                {
                    // Only stops the matching indicator; currentPage is left unchanged here.
                    if (refresh) mBinding.refresh.finishRefresh() else mBinding.refresh.finishLoadMore()
                },
                {
                    // The toast appears only for an empty first page; an empty load-more appends
                    // nothing.
                    if (refresh && it.isEmpty()) {
                        Utils.showToast("当前无上架商品")
                    }
                    setData(refresh, it)
                })

    }

    /**
     * A refresh replaces the contents with the new page and a load-more appends to them; the same
     * mData list goes to the adapter either way.
     */
    private fun setData(refresh: Boolean, data: List<GoodsPublishingBean>) {
        if (refresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }
        adapter.setNewData(mData)
    }

    /**
     * Registers the receiver of onSelected and onClose; a later call replaces the earlier one.
     */
    fun setItemGoodsSelectedListener(listener: ChooseFragmentCallBack) {
        itemGoodsSelected = listener
    }
}
