/*
 * Shows the member-day time-limited purchase items in a two-column grid and controls what happens
 * when one is tapped. Data comes from the activity-shared ViewModelMemberDay: when memberDayDetail
 * succeeds, bindData fills the list, parses the time-limited start time into startTimeMillions and
 * writes the header. A tap passes three checks in order: the member-day start, an 800 ms debounce,
 * then the parsed start time. It then opens order confirmation, first fetching package data unless
 * the item's bindType is ITEM. The grid is set up before observing so that models always land on a
 * configured adapter.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromMemberDay
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.model.MemberDayDetailInfo
import com.melrovan.data.model.TimeLimitItem
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentTimeLimitBuyBinding
import com.alnolio.app.mall.databinding.RvItemTimeLimitBuyBinding

import java.text.SimpleDateFormat
import java.util.Locale

class FragmentTimeLimitBuy : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance and its member-day state with
     * the activity's other fragments.
     */
    private val mmdVm: ViewModelMemberDay by lazy {
        ViewModelProvider(requireActivity()).get(ViewModelMemberDay::class.java)
    }
    private lateinit var binding: FragmentTimeLimitBuyBinding
    /**
     * Stays 0 until a start time parses in bindData, so the later click check lets taps through
     * before data arrives.
     */
    private var startTimeMillions: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeLimitBuyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRv()
        dataObserve()
    }

    private fun initRv() {
        binding.rvScoreBuy.grid(2).setup { rv ->
            val space = SizeUtils.dp2px(6f)
            rv.marginDecoration(space * 2, space, space, space * 2)

            addType<TimeLimitItem>(R.layout.rv_item_time_limit_buy)

            onCreate {

                // Read once per view holder at creation, so a holder keeps the value current when
                // it was made.
                val starTime = mmdVm.startTime

                itemView.setOnClickListener { view ->
                    val lastClick = view.getTag(R.id.key_member_click)
                    val now = System.currentTimeMillis()
                    if (now < starTime) {
                        "活动还未开始哦".toast()
                        return@setOnClickListener
                    }
                    // Ignore repeated clicks within 800 ms
                    if (lastClick is Long && now - lastClick <= 800L) {
                        return@setOnClickListener
                    }
                    // The tap time is stored only after the start check, so early taps never open
                    // the debounce window. With a stored time t, a tap at t+500 is ignored and one
                    // at t+900 is accepted.
                    view.setTag(R.id.key_member_click, now)

                    if (startTimeMillions > System.currentTimeMillis()) {
                        "限时购还未开启".toast()
                        return@setOnClickListener
                    }
                    val model = getModel<TimeLimitItem>()
                    // Shared by both paths below; a null seq is sent as an empty string, and any
                    // other seq is sent as its JSON.
                    val block: (PageConfirmOrderSeq?) -> Unit = { seq ->
                        val seqData = if (seq == null) "" else Gson().toJson(seq)
                        toConfirmOrderFromMemberDay(
                            skuId = model.skuId,
                            activitySkuId = model.activitySkuId,
                            activityPackageId = "",
                            bindType = model.bindType,
                            memberDayId = mmdVm.memberDayId,
                            memberDayType = MMD_TYPE_TIME_LIMIT,
                            seq = seqData,
                        )
                    }
                    // ITEM-bound entries go straight to confirmation, while any other bindType
                    // first loads its package sequence.
                    if (model.bindType == "ITEM") {
                        block(null)
                        return@setOnClickListener
                    }
                    mallApi.packageGoods(
                        id = model.skuId,
                        memberDayId = mmdVm.memberDayId,
                        memberDayType = MMD_TYPE_TIME_LIMIT,
                        activitySkuId = model.activitySkuId ?: "",
                    ) { seq: PageConfirmOrderSeq ->
                        block(seq)
                    }
                }

            }

            onBind {
                val binding = getBinding<RvItemTimeLimitBuyBinding>()

                binding.tvTitle.text = getModel<TimeLimitItem>().displayName
                Glide.with(this@FragmentTimeLimitBuy).load(getModel<TimeLimitItem>().picUrl).into(binding.ivCover)
                binding.tvPrice.text = getModel<TimeLimitItem>().fPrice()
                binding.tvCount.text = "数量\n${getModel<TimeLimitItem>().totalQuantity}"
            }
        }

    }


    private fun dataObserve() {
        // Only success results are handled, and a null payload is ignored.
        vmObserve(mmdVm.memberDayDetail) { onSuccess { it?.bindData() } }
    }

    private fun MemberDayDetailInfo.bindData() {
        // Returning here leaves the previous models and header untouched.
        if (timeLimitedPurchaseList.isNullOrEmpty()) return
        val timeLimitedStartTime = this.timeLimitedStartTime
        if (timeLimitedStartTime.isNullOrEmpty()) return
        binding.rvScoreBuy.setModels(timeLimitedPurchaseList)

        // A null parse result still leaves the new list shown, but keeps the old startTimeMillions
        // and title.
        val date = mmdVm.simpleDateFormat.parse(this.timeLimitedStartTime) ?: return
        startTimeMillions = date.time
        // Reformatted to month-day hour:minute for the header only, and the raw millis are kept
        // for click gating.
        val fDate = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date)

        binding.tvPart1Title.text = "${fDate}限时开启"
    }
}
