/*
 * Shows a paged list of group purchase items for the groupId argument, filtered by activity status
 * according to the type argument. Pull-to-refresh and the first load fetch page 1 and replace the
 * list. Load-more fetches the next page and appends it, moving currentPage forward only when that
 * page arrives. mData backs both the adapter and the click handler. A share tap packs the item
 * into an attachment, posts it on LiveEventBus and closes the host activity. A finish tap calls
 * the finish endpoint and then reloads page 1.
 */
package com.alnolio.app.msg.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.subscribeNext
import com.netease.nim.uikit.business.session.extension.GoodsBuyInGroupAttachment
import com.netease.nim.uikit.custom.MessageEvent
import com.netease.nim.uikit.custom.bean.GroupGoodsBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.R
import com.alnolio.app.ext.LinearItemDecoration
import com.alnolio.app.mall.databinding.FragmentGroupGoodsListBinding
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupGoodsListFragment : BaseVBFragment<FragmentGroupGoodsListBinding>() {

    private val pageSize = 10
    /**
     * Last page loaded. Load-more asks for currentPage + 1 and stores it only in the result
     * callback, so a failed load asks for the same page again.
     */
    internal var currentPage = 1
    /**
     * Missing arguments fall back to TYPE_WAIT_START and an empty groupId.
     */
    private val type: Int by lazy { arguments?.getInt("type") ?: TYPE_WAIT_START }
    private val groupId: String by lazy { arguments?.getString("groupId") ?: "" }
    private val mData = mutableListOf<GroupGoodsBean>()

    /**
     * Starts empty; setData later hands it mData itself, so adapter positions index mData
     * directly.
     */
    private val adapter: GroupGoodsAdapter by lazy {
        GroupGoodsAdapter(this, emptyList())
    }

    companion object {
        const val TYPE_WAIT_START = 1
        const val TYPE_END = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        adapter.setOnItemChildClickListener { _, view, i ->
            val itemData = mData[i]
            when (view.id) {
                R.id.tv_share -> {
                    val clickTime = System.currentTimeMillis()
                    // Ignore repeated share taps within two seconds
                    if (clickTime - oldTime > 2 * 1000) {
                        oldTime = clickTime
                        // Copies the tapped item's fields into the attachment and posts it under
                        // the "goodsBuyInGroup" key. The activity is then finished with a bottom
                        // slide animation.
                        val attachment = GoodsBuyInGroupAttachment()
                        attachment.slogan = "群专属内购开启，快来一起买吧"
                        attachment.setPicUrl(itemData.picUrl)
                        attachment.skuId = itemData.defaultSkuId
                        attachment.itemNumId = itemData.itemNumId
                        attachment.activityPackageId = itemData.activityPackageId
                        attachment.setBrandId(itemData.brandId)
                        attachment.chName = itemData.chName
                        attachment.itemName = itemData.itemName
                        attachment.activityStartTime = itemData.activityStartTime
                        attachment.activityEndTime = itemData.activityEndTime
                        attachment.activityStatus = itemData.activityStatus
                        attachment.createTime = itemData.createTime
                        attachment.updateTime = itemData.updateTime
                        attachment.payCustomerCount = itemData.payCustomerCount
                        attachment.setGroupInnerMinPrice(itemData.groupInnerMinPrice)
                        attachment.setGroupInnerMaxPrice(itemData.groupInnerMaxPrice)
                        attachment.setMinPrice(itemData.minPrice)
                        attachment.setIntegral(itemData.integral)
                        attachment.setDefaultSkuId(itemData.defaultSkuId)
                        LiveEventBus.get<MessageEvent>("goodsBuyInGroup").post(MessageEvent("goodsBuyInGroup", attachment))
                        requireActivity().finish()
                        (context as? Activity)?.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
                    }
                }
                // This button only becomes visible after the row's more icon is tapped.
                R.id.tv_finish -> {
                    groupBuyFinish(mData[i].activityPackageId)
                }
            }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.addItemDecoration(LinearItemDecoration(requireActivity(), 10f))
        mBinding.recyclerView.adapter = adapter
        mBinding.refresh.apply {
            setRefreshHeader(ClassicsHeader(context))
            // Clears the no-more-data state and resets to page 1, so load-more works again after a
            // refresh.
            setOnRefreshListener {
                this.setNoMoreData(false)
                currentPage = 1
                fetchData(true, currentPage)
            }
        }

        mBinding.refresh.apply {
            setRefreshFooter(ClassicsFooter(context))
            // Passes the next page number without changing currentPage; fetchData stores it once
            // data comes back.
            setOnLoadMoreListener {
                fetchData(false, currentPage + 1)
            }
        }
    }

    /**
     * First load: always page 1 in refresh mode, so the list is replaced.
     */
    override fun loadNet() {
        currentPage = 1
        fetchData(true, 1)
    }

    /**
     * Of the three callbacks, the first shows the response message as a toast and hides the
     * loading view. The third posts true on "update_inner_buy_count" and reloads page 1 so the
     * list reflects the change.
     */
    private fun groupBuyFinish(activityPackageId: String){
        NalaApi.groupInnerFinish(activityPackageId).dispatchTotal()
            .subscribeNext(
                {
                    Utils.showToast(it.message)
                    hideLoading()
                },
                { },
                {
                    LiveEventBus.get<Boolean>("update_inner_buy_count").post(true)
                    currentPage = 1
                    fetchData(true, currentPage)
                },
            )
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {

    }

    /**
     * Time of the last accepted share tap. Starting at 0 lets the first tap through.
     */
    private var oldTime: Long = 0L
    /**
     * The currentPage parameter shadows the field, so the field is written as this.currentPage.
     * refresh selects replace-or-append in setData and which indicator is closed.
     */
    internal fun fetchData(refresh: Boolean, currentPage: Int) {
        val params = mutableMapOf<String, Any>("groupId" to groupId, "pageSize" to pageSize, "currentPage" to currentPage)
        // Types 1 and 2 ask for statuses 1 and 2; any other type, TYPE_END included, asks for
        // status 3. For example, type 3 sends activityStatus [3].
        when(type){
            TYPE_WAIT_START, 2 -> params["activityStatus"] = listOf(1, 2)
            else -> params["activityStatus"] = listOf(3)
        }
        // The first two callbacks only close the refresh or load-more indicator. The third handles
        // the returned list.
        NalaApi.getGroupInnerItemList(params).dispatchDefault()
            .subscribeNext(
                {
                    finishRefreshOrLoading(refresh)
                },
                {
                    finishRefreshOrLoading(refresh)
                },
                {
                    // The empty view appears when a refresh comes back empty or nothing is shown
                    // at all; an empty later page leaves the existing rows in place.
                    if (!refresh) this.currentPage = currentPage
                    if (it.isEmpty() && (refresh || mData.isEmpty())) {
                        mBinding.llEmpty.visibility = View.VISIBLE
                        finishRefreshOrLoading(refresh)
                        // Both branches close the indicator and pass the list on; they differ only
                        // in whether the empty view shows.
                        setData(refresh, it)
                    } else {
                        mBinding.llEmpty.visibility = View.GONE
                        finishRefreshOrLoading(refresh)
                        setData(refresh, it)
                    }
                },
            )
    }

    /**
     * A refresh replaces the contents and a load-more appends. The same mData instance is always
     * handed to the adapter.
     */
    private fun setData(refresh: Boolean, data: List<GroupGoodsBean>) {
        if (refresh) {
            mData.clear()
            mData.addAll(data)
        } else {
            mData.addAll(data)
        }
        adapter.setNewData(mData)
    }

    /**
     * Closes whichever indicator started the request, matching the refresh flag passed to
     * fetchData.
     */
    private fun finishRefreshOrLoading(refresh: Boolean) {
        if (refresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }
}
