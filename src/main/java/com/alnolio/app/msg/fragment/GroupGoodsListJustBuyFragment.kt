/*
 * Shows one group's goods as a paged, pull-to-refresh list loaded from
 * NalaApi.getGroupInnerItemList. getInstance stores type and groupId as arguments, which the lazy
 * fields read. loadNet and the refresh listener restart at page 1, load-more advances currentPage,
 * and fetchData either replaces or appends to mData. The adapter reads mData by position. Tapping
 * an item or its buy button opens GoodsDetailInGroupActivity and finishes the host activity.
 */
package com.alnolio.app.msg.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.refresh.finish
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.commonlib.utis.TimeUtils
import com.netease.nim.uikit.custom.bean.GroupGoodsBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.ext.LinearItemDecoration
import com.alnolio.app.mall.databinding.FragmentGroupGoodsListBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.activity.GoodsDetailInGroupActivity

import java.math.BigDecimal

class GroupGoodsListJustBuyFragment : BaseVBFragment<FragmentGroupGoodsListBinding>() {

    /**
     * Decides which activityStatus is requested; defaults to 1
     */
    private val type: Int by lazy { arguments?.getInt("type") ?: 1 }

    /**
     * Falls back to an empty string when the argument is missing, and that value is still sent as
     * the groupId request parameter.
     */
    private val groupId: String by lazy { arguments?.getString("groupId") ?: "" }

    private val mData = mutableListOf<GroupGoodsBean>()
    private val pageSize = 10
    /**
     * fetchData's parameter shadows this field, so the error path rolls the field back through a
     * qualified this.
     */
    var currentPage = 1

