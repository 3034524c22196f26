/*
 * Shows the member-day goods that are bought with points plus money, and sends a tapped item to
 * order confirmation. The activity-scoped ViewModelMemberDay supplies three things: the start
 * time, the member-day id, and the detail whose sourceScorePlusMoneyList fills the list on each
 * success. A tap is dropped if it comes before the start time or within 800 ms of the last
 * accepted tap on that view. A bindType of "ITEM" goes straight to confirmation; any other
 * bindType first calls mallApi.packageGoods and passes its result on as JSON.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromMemberDay
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.model.ScoreBuyItem
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.color
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentScoreBuyBinding
import com.alnolio.app.mall.databinding.RvItemScoreBuyGoodsBinding

class FragmentScoreBuy : Fragment() {

    private lateinit var binding: FragmentScoreBuyBinding

    /**
     * Keyed to the activity, so every fragment in that activity that asks for ViewModelMemberDay
     * shares this instance.
     */
    internal val mmdVm by lazy {
        ViewModelProvider(requireActivity())[ViewModelMemberDay::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initRv and bindData read the lateinit binding, so neither may run before this
        // assignment.
        binding = FragmentScoreBuyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set up before observing, so setModels always has an adapter to fill.
        initRv()
        dataObserve()

    }

    private fun initRv() {
        binding.rvScoreBuy.linear().setup { rv ->
            rv.marginDecoration(SizeUtils.dp2px(4f) * 2, 0, 0)
            addType<ScoreBuyItem>(R.layout.rv_item_score_buy_goods)

            onCreate {
                // Read once per created holder; the listener keeps this value even if
                // mmdVm.startTime changes later.
                val startTime = mmdVm.startTime
                val key = R.id.key_member_click
                itemView.setOnClickListener { view ->
                    val lastClick = view.getTag(key)
                    val time = System.currentTimeMillis()
                    // This check runs before the tag is written, so early taps do not open a
                    // debounce window.
                    if (time < startTime) {
                        toast("活动还未开始哦")
                        return@setOnClickListener
                    }
                    // Ignore repeated clicks within 800 ms
                    if (lastClick is Long && time - lastClick <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(key, time)

                    val model = getModel<ScoreBuyItem>()

                    // seq is null for plain items, which sends an empty string; activityPackageId
                    // is always empty.
                    val goods = { seq: PageConfirmOrderSeq? ->
                        val seqStr = if(seq==null){""}else{Gson().toJson(seq)}
                        val skuId = model.skuId
                        val activitySkuId = model.activitySkuId
                        val bindType = model.bindType
                        val mmId = mmdVm.memberDayId
                        toConfirmOrderFromMemberDay(
                            skuId = skuId,
                            activitySkuId = activitySkuId,
                            activityPackageId = "",
                            bindType = bindType,
                            memberDayId = mmId,
                            memberDayType = MMD_TYPE_Score,
                            integral = model.points,
                            seq = seqStr
                        )
                    }

                    if (model.bindType == "ITEM") {
                        goods(null)
                    } else {
                        val skuId = model.skuId
                        val activityId = mmdVm.memberDayId
                        val buyType = MMD_TYPE_Score
                        val subBuyType = model.activitySkuId ?: ""
                        // Whatever the callback receives is serialized and passed to confirmation
                        // as seq.
                        mallApi.packageGoods(skuId, activityId, buyType, subBuyType) { goods(it) }
                    }

                }


            }
            onBind {
                val model = getModel<ScoreBuyItem>()
                val binding = getBinding<RvItemScoreBuyGoodsBinding>()
                val context = context
                binding.tvGoodTitle.text = model.displayName

                // The price and score numbers get a larger font, and the score also gets its own
                // colour.
                SpanUtils.with(binding.tvPriceAndScore)
                    .append("￥")
                    .append(model.fPrice())
                    .setFontSize(16, true)
                    .append("元")
                    .append(" + ")
                    .append(model.fScore())
                    .setFontSize(16, true)
                    .setForegroundColor(context.color("#FF8A00"))
                    .append("学分")
                    .create()

                Glide.with(binding.ivCover).load(model.picUrl).into(binding.ivCover)
                binding.tvPrice.text = model.fDailyPrice()
            }
        }
    }

    private fun dataObserve() {
        vmObserve(mmdVm.memberDayDetail) {
            onSuccess { info ->
                bindData(info?.sourceScorePlusMoneyList)
            }
        }
    }

    /**
     * The default applies only when no argument is passed; a null list from the detail is passed
     * on to setModels as null.
     */
    private fun bindData(items: List<ScoreBuyItem>? = emptyList()) {
        binding.rvScoreBuy.setModels(items)
    }

}
