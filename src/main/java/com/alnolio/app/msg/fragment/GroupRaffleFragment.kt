/*
 * Shows a paged list of raffle activities for one group. Pages come from NalaApi into a
 * pull-to-refresh list, and tapping an activity opens its detail screen. Page 1 is loaded by
 * loadNet, by a pull-to-refresh, or by any post on the update_group_raffle_list event bus channel,
 * while load-more asks for the page after currentPage. Every request goes through fetchData, which
 * on success stores the page number, switches between the list and the empty view, and passes the
 * rows to setData, which keeps them in the mData list behind the adapter. The adapter's convert
 * decides each row's buttons and result label from activityStatusEnum, isOpen and winStatus.
 */
package com.alnolio.app.msg.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.ymhmTime
import com.melrovan.commonlib.utis.GlideUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentGroupRaffleBinding
import com.alnolio.app.ext.LinearItemDecoration
import com.alnolio.app.feature.actives.FragmentActiveDetail
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.msg.bean.GroupRaffleBean
import com.alnolio.app.msg.widget.dialog.GroupRaffleDialog
import android.widget.ImageView
import android.widget.TextView

class GroupRaffleFragment : BaseVBFragment<FragmentGroupRaffleBinding>() {
    /**
     * The type given to newInstance picks the request filter, and of these values only
     * TYPE_RUNNING changes the request built in fetchData.
     */
    companion object {
        const val TYPE_WAIT_START = 1 // 待开奖
        const val TYPE_RUNNING = 2 // 进行中
        const val TYPE_END = 3 // 已结束
        const val TYPE_ALL = 4 // 所有状态

        /**
         * Stores the group id and type under the keys groupId and type, the same keys that the
         * lazy groupId and type properties read back.
         */
        fun newInstance(
            groupId: String,
            type: Int,
        ): GroupRaffleFragment {
            val fragment = GroupRaffleFragment()
            val args = Bundle()
            args.putString("groupId", groupId)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private var raffleDialog: GroupRaffleDialog? = null
    private val pageSize = 10
    /**
     * Holds the last page that loaded successfully. It starts at 1 and is set back to 1 before
     * each refresh-style load.
     */
    private var currentPage = 1
    /**
     * Falls back to an empty string when there are no arguments or no groupId entry, and that
     * value is still sent as the groupId request parameter.
     */
    private val groupId by lazy {
        arguments?.getString("groupId") ?: ""
    }
    /**
     * TYPE_ALL is used only when arguments is null. A bundle without the type key gives getInt's
     * default of 0, which matches none of the constants.
     */
    private val type by lazy {
        arguments?.getInt("type") ?: TYPE_ALL
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initRecyclerView()
        // Pull-to-refresh starts again at page 1 and, through fetchData's isRefresh flag, replaces
        // the rows instead of appending them.
        mBinding.refresh.setOnRefreshListener { refresh ->
            currentPage = 1
            fetchData(true, currentPage)
        }
        // This requests the next page, and currentPage advances only once that page arrives.
        mBinding.refresh.setOnLoadMoreListener { loadmore ->
            fetchData(false, currentPage + 1)
        }
        initObserver()
    }

    private fun initObserver() {
        // Any value posted on this channel reloads page 1, and the posted Boolean itself is
        // ignored. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        LiveEventBus
            .get<Boolean>("update_group_raffle_list")
            .observe(viewLifecycleOwner) {
                currentPage = 1
                fetchData(true, currentPage)
            }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initRecyclerView() {
        // A tap anywhere on a row opens the detail screen for that row's activityPackageId,
        // whatever its status.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as GroupRaffleBean
            FragmentActiveDetail.show(bean.activityPackageId, "groupRaffle")
        }
        // Only tv_join taps arrive here, because convert registers just that view with
        // addOnClickListener.
        adapter.setOnItemChildClickListener { adapter, view1, position ->
            when (view1.id) {
                R.id.tv_join -> {
                    val item = adapter.getItem(position) as GroupRaffleBean
                    // A raffle that has been drawn ignores the tap. Otherwise only status "2"
                    // opens the detail screen, and every other status does nothing.
                    if (item.isOpen == "1") {
                        return@setOnItemChildClickListener
                    }
                    when (item.activityStatusEnum) {
                        "2" -> {
                            FragmentActiveDetail.show(
                                item.activityPackageId,
                                "groupRaffle",
                            )
                        }
                    }
                }
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.addItemDecoration(LinearItemDecoration(requireActivity(), 10f))
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Loads the first page as a refresh, so any rows already in mData are replaced.
     */
    override fun loadNet() {
        currentPage = 1
        fetchData(true, currentPage)
    }

    private val mData = mutableListOf<GroupRaffleBean>()
    private fun fetchData(
        isRefresh: Boolean,
        page: Int,
    ) {
        // Example: a load-more after page 1 sends groupId, pageSize 10 and currentPage 2.
        val params =
            mutableMapOf<String, Any>(
                "groupId" to groupId,
                "pageSize" to pageSize,
                "currentPage" to page,
            )
        // Only TYPE_RUNNING adds a status filter, asking for status 2. Every other type sends no
        // activityStatusEnums entry.
        when (type) {
            TYPE_RUNNING -> {
                params["activityStatusEnums"] = listOf(2)
            }
        }
        NalaApi
            .getGroupRaffleActivityList(params)
            .dispatchDefault()
            .subscribeNext(
                {
                    // The two callbacks before the success one only stop the refresh or load-more
                    // indicator that matches isRefresh.
                    finishRefreshOrLoading(isRefresh)
                },
                {
                    finishRefreshOrLoading(isRefresh)
                },
                {
                    finishRefreshOrLoading(isRefresh)
                    // Only this success path stores the page, so after a failed load-more the next
                    // attempt asks for the same page again.
                    currentPage = page
                    // The empty view replaces the list only when this page is empty and it is a
                    // refresh or nothing is loaded yet. An empty later page keeps the loaded rows on screen.
                    if (it.isEmpty() && (isRefresh || mData.isEmpty())) {
                        mBinding.refresh.visibility = View.GONE
                        mBinding.llEmpty.visibility = View.VISIBLE
                    } else {
                        mBinding.refresh.visibility = View.VISIBLE
                        mBinding.llEmpty.visibility = View.GONE
                        // A page shorter than pageSize is treated as the last one. Example: page 1
                        // returns 10 rows and page 2 returns 4, so load-more is closed after page
                        // 2 and mData ends with 14 rows.
                        if (it.size < pageSize) {
                            mBinding.refresh.finishLoadMoreWithNoMoreData()
                        }
                        setData(isRefresh, it)
                    }
                },
            )
    }

    /**
     * A refresh replaces the contents of mData with the new rows, and a load-more appends them. In
     * both cases the same mData list is handed to the adapter again.
     */
    private fun setData(
        isRefresh: Boolean,
        it: List<GroupRaffleBean>,
    ) {
        if (isRefresh) {
            mData.clear()
            mData.addAll(it)
        } else {
            mData.addAll(it)
        }
        adapter.setNewData(mData)
    }

    /**
     * Must match the gesture that started the request, which is why fetchData passes its isRefresh
     * flag through to every callback.
     */
    private fun finishRefreshOrLoading(isRefresh: Boolean) {
        if (isRefresh) {
            mBinding.refresh.finishRefresh()
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }

    /**
     * Handles the result of an activity started for a result. With RESULT_OK and a non-null
     * addressData extra, it passes the address to raffleDialog if one is set. It is registered as
     * a field initializer, which meets the rule that registerForActivityResult is called before
     * the fragment is created.
     */
    private val iIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // 处理返回的数据
                if (data != null) {
                    val addressData = data.getStringExtra("addressData")
                    addressData?.let {
                        raffleDialog?.onSelectAddress(addressData)
                    }
                }
            }
        }

    private val adapter by lazy {
        // Binds each row from three string fields: activityStatusEnum picks the buttons, and
        // isOpen together with winStatus picks the result label.
        object :
            BaseQuickAdapter<GroupRaffleBean, BaseViewHolder>(R.layout.item_group_raffle) {
            override fun convert(
                helper: BaseViewHolder,
                item: GroupRaffleBean,
            ) {
                val ivPic = helper.getView<ImageView>(R.id.iv_pic)
                val tvName = helper.getView<TextView>(R.id.tv_name)
                val tvEndTime = helper.getView<TextView>(R.id.tv_end_time)
                val tvJoinCount = helper.getView<TextView>(R.id.tv_join_count)
                val tvRaffleStatus = helper.getView<TextView>(R.id.tv_raffle_statue)
                val tvResultStatus = helper.getView<TextView>(R.id.tv_result_statue)
                val tvJoin = helper.getView<TextView>(R.id.tv_join)
                val tvJoin1 = helper.getView<TextView>(R.id.tv_join1)
                GlideUtils.loadRoundCornerImage(mContext, item.picUrl, ivPic, 10)
                tvName.text = item.name
                tvEndTime.text = item.endTime.ymhmTime() + "结束"
                tvJoinCount.text = item.raffleUserCount.toString() + "人报名"
                // Views are recycled, so each known status branch resets the visibility of the
                // status and join views it uses.
                when (item.activityStatusEnum) {
                    "1" -> { // 待开始
                        tvRaffleStatus.visibility = View.GONE
                        tvJoin.visibility = View.GONE
                        tvJoin1.visibility = View.GONE
                    }

                    "2" -> { // 进行中
                        tvRaffleStatus.visibility = View.GONE
                        tvResultStatus.visibility = View.GONE
                        // 开奖未开奖
                        if (item.isOpen != "1") {
                            // Any winStatus other than NO_SUBMIT counts as already joined, and
                            // tv_join1 is shown as well.
                            if (item.winStatus != "NO_SUBMIT") {
                                // 已参与
                                tvJoin.visibility = View.VISIBLE
                                tvJoin.text = "已参与"
                                tvJoin1.visibility = View.VISIBLE
                            } else {
                                // 立即参与
                                tvJoin.visibility = View.VISIBLE
                                tvJoin.text = "参与"
                                tvJoin1.visibility = View.GONE
                            }
                        } else {
                            // 已开奖
                            // 已中奖，或者未中奖 或者未报名，就不显示按钮了
                            tvJoin.visibility = View.GONE
                            tvJoin1.visibility = View.GONE
                        }
                    }

                    "3" -> { // 已结束
                        tvRaffleStatus.visibility = View.VISIBLE
                        tvRaffleStatus.text = "已结束"
                        tvJoin.visibility = View.GONE
                        tvJoin1.visibility = View.GONE
                    }
                }
                // Runs after the status branch and sets tv_result_statue on every path, so it
                // overrides the GONE set in the status "2" branch. Example: isOpen "1" with
                // SUCCESS shows the green label, any other value except NO_SUBMIT shows the gray
                // one, and NO_SUBMIT hides it.
                if (item.isOpen == "1") { // 开奖了
                    if (item.winStatus == "SUCCESS") {
                        // 中奖
                        tvResultStatus.visibility = View.VISIBLE
                        tvResultStatus.setTextColor(resources.getColor(R.color.text_green))
                        tvResultStatus.text = "已中奖"
                    } else if (item.winStatus != "NO_SUBMIT") {
                        // 未中奖
                        tvResultStatus.visibility = View.VISIBLE
                        tvResultStatus.setTextColor(resources.getColor(R.color.text_gray))
                        tvResultStatus.text = "未中奖"
                    } else {
                        // 未报名
                        tvResultStatus.visibility = View.GONE
                    }
                } else {
                    tvResultStatus.visibility = View.GONE
                }
                tvJoin1.setOnClickListener {
                }
                // Makes taps on tv_join reach the setOnItemChildClickListener set in
                // initRecyclerView.
                helper.addOnClickListener(R.id.tv_join)
            }
        }
    }
}