    companion object {
        fun getInstance(type: Int, groupId: String): GroupGoodsListJustBuyFragment {
            val fragment = GroupGoodsListJustBuyFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private val adapter by lazy {
        object : BaseQuickAdapter<GroupGoodsBean, BaseViewHolder>(R.layout.item_group_goods_item_just_buy) {

            override fun convert(helper: BaseViewHolder, item: GroupGoodsBean) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val tvDesc = helper.getView<TextView>(R.id.tv_desc)
                val tvTime = helper.getView<TextView>(R.id.tv_time)
                val tvCount = helper.getView<TextView>(R.id.tv_count)
                val tvPrice = helper.getView<TextView>(R.id.tv_price)
                val tvBuy = helper.getView<TextView>(R.id.tv_buy)

                GlideUtils.loadRoundCornerImage(this@GroupGoodsListJustBuyFragment.requireContext(), item.picUrl, ivPic, 8)
                tvDesc.text = item.chName + item.itemName
                val endtimeMillis = TimeUtils.transTimeToMillSeconds(item.activityEndTime)
                // Integer division truncates to whole days, so 36 hours left (129,600,000 ms)
                // shows 1 day, and anything under a day shows 0.
                tvTime.text = "距离结束还剩" + (endtimeMillis - System.currentTimeMillis()) / (1000 * 60 * 60 * 24) + "天"
                tvCount.text = "群友优先抢 ${item.payCustomerCount}位群友已买"

                val builder = StringBuilder()
                //价格（如￥100）和/或学分（如100学分）的显示
                if (BigDecimal(item.groupInnerMinPrice).compareTo(BigDecimal.ZERO) == 1) {
                    builder.append("￥${item.groupInnerMinPrice}")
                }
                val integralAmount = item.integral ?: "0"
                // A null or empty integral counts as zero, and stripTrailingZeros turns "100.00"
                // into 100. A price of 9.9 with that integral prints "￥9.9 + 100学分".
                val integral =
                    (BigDecimal(integralAmount.ifEmpty { "0" })).stripTrailingZeros()
                if (integral.compareTo(BigDecimal.ZERO) == 1) {
                    if (builder.isNotEmpty()) {
                        builder.append(" + ")
                    }
                    builder.append(integral.toPlainString())
                    builder.append("学分")
                }
                // If neither amount is positive, the raw price is shown anyway, for example "￥0",
                // so the field is never blank.
                if (builder.isEmpty()) builder.append("￥${item.groupInnerMinPrice}")

                tvPrice.text = builder
            }
        }
    }

    private fun initView() {
        // Positions index mData directly; setData hands this same list to the adapter, so the
        // indices stay aligned.
        adapter.setOnItemChildClickListener { _, view, i ->
            val item = mData[i]
            when (view.id) {
                R.id.tv_buy -> {
                    GoodsDetailInGroupActivity.open(requireContext(), item.activityPackageId, groupId)
                    // The transition is applied after finish, on the fragment's own context when
                    // that context is an Activity.
                    requireActivity().finish()
                    val classContext = context
                    classContext?.let {
                        if (it is Activity) {
                            it.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
                        }
                    }
                }

                else -> {}
            }
        }
        adapter.setOnItemClickListener { _, _, i ->
            val item = mData[i]
            GoodsDetailInGroupActivity.open(requireContext(), item.activityPackageId, groupId)
            requireActivity().finish()
            val classContext = context
            classContext?.let {
                if (it is Activity) {
                    it.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
                }
            }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Pads the root's bottom by the navigation bar height so the last item isn't hidden behind
        // it, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.rlRoot) { v: View, insets: WindowInsetsCompat ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            insets
        }

        mBinding.recyclerView.addItemDecoration(
            LinearItemDecoration(
                requireActivity(),
                8f
            )
        )
        mBinding.recyclerView.adapter = adapter
        mBinding.refresh.run {
            setRefreshHeader(ClassicsHeader(this.context))
            setOnRefreshListener {
                // Clears a previous no-more-data state so load-more works again after a fresh
                // refresh.
                mBinding.refresh.setNoMoreData(false)
                currentPage = 1
                fetchData(true, currentPage)
            }

            setRefreshFooter(ClassicsFooter(this.context))
            setOnLoadMoreListener {
                currentPage++
                fetchData(false, currentPage)
            }
        }
    }

    override fun loadNet() {
        currentPage = 1
        fetchData(true, currentPage)
    }

    fun fetchData(isRefresh: Boolean, currentPage: Int) {
        val maps = mutableMapOf<String, Any>()
        maps["groupId"] = groupId
        maps["pageSize"] = pageSize
        maps["currentPage"] = currentPage
        // Types 1 and 2, including the default when no type argument is given, request
        // activityStatus 2; every other type requests 3.
        if (type == 1 || type == 2) {
            maps["activityStatus"] = listOf(2)
        } else {
            maps["activityStatus"] = listOf(3)
        }
        NalaApi.getGroupInnerItemList(maps).dispatchDefault()
            .subscribeNext({
                it.printStackTrace()
                // A failed load-more steps the page back, so the next pull retries the same page
                // instead of skipping it.
                if (!isRefresh) this@GroupGoodsListJustBuyFragment.currentPage--
                mBinding.refresh.finish(true)
                // Unlike the success path, this leaves the refresh layout visible and only shows
                // the empty view when nothing has been loaded yet.
                if (mData.isEmpty()) {
                    mBinding.llEmpty.visibility = View.VISIBLE
                }
            }, {
            }, {
                // The empty view appears when a refresh comes back empty or nothing is loaded at
                // all; an empty load-more page keeps the existing list.
                if (it.isEmpty() && (isRefresh || mData.isEmpty())) {
                    mBinding.llEmpty.visibility = View.VISIBLE
                    mBinding.refresh.visibility = View.GONE
                } else {
                    mBinding.llEmpty.visibility = View.GONE
                    mBinding.refresh.visibility = View.VISIBLE
                    setData(isRefresh, it)
                }
                // A full page (10 items) signals that more may follow, so finish gets true; a
                // shorter page, such as 7 items, passes false.
                if (it.size == pageSize) {
                    mBinding.refresh.finish(true)
                } else {
                    mBinding.refresh.finish(false)
                }
            })
    }

    /**
     * A refresh replaces the contents while load-more appends, and mData itself is passed to
     * setNewData so the click listeners index the same list.
     */
    private fun setData(isRefresh: Boolean, data: List<GroupGoodsBean>) {
        if (isRefresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }
        adapter.setNewData(mData)
    }

    private fun finishRefreshOrLoading(isRefresh: Boolean) {
        if (isRefresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }
}
