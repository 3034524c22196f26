/*
 * Shows a list of activity goods priced as cash plus score, and sends a tapped item to order
 * confirmation. The fragment shares a ViewModel scoped to its activity. dataObserve feeds
 * activityAddMoneyList from that ViewModel's activity info into the list. Each row's click handler
 * also reads the ViewModel's time window and id. A click must pass the time-window check, the 800
 * ms repeat guard and the purchase-limit check, then goes straight to confirmation for "ITEM"
 * goods or first asks mallApi.packageGoods for a sequence.
 */
package com.alnolio.app.mall.feature.active.novemberelevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.router.app.routes.PageConfirmOrderSeq
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromMemberDay
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.model.ActivityGoodsItem
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.color
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentScoreBuyNnBinding
import com.alnolio.app.mall.databinding.RvItemScoreBuyGoodsBinding

/**
 * 加多少学分购买
 */
class FragmentScorePlus : Fragment() {
    private lateinit var binding: FragmentScoreBuyNnBinding

    /**
     * Scoping to requireActivity shares one instance with the host activity, and lazy delays that
     * call until first use after attach.
     */
    internal val mmdVm by lazy { ViewModelProvider(requireActivity()).get(ViewModelActivityNormal::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentScoreBuyNnBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before observing, so the adapter exists when bindData assigns models.
        initRv()
        dataObserve()
    }

    private fun initRv() {
        binding.rvScoreBuy.linear().setup { rv ->
            rv.marginDecoration(SizeUtils.dp2px(4f) * 2, 0, 0)
            addType<ActivityGoodsItem>(R.layout.rv_item_score_buy_goods)
            onCreate {
                // The window is read once per created row, not on every click.
                val startTime = mmdVm.startTime
                val endTime = mmdVm.endTime
                // The last accepted click time is stored as a view tag under this id, so each row
                // keeps its own repeat guard.
                val key = R.id.key_member_click
                itemView.setOnClickListener { view ->
                    val lastClickTime = view.getTag(key)
                    val now = System.currentTimeMillis()
                    // A click exactly at startTime or endTime passes both checks; only strictly
                    // earlier or later clicks are refused.
                    if (now < startTime) {
                        toast("活动还未开始哦")
                        return@setOnClickListener
                    }
                    if (now > endTime) {
                        toast("活动已结束")
                        return@setOnClickListener
                    }
                    // ignore repeated clicks within 800ms
                    if (lastClickTime is Long && now - lastClickTime <= 800L) {
                        return@setOnClickListener
                    }
                    // The time is recorded only after the window and repeat checks pass, so a
                    // click refused by the limit check still starts a new 800 ms guard. For
                    // example, with the last click at 1000 a click at 1800 is ignored and one at
                    // 1801 is accepted.
                    view.setTag(key, now)

                    val model = getModel<ActivityGoodsItem>()
                    if (!model.canBuy()) {
                        toast("已达到购买上限,每人限购${model.limitQuantity}次")
                        return@setOnClickListener
                    }

                    // Both paths end here: a null sequence becomes an empty string, otherwise the
                    // sequence is sent as JSON, and missing points default to 0.
                    val confirmOrderBack: (PageConfirmOrderSeq?) -> Unit = { seq ->
                        val seqStr = if (seq == null) "" else Gson().toJson(seq)
                        toConfirmOrderFromMemberDay(
                            model.skuId,
                            model.activitySkuId,
                            "",
                            model.bindType,
                            mmdVm.id,
                            model.memberDayType,
                            model.points ?: 0,
                            seqStr
                        )
                    }
                    // Any bindType other than "ITEM", including null, first fetches package data,
                    // and a null activitySkuId is sent as an empty string.
                    if (model.bindType == "ITEM") {
                        confirmOrderBack.invoke(null)
                    } else {
                        mallApi.packageGoods(
                            model.skuId,
                            mmdVm.id,
                            model.memberDayType,
                            model.activitySkuId ?: ""
                        ) { req -> confirmOrderBack(req) }
                    }
                }
            }

            onBind {
                val model = getModel<ActivityGoodsItem>()
                val binding = getBinding<RvItemScoreBuyGoodsBinding>()
                binding.tvGoodTitle.text = model.displayName

                // Produces "￥<price>元 + <score>学分", with the score in orange.
                SpanUtils.with(binding.tvPriceAndScore).append("￥")
                    .append(model.fPrice()).setFontSize(16,true)
                    .append("元").append(" + ").append(model.fScore())
                    .setFontSize(16,true)
                    .setForegroundColor(context.color("#FF8A00"))
                    .append("学分").create()

                Glide.with(binding.ivCover).load(model.picUrl)
                    .error(R.mipmap.img_good_default).into(binding.ivCover)

                // The daily price is shown separately from the combined price above.
                binding.tvPrice.text = model.fDailyPrice()
            }
        }
    }

    private fun dataObserve() {
        // Each success replaces the whole list, and a null result sets the models to null.
        vmObserve(mmdVm.activityInfo) {
            onSuccess {
                bindData(it?.activityAddMoneyList)
            }
        }
    }

    /**
     * The empty default applies only when no argument is given, since dataObserve always passes a
     * value that may be null.
     */
    private fun bindData(dataList: List<ActivityGoodsItem>? = emptyList()) {
        binding.rvScoreBuy.models = dataList
        LogUtils.i("bindData:${dataList?.size ?: "null list"}")
    }
}
