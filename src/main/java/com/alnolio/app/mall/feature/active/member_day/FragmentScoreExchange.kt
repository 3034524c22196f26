/*
 * Builds the member-day points exchange section from the activity-scoped member-day view model.
 * When the detail loads successfully, the goods and coupon lists are replaced and both rows are
 * filled. The goods row gets up to three cards, each with a cover, a points label and an optional
 * cash price. The coupon row gets two fixed-size slots, of which up to two are filled. Each filled
 * card gets a throttled click that works only after the start time, fetches exchange details by
 * package id and opens order confirmation.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.routes.toConfirmOrderFromMemberDay
import com.melrovan.commonlib.router.mall.mallApi
import com.melrovan.data.model.ScoreExchangeItem
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentScoreExchangeBinding
import java.math.BigDecimal
import java.math.RoundingMode

// 会员学分兑换
internal class FragmentScoreExchange : Fragment() {

    private lateinit var binding: FragmentScoreExchangeBinding

    /**
     * Taken from the activity's provider, so it is the same instance any other fragment of that
     * activity gets, sharing detail, start time and member-day id.
     */
    private val mmdVm: ViewModelMemberDay by lazy {
        ViewModelProvider(requireActivity())[ViewModelMemberDay::class.java]
    }

    // 商品学分
    private var goods = listOf<ScoreExchangeItem>()

    // 抽奖券
    private var coupons = listOf<ScoreExchangeItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScoreExchangeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataObserve()
    }

    private fun dataObserve() {
        vmObserve(mmdVm.memberDayDetail) {
            onSuccess { info ->
                goods = info?.scoreGoodsAvatarBgList ?: emptyList()
                coupons = info?.scoreDiscountCouponList ?: emptyList()
                reInitDataUI()
            }
        }
    }

    /**
     * 处理具体数据
     */
    private fun reInitDataUI() {
        scoreExchangeSKU()
        scoreExchangeCoupon()
    }

    /**
     * 商品学分
     */
    private fun scoreExchangeSKU() {
        if (goods.isEmpty()) {
            binding.llScorePartGood.gone()
            return
        }

        // At most three cards, e.g. five goods show only the first three.
        val showCount = goods.size.coerceAtMost(3)
        val margin = SizeUtils.dp2px(6.0f)
        repeat(showCount) {
            val itemView = layoutInflater.inflate(R.layout.ll_item_layout_goods, null, false)

            val imageView: ImageView = itemView.findViewById(R.id.iv_goods_cover)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val tvScore: TextView = itemView.findViewById(R.id.tv_score)

            // 点击打开支付定单

            val itemG = goods[it]

            // Zero width with weight 1 splits the row equally among the cards, each with 6dp on
            // both sides.
            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            param.weight = 1.0f
            param.leftMargin = margin
            param.rightMargin = margin
            binding.llScorePartGood.addView(itemView, param)

            Glide.with(this)
                .load(itemG.picUrl)
                .into(imageView)

            // Truncated toward zero rather than rounded, e.g. 12.349 becomes 12.34.
            val rmbPrice = BigDecimal(itemG.totalPrice)
                .setScale(2, RoundingMode.DOWN)
            val tvSpan = SpanUtils.with(tvScore)
                .append(itemG.integral.toString())
                .append("学分")
            LogUtils.i("rmbPrice:${itemG.totalPrice},${rmbPrice.toPlainString()},${rmbPrice.compareTo(BigDecimal.ZERO)}")

            // Only a strictly positive cash part is appended, giving e.g. "100学分 + 12.34元"; a zero
            // price shows points alone.
            if (rmbPrice.compareTo(BigDecimal.ZERO) == 1) {
                tvSpan.append(" + ")
                    .append(rmbPrice.toPlainString())
                    .append("元")
            }
            tvSpan.create()

            // Opening the detail is gated by the activity start time and an 800 ms repeat-click
            // guard.
            itemView.memberItemClick(mmdVm.startTime) {
                showExchangeDetail(itemG)
            }
        }
    }

    /**
     * 抽奖券直接计算显示大小
     */
    private fun scoreExchangeCoupon() {
        if (coupons.isEmpty()) {
            binding.llScorePartRaffle.gone()
            return
        }

        val limitCount = 2

        val margin = SizeUtils.dp2px(3.0f)
        val showCount = coupons.size.coerceAtMost(limitCount)
        // At density 3 on a 1080px screen with margin 9px: (1080 - 72 - 18 - 36) / 2 = 477px wide,
        // and 477 / 1.0902778 gives 437px high.
        val eWidth = (requireContext().getScreenWidth() - SizeUtils.dp2px(12.0f) * 2 - margin * 2 - margin * 4) / limitCount
        val eHeight = (eWidth / 1.0902778f).toInt()

        // Two slots are always added and hidden, so a single coupon keeps half the width and the
        // empty slot still holds its space.
        repeat(limitCount) {
            val itemView = layoutInflater.inflate(R.layout.ll_item_layout_raffle, null, false)
            val param = LinearLayout.LayoutParams(eWidth - 3, eHeight)
            param.marginEnd = margin
            param.marginStart = margin
            binding.llScorePartRaffle.addView(itemView, param)
            itemView.invisible()
        }
        repeat(showCount) {
            // Slots are looked up by child position, matching the order in which they were added
            // above.
            binding.llScorePartRaffle[it].also { its ->
                its.visible()

                val itemC = coupons[it]

                val tvPrice: TextView = its.findViewById(R.id.tv_price)
                val tvRule: TextView = its.findViewById(R.id.tvRule)
                // Trailing zeros are dropped without scientific notation, e.g. 10.00 shows as "10"
                // and 5.50 as "5.5".
                tvPrice.text = BigDecimal(itemC.couponDiscount).stripTrailingZeros().toPlainString()
                tvRule.text = itemC.feeRule
                its.memberItemClick(mmdVm.startTime) {
                    showExchangeDetail(itemC)
                }
            }
        }
    }

    /**
     * 查看兑换详情
     * @param modelItem ScoreExchangeItem
     */
    private fun showExchangeDetail(modelItem: ScoreExchangeItem) {
        // The callback passes sku ids, bind type, member-day id and type, plus the whole response
        // as JSON, to order confirmation.
        mallApi.integralDetail(modelItem.activityPackageId) { req ->
            toConfirmOrderFromMemberDay(req.skuId, req.activitySkuId, modelItem.activityPackageId, req.bindType, mmdVm.memberDayId, modelItem.memberDayType, seq = Gson().toJson(req))
        }
    }
}
