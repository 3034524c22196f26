/*
 * Shows a two-column grid of hot-selling products fetched page by page from
 * NalaApi.hotProductList, with pull-to-refresh and load-more. The fields currentPage,
 * topItemIdsReal and mData carry state between requests. onViewCreated copies the topItemIds
 * argument into topItemIdsReal before initView triggers the first fetch. Each fetch sends
 * topItemIdsReal with the page number. A refreshed, non-empty first page replaces topItemIdsReal
 * with the ids of its rank 1–3 items. Results are kept in mData, which the adapter renders and the
 * click handler indexes.
 */
package com.alnolio.app.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.util.XPopupUtils
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.alnolio.app.R
import com.alnolio.app.activity.GoodsDetailActivity
import com.alnolio.app.databinding.FragmentGroupGoodsListBinding
import com.alnolio.app.ext.GrideItemDecoration
import com.alnolio.app.ext.singlePrice
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.GlideUtils

/**
 * 热销商品
 */
class HotProductFragment : BaseVBFragment<FragmentGroupGoodsListBinding>() {

    companion object {

        /**
         * Stores topItemIds in the arguments bundle under the key that the lazy topItemIds reads
         * back.
         */
        fun instance(topItemIds: String): HotProductFragment {
            val instance = HotProductFragment()
            val bundle = Bundle()
            bundle.putString("topItemIds", topItemIds)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val topItemIds by lazy {
        arguments?.getString("topItemIds") ?: ""
    }
    /**
     * The value actually sent with each request; it is cleared on pull-to-refresh and replaced
     * after a refreshed first page.
     */
    private var topItemIdsReal = ""
    private val pageSize = 10
    /**
     * One-based page counter, raised before load-more and lowered again if that request fails.
     */
    private var currentPage = 1
    /**
     * The same list is handed to the adapter, so click positions index straight into it.
     */
    private val mData = mutableListOf<HotProduct>()
    private val adapter by lazy {
        object : BaseQuickAdapter<HotProduct, BaseViewHolder>(R.layout.item_series_product, emptyList()) {

            override fun convert(helper: BaseViewHolder, item: HotProduct) {

                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val tvRank = helper.getView<TextView>(R.id.tv_rank)
                val tvSalePrice = helper.getView<TextView>(R.id.tv_sale_price)
                val tvOriginPrice = helper.getView<TextView>(R.id.tv_origin_price)
                val tvSaleCount = helper.getView<TextView>(R.id.tv_sale_count)

                GlideUtils.loadTopCornerImage(
                    mContext,
                    item.mainPicUrl,
                    ivPic,
                    XPopupUtils.dp2px(mContext, 10f)
                )
                tvName.text = item.title
                // Only a non-null, non-zero top shows a label, e.g. top 2 gives "本店当月热销top2".
                // Otherwise the text is cleared, which matters because item views are recycled.
                if (item.top != null) {
                    val top = item.top
                    if (top != 0) {
                        tvRank.setText("本店当月热销top" + top)
                    } else {
                        tvRank.setText("")
                    }
                } else {
                    tvRank.setText("")
                }

                tvSalePrice.text = ("￥" + item.minPrice).singlePrice()

                tvOriginPrice.text = ("￥" + item.maxPrice)
                // The strike-through flag is added to the paint's flags, keeping anti-aliasing.
                tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

                tvSaleCount.text = "${item.totalSalesCount}人已买"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments 在构造之后才设置，这里再读取
        topItemIdsReal = topItemIds
        initStatueBar()
        initView()
    }

    private fun initStatueBar() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.bg_white).statusBarDarkFont(
            true,
            0.2f
        ).init()
    }

    private fun initView() {

        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.recyclerView.addItemDecoration(
            GrideItemDecoration(
                requireContext(),
                5f
            )
        )
        mBinding.recyclerView.adapter = adapter
        // Positions match mData because setData always hands mData to the adapter.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = mData[position]
            GoodsDetailActivity.open(requireContext(), data.numId)
        }

        // Clearing topItemIdsReal makes the first page request go out with an empty topItemIds.
        mBinding.refresh.setOnRefreshListener {
            currentPage = 1
            topItemIdsReal = ""
            fetchData(true, currentPage)
        }
        mBinding.refresh.setOnLoadMoreListener {
            currentPage++
            fetchData(false, currentPage)
        }
        fetchData(true, currentPage)
    }

    /**
     * The currentPage parameter shadows the field, which is why the error path uses
     * this@HotProductFragment to roll it back.
     */
    private fun fetchData(refresh: Boolean, currentPage: Int) {
        showLoading()
        val parmas = mutableMapOf<String, Any>()
        parmas["topItemIds"] = topItemIdsReal
        parmas["pageSize"] = pageSize
        parmas["currentPage"] = currentPage
        NalaApi.hotProductList(parmas)
            .dispatchDefault()
            .subscribeNext({
                it.printStackTrace()
                if (!refresh) {
                    // Example: a failed load-more of page 3 sets the counter back to 2, so the
                    // next load-more asks for page 3 again.
                    this@HotProductFragment.currentPage--
                }
                hideLoading()
                finishRefreshOrLoading(refresh)
            }, {
                hideLoading()
                finishRefreshOrLoading(refresh)
            }, {
                // Keeps only items whose top is 1, 2 or 3 and joins their ids with commas. For
                // example, a(top 1), b(top 5) and c(top 3) give "a,c".
                if (refresh && it.isNotEmpty()) {
                    topItemIdsReal = it.filter {
                        val top = it.top
                        (top != null && top == 1) || (top != null && top == 2) || (top != null && top == 3)

                    }.joinToString(",") { it.id }
                }
                // Only an empty refresh shows the empty view. An empty load-more page leaves the
                // list visible and appends nothing.
                if (refresh && it.isEmpty()) {
                    mBinding.llEmpty.visibility = View.VISIBLE
                    mBinding.refresh.visibility = View.GONE
                } else {
                    mBinding.llEmpty.visibility = View.GONE
                    mBinding.refresh.visibility = View.VISIBLE
                    setData(refresh, it)
                }
            })
    }


    /**
     * A refresh replaces the contents and a load-more appends.
     */
    private fun setData(refresh: Boolean, data: List<HotProduct>) {
        if (refresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }
        adapter.setNewData(mData)
    }

    /**
     * Ends whichever indicator the request started, so the layout does not stay spinning.
     */
    private fun finishRefreshOrLoading(refresh: Boolean) {
        if (refresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }
}
